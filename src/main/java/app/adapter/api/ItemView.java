/*
 * Contract for a list item view: root view, title and subtitle, state queries, and start, stop,
 * status and result notifications.
 */
package app.adapter.api;

import android.view.View;

public interface ItemView {
    View getItemView();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    boolean isSelected();

    boolean isRunning();

    boolean isFinished();

    void start(String tag);

    void stop(String tag);

    void notifyStatus(String status);

    void notifyResult(String result);

    void addCallback(ItemViewCallback callback);

    /**
     * Declares no methods; addCallback accepts implementations of it.
     */
    interface ItemViewCallback {
    }
}
