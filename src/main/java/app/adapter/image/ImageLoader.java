package app.adapter.image;

import android.content.Context;

/** Starts image requests for list items; the loading is handed on to Glide. */
public final class ImageLoader {

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }
}
