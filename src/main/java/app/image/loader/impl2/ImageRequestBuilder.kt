/*
 * Image loading facade: getInstance() hands out one lazily built shared instance, and every
 * ImageLoader override forwards its arguments unchanged to the loader returned by getOrCreate(),
 * inherited from LazyHolder. create() supplies that loader as an ImageLoadDispatcher. The
 * non-override helpers fill in zero defaults and route to loadIntoView, loadIntoViewWithOptions or
 * loadIntoViewWithSize, so all real work happens in the delegate.
 */
package app.image.loader.impl2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache.core.LazyHolder
import app.download.model.Outcome
import app.download.model.ResultCallback
import com.x.q.NativeStringDecoder

/**
 * 이미지 로딩/디코딩의 '단일 진입점'.
 */
class ImageRequestBuilder :
    LazyHolder<ImageLoader>(),
    ImageLoader {

    companion object {

        /**
         * Kotlin's lazy uses synchronized mode by default, so concurrent first calls to
         * getInstance() still build just one shared ImageRequestBuilder.
         */
        private val instanceLazy: Lazy<ImageRequestBuilder> = lazy {
            ImageRequestBuilder()
        }

        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 196)

        @JvmStatic
        fun getInstance(): ImageRequestBuilder {
            return fetchInstance()
        }

        private fun fetchInstance(): ImageRequestBuilder {
            // Reading value triggers construction on the first call and returns the same object
            // afterwards.
            val companion = ImageRequestBuilder.instanceLazy
            return companion.value
        }
    }

    /**
     * The LazyHolder hook that builds the delegate, returning a new ImageLoadDispatcher each time
     * it is invoked.
     */
    override fun create(): ImageLoader {
        return ImageLoadDispatcher()
    }

    override fun preload(
        appContext: Context,
        imageSource: Any,
        targetWidth: Int,
        targetHeight: Int,
        completion: ResultCallback<Outcome<Bitmap?>>
    ): Boolean {
        // The Boolean comes straight from the delegate, and results reach the caller only through
        // the completion callback.
        return getOrCreate().preload(
            appContext,
            imageSource,
            targetWidth,
            targetHeight,
            completion
        )
    }

    override fun loadBitmap(
        appContext: Context,
        imageSource: Any,
        roundRadiusPx: Int,
        maxLongSidePx: Int,
        timeoutMillis: Int,
        completion: ResultCallback<Outcome<Bitmap?>>
    ): Boolean {
        // The delegate is fetched on every call instead of being stored in a field, so it is never
        // needed before the first load.
        val loader: ImageLoader = getOrCreate()
        val result = loader.loadBitmap(
            appContext,
            imageSource,
            roundRadiusPx,
            maxLongSidePx,
            timeoutMillis,
            completion
        )
        return result
    }

    override fun preloadWithSize(
        appContext: Context,
        imageSource: Any,
        targetWidth: Int,
        targetHeight: Int,
        completion: ResultCallback<Outcome<Bitmap?>>
    ): Boolean {
        return getOrCreate().preloadWithSize(
            appContext,
            imageSource,
            targetWidth,
            targetHeight,
            completion
        )
    }

    /**
     * Draws into the given view directly, so no completion callback is taken.
     */
    override fun loadIntoView(
        targetView: ImageView,
        imageSource: Any,
        targetWidth: Int,
        targetHeight: Int,
        roundRadiusPx: Int,
        crossFadeDurationMillis: Int
    ): Boolean {
        val loader = getOrCreate()
        return loader.loadIntoView(
            targetView,
            imageSource,
            targetWidth,
            targetHeight,
            roundRadiusPx,
            crossFadeDurationMillis
        )
    }

    override fun loadIntoViewWithOptions(
        targetView: ImageView,
        imageSource: Any,
        targetWidth: Int,
        targetHeight: Int,
        roundRadiusPx: Int,
        crossFadeDurationMillis: Int,
        timeoutMillis: Int
    ): Boolean {
        return getOrCreate().loadIntoViewWithOptions(
            targetView,
            imageSource,
            targetWidth,
            targetHeight,
            roundRadiusPx,
            crossFadeDurationMillis,
            timeoutMillis
        )
    }

    /**
     * The defaults of 0 let Java or Kotlin callers pass only the view and the source.
     */
    fun loadIntoViewFallback(
        targetView: ImageView,
        imageSource: Any,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        roundRadiusPx: Int = 0
    ): Boolean {
        // 첫 번째 값을 너비와 높이 모두로 사용
        return loadIntoView(
            targetView,
            imageSource,
            targetWidth,
            targetWidth,
            targetHeight,
            roundRadiusPx
        )
    }

    /**
     * The defaults of 0 let callers omit all the numeric arguments, and the delegate's
     * timeoutMillis slot then receives crossFadeDurationMillis.
     */
    fun loadIntoViewBasic(
        targetView: ImageView,
        imageSource: Any,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        roundRadiusPx: Int = 0,
        crossFadeDurationMillis: Int = 0
    ): Boolean {
        // 두 번째 값을 연달아 두 번 전달
        val result = loadIntoViewWithOptions(
            targetView,
            imageSource,
            targetWidth,
            targetHeight,
            targetHeight,
            roundRadiusPx,
            crossFadeDurationMillis
        )
        return result
    }

    /**
     * Forwards to loadIntoViewWithSize, using the same argument order as loadIntoViewFallback.
     */
    fun loadIntoViewSimple(
        targetView: ImageView,
        imageSource: Any,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        roundRadiusPx: Int = 0
    ): Boolean {
        // 첫 번째 값을 너비와 높이 모두로 사용
        return loadIntoViewWithSize(
            targetView,
            imageSource,
            targetWidth,
            targetWidth,
            targetHeight,
            roundRadiusPx
        )
    }

    /**
     * The last pure pass-through override, taking the six arguments in the same order as
     * loadIntoView.
     */
    override fun loadIntoViewWithSize(
        targetView: ImageView,
        imageSource: Any,
        targetWidth: Int,
        targetHeight: Int,
        roundRadiusPx: Int,
        crossFadeDurationMillis: Int
    ): Boolean {
        return getOrCreate().loadIntoViewWithSize(
            targetView,
            imageSource,
            targetWidth,
            targetHeight,
            roundRadiusPx,
            crossFadeDurationMillis
        )
    }
}
