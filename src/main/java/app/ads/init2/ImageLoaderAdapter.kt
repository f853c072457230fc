/*
 * Implements the ImageLoader interface by forwarding each call to the ImageLoader2 singleton and
 * returning that call's Boolean unchanged. The three bitmap methods take ImageLoader2's result and
 * copy its kind, label and value into a new Outcome before passing it to the caller's
 * ResultCallback. The view methods pass the placeholder and error arguments straight through.
 */
package app.ads.init2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.image.loader.impl2.ImageLoader
import app.image.loader.ImageLoader2

class ImageLoaderAdapter : ImageLoader {

    override fun loadBitmap(context: Context, source: Any, width: Int, height: Int, cornerDp: Int, callback: ResultCallback<Outcome<Bitmap?>>): Boolean {
        // The result is rebuilt as the Outcome type that ResultCallback expects, and no field is
        // altered on the way. cornerDp is forwarded here only, since the other bitmap entry points
        // take no corner argument.
        return ImageLoader2.getInstance().loadBitmap(context, source, width, height, cornerDp) { result ->
            callback.accept(Outcome(result.kind, result.label, result.value))
        }
    }

    override fun loadIntoView(view: ImageView, source: Any, width: Int, height: Int, placeholder: Int, error: Int): Boolean {
        return ImageLoader2.getInstance().loadInto(view, source, width, height, placeholder, error)
    }

    /**
     * preload goes to loadBitmapWithOptions and preloadWithSize goes to loadBitmapSimple, so the
     * method names do not predict which ImageLoader2 entry is used.
     */
    override fun preload(context: Context, source: Any, width: Int, height: Int, callback: ResultCallback<Outcome<Bitmap?>>): Boolean {
        return ImageLoader2.getInstance().loadBitmapWithOptions(context, source, width, height) { result ->
            callback.accept(Outcome(result.kind, result.label, result.value))
        }
    }

    // The mode argument is not passed on.
    override fun loadIntoViewWithOptions(view: ImageView, source: Any, mode: Int, width: Int, height: Int, placeholder: Int, error: Int): Boolean {
        return ImageLoader2.getInstance().loadImageView(view, source, width, height, placeholder, error)
    }

    override fun loadIntoViewWithSize(view: ImageView, source: Any, width: Int, height: Int, placeholder: Int, error: Int): Boolean {
        // This goes to loadImageWithOptions, not to the loadInto used by loadIntoView, even though
        // both pass the same arguments.
        return ImageLoader2.getInstance().loadImageWithOptions(view, source, width, height, placeholder, error)
    }

    override fun preloadWithSize(context: Context, source: Any, width: Int, height: Int, callback: ResultCallback<Outcome<Bitmap?>>): Boolean {
        return ImageLoader2.getInstance().loadBitmapSimple(context, source, width, height) { result ->
            callback.accept(Outcome(result.kind, result.label, result.value))
        }
    }
}
