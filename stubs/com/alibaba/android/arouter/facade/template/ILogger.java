// Stands in for ARouter's ILogger (com.alibaba:arouter-api): the router's logger.
package com.alibaba.android.arouter.facade.template;

public interface ILogger {
    void showLog(boolean isShowLog);

    void debug(String tag, String message);

    void info(String tag, String message);

    void warning(String tag, String message);

    void error(String tag, String message);
}
