// Stand-in for the content SDK's pull-to-refresh frame (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DPRefreshLayout extends FrameLayout {
    public boolean refreshing;
    public boolean loading;
    public boolean refreshEnable = true;
    public boolean canSecondFloor;
    public View refreshView;
    public View loadView;
    public o00OOOOo_2 loadListener;
    public oOO0OOoo_2 refreshListener;

    /** Told when the list asks for more. */
    public interface o00OOOOo_2 {
        void a();
    }

    /** Told when the user pulls to refresh. */
    public interface oOO0OOoo_2 {
        void a();
    }

    public DPRefreshLayout(Context context) {
        super(context);
    }

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanSecondFloor(boolean can) {
        this.canSecondFloor = can;
    }

    public void setRefreshEnable(boolean enable) {
        this.refreshEnable = enable;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnLoadListener(o00OOOOo_2 listener) {
        this.loadListener = listener;
    }

    public void setOnRefreshListener(oOO0OOoo_2 listener) {
        this.refreshListener = listener;
    }

    public void setRefreshView(View view) {
        this.refreshView = view;
    }

    public void setLoadView(View view) {
        this.loadView = view;
    }
}
