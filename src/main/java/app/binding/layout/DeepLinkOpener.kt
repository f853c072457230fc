/*
 * Turns URL strings into view intents and starts them through a stored Android context, or hands
 * the parsed URI to a fallback consumer. The stored context starts as the holder's context and is
 * replaced whenever a caller passes its own context. openUrl and buildOpenIntent share the same
 * steps: parse, reject two schemes, pick the context, and add the new-task flag for non-Activity
 * contexts. openInPackage first checks on the IO dispatcher that the target package is installed,
 * then starts its intent on the Main dispatcher.
 */
package app.binding.layout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.viewmodel.AppContextHolder
import app.net.logging.facade.LogFacade
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens URIs with the current context and passes the ones it could not open to the fallback handler.
 */
class DeepLinkOpener(private val fallbackHandler: Consumer<Uri>) {

    /**
     * The getter runs on every access, so each log call fetches the tagged logger again.
     */
    val logger: LogFacade.TagLogger
        get() = LogFacade.getTaggedLogger(NativeStringDecoder.decode(byteArrayOf(), 5))

    /**
     * Result codes returned by openUrl; any code other than RESULT_OPENED also triggers the
     * fallback handler.
     */
    companion object {
        const val RESULT_OPENED = 0
        const val RESULT_UNHANDLED = 1
        const val RESULT_START_FAILED = 2
    }

    var context: Context? = AppContextHolder.getContext()

    /**
     * Checks if a package is installed on the device.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        // Returns false when no context is stored; a missing package makes getPackageInfo throw,
        // which the catch also turns into false.
        val pm = context?.packageManager ?: return false
        return try {
            pm.getPackageInfo(packageName, 0) != null
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Returns null instead of an intent for an empty URL, a parse failure, either rejected scheme,
     * or when no context is available.
     */
    fun buildOpenIntent(url: String, context: Context? = null): Intent? {
        if (url.isEmpty()) return null
        val uri = try {
            Uri.parse(url)
        } catch (_: Exception) {
            logger.info(NativeStringDecoder.decode(byteArrayOf(), 56) + url)
            return null
        }

        logger.error(decodeText(byteArrayOf(), 143) + url)

        if (uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 149), ignoreCase = true) ||
            uri.scheme.equals(decodeText(byteArrayOf(), 171), ignoreCase = true)
        ) return null

        if (context != null) {
            // A passed context replaces the stored one, so later calls that pass no context reuse
            // it.
            this.context = WeakReference(context).get()
        }

        val ctx = this.context ?: return null

        val intent = Intent(decodeText(byteArrayOf(), 81))
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addCategory(decodeText(byteArrayOf(), 237))
        intent.addCategory(decodeText(byteArrayOf(), 129))

        intent.data = uri

        return intent
    }

    /**
     * Opens the given url in the given package if that package is installed.
     */
    suspend fun openInPackage(packageName: String, url: String): Boolean {
        if (!withContext(Dispatchers.IO) { isPackageInstalled(packageName) }) {
            return false
        }

        var opened = false
        // The URL is appended to a decoded prefix to form the link handed to the target package.
        val link = TextHelper.appendDecoded(byteArrayOf(), 22, StringBuilder(), url)
        val intent = Intent(NativeStringDecoder.decode(byteArrayOf(), 241)).apply {
            // Setting the package limits delivery to that app only.
            `package` = packageName
            data = Uri.parse(link)
        }

        // The activity is started on the main thread; opened stays false when no context is stored
        // or startActivity throws.
        withContext(Dispatchers.Main) {
            context?.let {
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                try {
                    it.startActivity(intent)
                    opened = true
                } catch (_: Exception) {
                    // not opened; reported through the return value
                }
                it
            }
        }

        return opened
    }

    /**
     * Example: a URL with an accepted scheme and no stored context leaves result at 1, so the
     * fallback gets the URI and 1 is returned.
     */
    fun openUrl(url: String, context: Context? = null): Int {
        if (url.isEmpty()) return RESULT_UNHANDLED
        val uri = try {
            Uri.parse(url)
        } catch (_: Exception) {
            logger.info(decodeText(byteArrayOf(), 182) + url)
            // An empty or unparsable URL returns early, so the fallback handler is not called for
            // it.
            return RESULT_UNHANDLED
        }

        logger.error(NativeStringDecoder.decode(byteArrayOf(), 34) + url)

        var result = RESULT_UNHANDLED
        if (!uri.scheme.equals(decodeText(byteArrayOf(), 152), ignoreCase = true) &&
            !uri.scheme.equals(decodeText(byteArrayOf(), 193), ignoreCase = true)
        ) {
            if (context != null) {
                this.context = WeakReference(context).get()
            }

            this.context?.let { ctx ->
                val intent = Intent(NativeStringDecoder.decode(byteArrayOf(), 252))
                if (ctx !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addCategory(decodeText(byteArrayOf(), 12))
                intent.addCategory(decodeText(byteArrayOf(), 225))

                intent.data = uri

                try {
                    ctx.startActivity(intent)
                    result = RESULT_OPENED
                } catch (_: Exception) {
                    logger.warn(NativeStringDecoder.decode(byteArrayOf(), 116) + url)
                    // A failed start still reaches the fallback below, but is reported as 2 rather
                    // than 1.
                    result = RESULT_START_FAILED
                }
            }
        }

        if (result != RESULT_OPENED) {
            fallbackHandler.accept(uri)
        }

        return result
    }

    fun hasKnownScheme(uri: Uri?): Boolean {
        if (uri == null) return false
        // A null scheme matches neither value, so a URI without a scheme returns false.
        return uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 203), ignoreCase = true) ||
            uri.scheme.equals(decodeText(byteArrayOf(), 132), ignoreCase = true)
    }
}
