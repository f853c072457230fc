/*
 * Helpers for views and contexts: throttled clicks, half-up rounding, routed requests through
 * ServiceRegistry, and toasts on the application context. Each extension form forwards to its
 * top-level form, and createFragment reads back what a ResultCapture listener stored during start.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.databinding.layout.rxbinding.view.ViewClickEventObservable
import app.router.ServiceRegistry
import app.common.base.context.FragmentUtils
import app.common.base.context.Logger2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

@SuppressLint("CheckResult")
fun setOnThrottledClick(view: View, onClick: (View) -> Unit) {
    // throttleFirst passes only the first click in each 500 ms window, so a fast double tap calls
    // onClick once.
    ViewClickEventObservable(view)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            onClick(view)
        }
}

@JvmName("setOnThrottledClickOn")
fun View.setOnThrottledClick(onClick: (View) -> Unit) = setOnThrottledClick(this, onClick)

/**
 * BigDecimal(Double) keeps the exact binary value, so 2.675.round(2) gives 2.67, not 2.68.
 */
fun Double.round(decimals: Int): Double =
    BigDecimal(this)
        .setScale(decimals, BigDecimal.ROUND_HALF_UP)
        .toDouble()

fun savePreference(context: Context, value: String) {
    ServiceRegistry
        .requestFor(NativeStringDecoder.decode(byteArrayOf(), 221))
        .apply {
            extras.putString(decodeText(byteArrayOf(), 116), value)
        }
        .start(context, LogResultHandler)
}

@JvmName("savePreferenceOnContext")
fun Context.savePreference(value: String) = savePreference(this, value)

fun showToast(message: String) {
    val context = FragmentUtils.getApplication()
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("createFragmentOnContext")
fun Context.createFragment(tag: String) = createFragment(this, tag)

fun createFragment(context: Context, tag: String): Fragment? {
    return try {
        val result = Ref.ObjectRef<Any?>()
        ServiceRegistry
            .requestFor(tag)
            .start(context, ResultCapture(result))

        // The Ref starts as null, so this returns null unless start invoked the listener before
        // returning.
        result.element as Fragment?

    } catch (e: Exception) {
        // Any exception from the request or the cast, such as a non-Fragment result, is logged and
        // yields null.
        Logger2.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 121),
            NativeStringDecoder.decode(byteArrayOf(), 182) + e.message
        )
        null
    }
}
