package app.adapter.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

/** One image to load into a view: its address, cache key, placeholder, pixel format, size and crop. */
public final class ImageRequest {

    /** How the image is decoded: pixel format and, when set, the size it is scaled to. */
    public static final class Options {
        public Bitmap.Config config;
        public int targetWidth;
        public int targetHeight;

        public void resize(int width, int height) {
            targetWidth = width;
            targetHeight = height;
        }
    }

    public final ImageLoader loader;
    public final String url;
    public final Options data = new Options();
    // Size the image to the view it goes into instead of a given size.
    public boolean skipResize;
    public boolean centerCrop;
    public String cacheKey;
    public int placeholderResId;

    public ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequest setCacheKey(String key) {
        this.cacheKey = key;
        return this;
    }

    public ImageRequest placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    // Crops the image to fill its view.
    public ImageRequest prepare() {
        this.centerCrop = true;
        return this;
    }

    public void into(ImageView target, final Runnable onLoaded) {
        RequestOptions options = new RequestOptions();
        if (placeholderResId != 0) options = options.placeholder(placeholderResId);
        if (cacheKey != null) options = options.signature(new ObjectKey(cacheKey));
        if (data.config == Bitmap.Config.RGB_565) options = options.format(DecodeFormat.PREFER_RGB_565);
        if (!skipResize && data.targetWidth > 0 && data.targetHeight > 0) {
            options = options.override(data.targetWidth, data.targetHeight);
        }
        if (centerCrop) options = options.centerCrop();
        Glide.with(loader.context).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource,
                                           boolean isFirstResource) {
                if (onLoaded != null) onLoaded.run();
                return false;
            }
        }).into(target);
    }
}
