// Stand-in for the content SDK's related-news list (com.bytedance.sdk.dp.core.bunewsdetail): a plain
// RecyclerView showing at most a set number of rows.
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DPNewsRelatedView extends RecyclerView {
    /** The list's adapter. */
    public RecyclerView.Adapter<?> o0Oo0ooo;
    public Object listener;
    public int maxShow = -1;
    public List<?> items;

    public DPNewsRelatedView(Context context) {
        this(context, null);
    }

    public DPNewsRelatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setMaxShow(int maxShow) {
        this.maxShow = maxShow;
    }

    /** Sets the rows. */
    public void o0Oo0ooo(List<?> items) {
        this.items = maxShow >= 0 && items != null && items.size() > maxShow ? items.subList(0, maxShow) : items;
    }
}
