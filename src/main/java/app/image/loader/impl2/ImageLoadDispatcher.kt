/*
 * Satisfies the ImageLoader interface through six overrides that share one pattern: each sends an
 * error entry to the CacheKeyStore singleton and returns false immediately. No fields hold
 * per-request state, so calls can come in any order and repeat freely.
 */
package app.image.loader.impl2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.image.loader.impl.config.CacheKeyStore
import app.util.crypto.text.codec.decodeText
import com.common.strings.StringCipher

/**
 * Loader that serves no request: every call is logged as an error and declined by returning false.
 */
internal class ImageLoadDispatcher : ImageLoader {
    /**
     * The callback is never called, so a caller waiting on it for an Outcome gets nothing; the
     * false return is the only signal.
     */
    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        quality: Int,
        callback: ResultCallback<Outcome<Bitmap?>>,
    ): Boolean {
        // Both texts are rebuilt by decodeText on every call rather than cached.
        CacheKeyStore.error(decodeText(byteArrayOf(), 198), decodeText(byteArrayOf(), 10))
        return false
    }

    /**
     * The ImageView is left untouched, and the size, quality and radius values are ignored.
     */
    override fun loadIntoView(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        quality: Int,
        radius: Int,
    ): Boolean {
        CacheKeyStore.error(decodeText(byteArrayOf(), 176), decodeText(byteArrayOf(), 36))
        return false
    }

    override fun preload(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Outcome<Bitmap?>>,
    ): Boolean {
        CacheKeyStore.error(decodeText(byteArrayOf(), 52), decodeText(byteArrayOf(), 45))
        return false
    }

    override fun loadIntoViewWithOptions(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        quality: Int,
        radius: Int,
        mode: Int,
    ): Boolean {
        // Unlike the other overrides, this one builds its logged texts with StringCipher.decode
        // instead of decodeText.
        CacheKeyStore.error(StringCipher.decode(byteArrayOf(), 81), StringCipher.decode(byteArrayOf(), 25))
        return false
    }

    override fun loadIntoViewWithSize(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        quality: Int,
        radius: Int,
    ): Boolean {
        CacheKeyStore.error(decodeText(byteArrayOf(), 95), decodeText(byteArrayOf(), 120))
        return false
    }

    override fun preloadWithSize(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Outcome<Bitmap?>>,
    ): Boolean {
        CacheKeyStore.error(decodeText(byteArrayOf(), 25), decodeText(byteArrayOf(), 129))
        return false
    }

    companion object {
        @JvmField
        val KEY_TAG: String = decodeText(byteArrayOf(), 194)
    }
}
