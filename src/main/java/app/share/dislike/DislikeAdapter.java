/*
 * Supplies a single item delegate, a DislikeItemBinder that is created on the first
 * createDelegates call and reused after that, and passes the constructor's callback on to it.
 */
package app.share.dislike;

import android.content.Context;

import app.ui.adapter.BaseAdapter;
import app.ui.adapter2.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class DislikeAdapter extends BaseAdapter {

    public DislikeItemBinder itemBinder;

    public DislikeAdapter(Context context, Callback2 callback) {
        super(context);
        // The binder exists here only if the base constructor has already called createDelegates.
        // The field has no initializer, so a value set there is kept; otherwise the callback is
        // not stored.
        if (itemBinder != null) {
            itemBinder.listener = callback;
        }
    }

    @Override
    public List<AdapterDelegate> createDelegates() {
        List<AdapterDelegate> delegates = new ArrayList<>();
        if (itemBinder == null) {
            itemBinder = new DislikeItemBinder();
        }
        delegates.add(itemBinder);
        return delegates;
    }

    public interface Callback2 {
    }
}
