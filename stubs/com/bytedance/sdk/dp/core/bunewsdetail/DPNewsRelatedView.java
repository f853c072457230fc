// Stand-in for the content SDK's related-news list (com.bytedance.sdk.dp.core.bunewsdetail): a plain
// RecyclerView showing at most a set number of rows through the app's RelatedNewsAdapter, whose row delegates get
// the page's callback; a tap on a row is handed to the row's delegate as a change with the row's item.
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.news.related.RelatedNewsAdapter;
import app.ui.adapter.BaseAdapter;
import app.ui.adapter2.BaseViewHolder2;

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
        final RelatedNewsAdapter adapter = new RelatedNewsAdapter(context);
        adapter.listener = new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, BaseViewHolder2 holder, int position) {
                adapter.notifyItemChanged(position, data);
            }

            @Override
            public boolean onItemLongClick(View v, Object data, BaseViewHolder2 holder, int position) {
                return false;
            }
        };
        o0Oo0ooo = adapter;
        setAdapter(adapter);
    }

    public void setListener(Object listener) {
        this.listener = listener;
        if (listener instanceof RelatedNewsAdapter.RelatedNewsCallback) {
            RelatedNewsAdapter adapter = (RelatedNewsAdapter) o0Oo0ooo;
            RelatedNewsAdapter.RelatedNewsCallback callback = (RelatedNewsAdapter.RelatedNewsCallback) listener;
            adapter.adDelegate.callback = callback;
            adapter.imageNewsItem.newsController = callback;
            adapter.videoDelegate.callback = callback;
        }
    }

    public void setMaxShow(int maxShow) {
        this.maxShow = maxShow;
    }

    /** Sets the rows. */
    public void o0Oo0ooo(List<?> items) {
        this.items = maxShow >= 0 && items != null && items.size() > maxShow ? items.subList(0, maxShow) : items;
        RelatedNewsAdapter adapter = (RelatedNewsAdapter) o0Oo0ooo;
        adapter.clearItems();
        if (this.items != null) {
            adapter.addAll(this.items);
        }
    }
}
