/*
 * Callback set for web page events. Progress, page start and page finish default to no-ops, so a
 * subclass must implement only onLoadError.
 */
package webview;

public abstract class WebEventListener {

    /**
     * 进度监听
     */
    public void onProgressChanged(int newProgress) {

    }


    /**
     * 开始收到页面
     */
    public void onPageStarted(String url) {

    }

    /**
     * 页面加载完成
     */
    public void onPageFinished(String url) {

    }

    /**
     * 页面加载失败
     */
    public abstract void onLoadError(String url, int errorCode, String description);
}
