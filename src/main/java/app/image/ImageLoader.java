package app.image;

import android.content.Context;

/** Loads pictures into views: {@code with(context).load(url)} gives a request to set up and then put into a view. */
public final class ImageLoader {

    public final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context.getApplicationContext());
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
