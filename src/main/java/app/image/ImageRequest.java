package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

/** One picture to load: how it is decoded, sized and scaled, then {@link #into} a view (Glide does the loading). */
public class ImageRequest {

    /** Told when the picture is shown or could not be had. */
    public interface Callback {
        void onSuccess();

        void onError(Throwable error);
    }

    /** How the picture is decoded. */
    public static class Data {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public int targetWidth;
        public int targetHeight;

        public void resize(int width, int height) {
            targetWidth = width;
            targetHeight = height;
        }
    }

    public final Context context;
    public final String url;
    public final Data data = new Data();
    public Object tag;
    public int placeholderId;
    /** Size the picture to the view once it is laid out, rather than to a given size. */
    public boolean deferred;
    public boolean noFade;
    public boolean centerCrop;
    public boolean centerInside;
    public boolean circleCrop;
    public String cacheKey;

    public ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public ImageRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ImageRequest setCacheKey(String key) {
        this.cacheKey = key;
        return this;
    }

    // Crops the picture to fill its view.
    public ImageRequest prepare() {
        return centerCrop();
    }

    public ImageRequest placeholder(int resId) {
        this.placeholderId = resId;
        return this;
    }

    public ImageRequest centerCrop() {
        centerCrop = true;
        centerInside = false;
        return this;
    }

    public ImageRequest centerInside() {
        centerInside = true;
        centerCrop = false;
        return this;
    }

    public void into(ImageView view, @Nullable final Callback callback) {
        if (view == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .format(data.config == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        if (placeholderId != 0) {
            options = options.placeholder(placeholderId).error(placeholderId);
        }
        if (cacheKey != null) {
            options = options.signature(new ObjectKey(cacheKey));
        }
        if (!deferred && data.targetWidth > 0 && data.targetHeight > 0) {
            options = options.override(data.targetWidth, data.targetHeight);
        }
        if (centerCrop) {
            options = options.centerCrop();
        } else if (centerInside) {
            options = options.centerInside();
        }
        if (circleCrop) {
            options = options.circleCrop();
        }
        if (noFade) {
            options = options.dontAnimate();
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).apply(options);
        if (callback != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    callback.onError(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onSuccess();
                    return false;
                }
            });
        }
        builder.into(view);
    }
}
