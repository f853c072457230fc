package app.report.model;

import java.util.HashMap;
import java.util.Map;

import app.net.callback2.RequestCallback;

/** What a report request carries: its address, headers and parameters; hands a failure to its callback. */
public class ReportBuilder<T extends ReportBuilder<T>> {

    public String url;
    public Map<String, String> headers;
    public Map<String, String> params;
    public int status = -1;
    public Object parser;

    public void addHeader(String name, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(name, value);
    }

    public void notifyListener(RequestCallback callback, int code, String message, Throwable error) {
        if (callback != null) {
            callback.onFailure(this, code, message, error);
        }
    }
}
