/*
 * Holds view helpers for throttled clicks, guarded text lookup, inflation, a network check and
 * main-thread dispatch. The core helper, wrapWithContentLayout, puts a ContentWrapperLayout into a
 * view's slot in its parent and moves the view inside it. The activity and fragment helpers use
 * it. The fragment helper also takes the wrapper out on ON_DESTROY. JvmName exposes these
 * functions to Java as static methods of ViewUtils.
 */
@file:JvmName("ViewUtils")

package app.ui.view

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.lifecycle.observer.ObscureLifecycleEventObserverWrapper as LifecycleEventObserverWrapper
import app.lifecycle.observer.LifecycleStateListener
import app.lifecycle.observer.addStateListener
import com.x.q.ksPA
import java.util.concurrent.TimeUnit

fun setThrottledClickListener(
    view: View,
    delayMillis: Long = 500L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    action: (v: View?) -> Unit
) {
    // Each call installs a new listener with its own last-click time, replacing any earlier
    // throttle state.
    view.setOnClickListener(ThrottledClickListener(delayMillis, unit, action))
}

fun setTextById(rootView: View, @IdRes textViewId: Int, text: String) {
    try {
        // When no view has the id, nothing is set; a ClassCastException for a view that is not a
        // TextView is caught and printed.
        rootView.findViewById<TextView>(textViewId)?.text = text
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 包装布局
 */
fun wrapWithContentLayout(view: View): ContentWrapperLayout {
    // A view that is already wrapped returns its existing wrapper, so calling this again does not
    // nest a second one.
    if (view.parent is ContentWrapperLayout) {
        return view.parent as ContentWrapperLayout
    } else if (view.parent is ViewPager || view.parent is RecyclerView) {
        throw UnsupportedOperationException(
            oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oO00oOO(
                byteArrayOf(), 15,
                StringBuilder().append(ksPA.ooOoOooo(byteArrayOf(), 13)).append(view)
            )
        )
    } else {
        // Any other parent is cast to ViewGroup; a view with no parent fails this cast.
        val parent = view.parent as ViewGroup
        // The index and layout params are read before removal so the wrapper takes the view's
        // exact slot: a view at index 2 is replaced by the wrapper at index 2.
        val index = parent.indexOfChild(view)
        val layoutParams = view.layoutParams

        val contentWrapper =
            ContentWrapperLayout(view.context).apply {
                // 传递ID
                id = view.id
                // 在原位置用包装视图替换原视图
                parent.removeView(view)
                parent.addView(this, index, layoutParams)
                // Inside the wrapper, the view fills it with MATCH_PARENT (-1) in both directions.
                addView(view, ViewGroup.LayoutParams(-1, -1))
                setContent(view)
            }
        return contentWrapper
    }
}

fun inflateView(
    context: Context,
    @LayoutRes layoutId: Int,
    parent: ViewGroup,
    attachToParent: Boolean
): View =
    LayoutInflater.from(context).inflate(layoutId, parent, attachToParent)

/**
 * Returns false for a null context or when there is no active network info; otherwise it reports
 * whether that network is available.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    context?.let { safeContext ->
        val connectivityService = safeContext.getSystemService(ksPA.ooOoOooo(byteArrayOf(), 224))
        val networkInfo = (connectivityService as ConnectivityManager).activeNetworkInfo
        networkInfo?.let {
            return it.isAvailable
        }
    }
    return false
}

fun wrapFragmentView(fragment: Fragment) = fragment.view.run {
    // fragment.view is null before onCreateView and after onDestroyView, so the !! throws in those
    // states.
    wrapWithContentLayout(this!!)
}.apply {
    fragment.lifecycle.addStateListener(object : LifecycleStateListener {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // this@apply is the wrapper, which is detached from its parent when the fragment
                // is destroyed.
                val viewGroup = this@apply.parent as ViewGroup
                viewGroup.removeView(this@apply)

                fragment.lifecycle.removeObserver(
                    LifecycleEventObserverWrapper(this)
                )
            }
        }
    })
}

fun runOnMainThread(action: () -> Unit) {
    // On the main thread the action runs before this returns; from any other thread it is posted
    // and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                action()
            }
        })
    }
}

fun wrapActivityContent(activity: Activity): ContentWrapperLayout {
    // The first child of the content frame is the view given to setContentView; if none is set,
    // getChildAt(0) returns null and wrapping fails.
    val contentView = (activity.findViewById<View>(android.R.id.content) as ViewGroup)
        .getChildAt(0)
    return wrapWithContentLayout(contentView)
}

fun setActivityTextById(activity: Activity, @IdRes viewId: Int, text: String) {
    try {
        activity.findViewById<TextView>(viewId)?.text = text
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns null both when no view has the id and when the lookup throws, so callers cannot tell
 * these cases apart.
 */
fun <T : View> findViewOrNull(rootView: View, @IdRes viewId: Int): T? = try {
    rootView.findViewById<T>(viewId)
} catch (e: Exception) {
    e.printStackTrace()
    null
}
