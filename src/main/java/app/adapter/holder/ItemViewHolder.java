/*
 * RecyclerView holder that caches child views by id and offers chained setters for visibility,
 * text size, color and text, plus image loading through ImageLoader. Each setter finds its view
 * through findView and returns the holder, so calls can be chained.
 */
package app.adapter.holder;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;

import app.util.crypto.Base64XorKt;
import app.image.ImageRequest;
import app.image.ImageLoader;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by view id, filled lazily by findView.
     */
    public final SparseArray<View> views = new SparseArray<>();

    /**
     * Delegate bound to this holder; this class never sets it.
     */
    public ItemDelegate delegate;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public ItemViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemViewHolder setTextSize2(int viewId, float size) {
        TextView textView = findView(viewId);
        textView.setTextSize(size);
        return this;
    }

    public ItemViewHolder setTextColor2(int viewId, int textColor) {
        TextView textView = findView(viewId);
        textView.setTextColor(textColor);
        return this;
    }

    public ItemViewHolder setText3(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * Loads url into the ImageView as RGB_565 with a placeholder; the request is prepared before
     * any size is applied.
     */
    public ItemViewHolder loadImage(int viewId, String url, int w, int h) {
        ImageView imageView = findView(viewId);
        ImageRequest request = ImageLoader.with(itemView.getContext()).load(url);
        request.setCacheKey(Base64XorKt.decode(new byte[]{}, 127));
        request.data.config = Bitmap.Config.RGB_565;
        request.placeholder(R.drawable.ttdp_grid_item_bg);
        request.prepare();
        // Both sizes must be positive to resize; for example, w=200 and h=0 marks the request
        // deferred instead.
        if (w > 0 && h > 0) {
            request.data.resize(w, h);
        } else {
            request.deferred = true;
        }
        request.into(imageView, null);
        return this;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A null from findViewById is stored too, and since get then returns null again, an absent
        // id is looked up on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

}
