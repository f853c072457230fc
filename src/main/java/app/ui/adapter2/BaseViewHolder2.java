/*
 * Wraps a list row view and caches child lookups by id, so repeated binds skip findViewById. The
 * setters return the holder for chaining. loadImage sends an image request into a child view with
 * a fixed decode format, a placeholder and center cropping.
 */
package app.ui.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;
import com.x.q.NativeStringDecoder;

import app.image.ImageRequest;
import app.image.ImageLoader;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public static final int ITEM_VIEW_TYPE_DEFAULT = 0;

    public Context context;

    public View rootView;

    /**
     * Cache of child views keyed by resource id, filled lazily by findView.
     */
    public SparseArray<View> views;

    public BaseViewHolder2(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        rootView = itemView;
        this.views = new SparseArray<>();
    }

    public BaseViewHolder2 setOnClickListener2(int resId, View.OnClickListener l) {
        findView(resId).setOnClickListener(l);
        return this;
    }

    public BaseViewHolder2 setText4(int resId, String text) {
        TextView textView = (TextView) findView(resId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder2 loadImage(int imgResId, String url, int width, int height) {
        ImageView imageView = (ImageView) findView(imgResId);
        ImageRequest request = ImageLoader.with(context).load(url);
        request.tag(NativeStringDecoder.decodeString(new byte[]{}, 193));
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        request.data.config = Bitmap.Config.RGB_565;
        request.placeholder(R.drawable.ttdp_grid_item_bg);
        request.centerCrop();
        // Resizes only when both dimensions are positive; a width of 0 with a height of 200 takes
        // the deferred branch.
        if (width > 0 && height > 0) {
            request.data.resize(width, height);
        } else {
            // no explicit size: defer sizing to the target view
            request.deferred = true;
        }
        request.into(imageView, null);
        return this;
    }

    public BaseViewHolder2 setTextColor3(int id, int color) {
        TextView textView = (TextView) findView(id);
        textView.setTextColor(color);
        return this;
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
     * assignment. An id that is not found is stored as null and looked up again on the next call.
     */
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
