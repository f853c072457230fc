package app.module

import android.content.Context
import com.bumptech.glide.Glide

/** The app's request manager type: Glide's, as the app module's loader hands it out. */
typealias RequestManager = com.bumptech.glide.RequestManager

/** The image loader of the app's Glide module ([BaseNativeAd]): a request manager for a context. */
object ImageLoader {
    @JvmStatic
    fun requestManager(context: Context): RequestManager = Glide.with(context)
}
