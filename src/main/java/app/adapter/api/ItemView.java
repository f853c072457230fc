package app.adapter.api;

import android.view.View;

public interface ItemView {
    View getItemView();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    boolean isSelected();

    void addCallback(ItemViewCallback callback);

    interface ItemViewCallback {
    }
}
