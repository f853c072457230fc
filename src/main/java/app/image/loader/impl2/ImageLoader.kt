package app.image.loader.impl2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.download.model.Outcome
import app.download.model.ResultCallback

// The image loading contract ImageRequestBuilder serves and hands on to its loader.
interface ImageLoader {
    fun preload(appContext: Context, imageSource: Any, targetWidth: Int, targetHeight: Int, completion: ResultCallback<Outcome<Bitmap?>>): Boolean

    fun loadBitmap(appContext: Context, imageSource: Any, roundRadiusPx: Int, maxLongSidePx: Int, timeoutMillis: Int, completion: ResultCallback<Outcome<Bitmap?>>): Boolean

    fun preloadWithSize(appContext: Context, imageSource: Any, targetWidth: Int, targetHeight: Int, completion: ResultCallback<Outcome<Bitmap?>>): Boolean

    fun loadIntoView(targetView: ImageView, imageSource: Any, targetWidth: Int = 0, targetHeight: Int = 0, roundRadiusPx: Int = 0, crossFadeDurationMillis: Int = 0): Boolean

    fun loadIntoViewWithOptions(targetView: ImageView, imageSource: Any, targetWidth: Int, targetHeight: Int, roundRadiusPx: Int, crossFadeDurationMillis: Int, timeoutMillis: Int): Boolean

    fun loadIntoViewWithSize(targetView: ImageView, imageSource: Any, targetWidth: Int = 0, targetHeight: Int = 0, roundRadiusPx: Int = 0, crossFadeDurationMillis: Int = 0): Boolean
}
