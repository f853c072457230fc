/*
 * Checks whether the app already has storage access and, if it does not, starts a request whose
 * outcome reaches the caller as a Boolean. When DocumentTreeAccess reports scoped storage, access
 * means a persisted document tree grant, and requests go through DocumentTreeAccess.requestAccess.
 * Otherwise access means a runtime permission checked with ContextCompat. A missing permission is
 * requested by pushing BaseNativeAd.TRIGGER through an Observable composed with ApiClientFactory.
 * The resulting Transaction2 is then sorted into granted, denied with rationale, or denied without
 * rationale, and the last case opens ActionDialogFragment.
 */
package app.dialog3

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import analytics.events.AnalyticsEvents
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.device.ResourceHelper
import app.download.model.ResultCallback
import app.net.logging.facade.LogFacade
import app.permission.ApiClientFactory
import app.permission.BaseNativeAd
import app.permission.Transaction2
import app.util.crypto.decodeText
import app.util3.DocumentTreeAccess
import com.huandg.charge.R
import com.x.q.NativeStringDecoder.decodeString
import io.reactivex.rxjava3.core.Observable

/**
 * A stateless singleton, so each request is independent and callbacks are carried only through
 * lambdas and subscriptions.
 */
object InfoFragment {
    /**
     * Build.VERSION_CODES.R is API level 30, so this is true on that level and above.
     */
    fun isAndroid11OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * When access is already allowed, function(true) runs synchronously before returning.
     * Otherwise the answer arrives later from the subscription built in subscribeFragmentResult.
     */
    fun requestPermissionForFragment(fragment: Fragment, function: Function1<Boolean, Unit>) {
        val context = fragment.requireContext()
        if (this.isPermissionAllowed(context)) {
            function(true)
            return
        }
        this.requestViaChildFragmentManager(fragment, function)
    }

    /**
     * This is the activity counterpart of requestPermissionForFragment; any dialog attaches to the
     * activity's support fragment manager.
     */
    fun requestPermissionForActivity(activity: FragmentActivity, function: Function1<Boolean, Unit>) {
        if (this.isPermissionAllowed(activity)) {
            function(true)
            return
        }
        this.requestViaActivityManager(activity, function)
    }

    /**
     * Returns true only when the permission named by decodeString is PERMISSION_GRANTED; a denied
     * or unknown permission yields false.
     */
    fun checkPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            decodeString(byteArrayOf(), 128)
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Scoped storage uses the persisted document tree grant, older versions the runtime permission
    fun isPermissionAllowed(context: Context): Boolean {
        return if (DocumentTreeAccess.isScopedStorageSupported()) {
            DocumentTreeAccess.hasPersistedPermission(context)
        } else {
            this.checkPermissionGranted(context)
        }
    }

    /**
     * The NewApi suppression covers the scoped-storage calls reached through
     * dispatchPermissionRequest. s is passed on unchanged as the tag given to
     * DocumentTreeAccess.requestAccess.
     */
    @SuppressLint("NewApi")
    fun requestActivityPermissionWithTag(
        activity: FragmentActivity,
        s: String = "",
        callback: ResultCallback<Boolean>
    ) {
        this.dispatchPermissionRequest(activity, callback, s)
    }

    @SuppressLint("NewApi")
    fun requestFragmentPermissionWithTag(
        fragment: Fragment,
        s: String = "",
        callback: ResultCallback<Boolean>
    ) {
        this.dispatchPermissionRequest(fragment, callback, s)
    }

    // Target must be a Fragment or a FragmentActivity, anything else is answered with false
    private fun dispatchPermissionRequest(
        target: Any,
        callback: ResultCallback<Boolean>,
        s: String
    ) {
        // z remembers whether the target is a Fragment, so the later branches need not test the
        // type again. requireContext throws IllegalStateException when the fragment is not
        // attached.
        val z = target is Fragment
        val context = if (z) (target as Fragment).requireContext() else if (target is FragmentActivity) target else {
            callback.accept(false)
            return
        }
        if (DocumentTreeAccess.isScopedStorageSupported()) {
            if (DocumentTreeAccess.hasPersistedPermission(context)) {
                callback.accept(true)
            } else {
                // The callback gets the grant result first, and the analytics event follows after
                // it.
                DocumentTreeAccess.requestAccess(context, s) { granted: Boolean ->
                    callback.accept(granted)
                    AnalyticsEvents.sendEventPair01(
                        decodeString(byteArrayOf(), 36),
                        decodeText(byteArrayOf(), 170)
                    )
                }
            }
        } else if (z) {
            // On older versions this reuses the public fragment path, which answers true at once
            // if the runtime permission is already held.
            requestPermissionForFragment(target as Fragment) { granted: Boolean ->
                callback.accept(granted)
            }
        } else if (target is FragmentActivity) {
            requestPermissionForActivity(target) { granted: Boolean ->
                callback.accept(granted)
            }
        } else {
            callback.accept(false)
            return
        }
        // This event is sent after every branch that does not return early, including an immediate
        // callback.accept(true).
        AnalyticsEvents.sendEventPair12(
            decodeText(byteArrayOf(), 162),
            decodeString(byteArrayOf(), 211)
        )
    }

    private fun requestActivityPermission(
        activity: FragmentActivity,
        function: Function1<Boolean, Unit>
    ) {
        // BaseNativeAd wraps the activity, and ApiClientFactory uses it to perform the request.
        val nativeAd = BaseNativeAd(activity)
        val activityString = activity.toString()
        AnalyticsEvents.sendEventPair12(
            decodeText(byteArrayOf(), 103),
            activityString
        )
        // The permission array has zero length; only the TRIGGER value is emitted through the
        // single-item Observable.
        val permissions = arrayOfNulls<String>(0)
        val permissionString = BaseNativeAd.TRIGGER
        // This subscription has only an onNext handler, and each Transaction2 is handed to
        // handleActivityResult.
        Observable.just(permissionString)
            .compose(ApiClientFactory(nativeAd, permissions))
            .subscribe { result: Transaction2 ->
                this@InfoFragment.handleActivityResult(
                    function,
                    activity,
                    result
                )
            }
    }

    /**
     * Using the child fragment manager scopes any denial dialog to this fragment rather than to
     * its activity.
     */
    private fun requestViaChildFragmentManager(
        fragment: Fragment,
        function: Function1<Boolean, Unit>
    ) {
        val nativeAd = BaseNativeAd(fragment)
        val childFragmentManager = fragment.childFragmentManager
        this.subscribeFragmentResult(childFragmentManager, nativeAd, function)
    }

    /**
     * This checks a permission name decoded separately from checkPermissionGranted, and only
     * requestPermission calls it.
     */
    private fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            decodeText(byteArrayOf(), 117)
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestViaActivityManager(
        activity: FragmentActivity,
        function: Function1<Boolean, Unit>
    ) {
        // The subscription is started before the analytics event that records activity.toString().
        val nativeAd = BaseNativeAd(activity)
        val supportFragmentManager = activity.supportFragmentManager
        this.subscribeFragmentResult(supportFragmentManager, nativeAd, function)
        val activityString = activity.toString()
        AnalyticsEvents.sendEventPair12(
            decodeString(byteArrayOf(), 8),
            activityString
        )
    }

    /**
     * Both outcomes end in function. A Transaction2 goes to handleFragmentResult with the same
     * manager, and an error becomes false through onRequestError.
     */
    private fun subscribeFragmentResult(
        manager: FragmentManager,
        nativeAd: BaseNativeAd,
        function: Function1<Boolean, Unit>
    ) {
        val permissions = arrayOfNulls<String>(0)
        val permissionString = BaseNativeAd.TRIGGER
        Observable.just(permissionString)
            .compose(ApiClientFactory(nativeAd, permissions))
            .subscribe(
                { result: Transaction2 ->
                this@InfoFragment.handleFragmentResult(
                    function,
                    manager,
                    result
                )
                },
                { e: Throwable ->
                this@InfoFragment.onRequestError(
                    function,
                    e
                )
                })
    }

    /**
     * This entry checks isPermissionGranted rather than isPermissionAllowed, so a persisted
     * document tree grant does not satisfy it.
     */
    fun requestPermission(
        activity: FragmentActivity,
        function: Function1<Boolean, Unit>
    ) {
        if (this.isPermissionGranted(activity)) {
            function(true)
            return
        }
        this.requestActivityPermission(activity, function)
    }

    /**
     * The throwable is logged with a tag before the caller receives false, so a failed request
     * still completes the callback.
     */
    private fun onRequestError(function: Function1<Boolean, Unit>, e: Throwable) {
        LogFacade.infoTaggedThrowable(
            decodeText(byteArrayOf(), 20),
            decodeString(byteArrayOf(), 234),
            e
        )
        function(false)
    }

    private fun handleActivityResult(
        function: Function1<Boolean, Unit>,
        activity: FragmentActivity,
        result: Transaction2?
    ) {
        // A null result throws NullPointerException here. Example: granted false with
        // shouldShowRationale true leads to function(false) and no dialog.
        if (result!!.granted) {
            AnalyticsEvents.sendEventPair01(
                decodeText(byteArrayOf(), 152),
                decodeText(byteArrayOf(), 62)
            )
            function(true)
        } else if (result.shouldShowRationale) {
            AnalyticsEvents.sendEventPair01(
                decodeText(byteArrayOf(), 218),
                decodeString(byteArrayOf(), 182)
            )
            function(false)
        } else {
            // Denied without rationale: report false and show the dialog
            AnalyticsEvents.sendEventPair01(
                decodeText(byteArrayOf(), 161),
                decodeString(byteArrayOf(), 52)
            )
            // The caller already receives false here, and the same function is then handed to
            // ActionDialogFragment.newInstance.
            function(false)
            // The dialog is shown on the activity's support fragment manager, with
            // activity.toString() as the last argument.
            ActionDialogFragment.newInstance(
                decodeString(byteArrayOf(), 41),
                decodeString(byteArrayOf(), 68),
                function
            ).show(
                activity.supportFragmentManager,
                decodeText(byteArrayOf(), 67),
                activity.toString()
            )
        }
    }

    private fun handleFragmentResult(
        function: Function1<Boolean, Unit>,
        manager: FragmentManager,
        result: Transaction2?
    ) {
        // Result mapping matches handleActivityResult, but the dialog goes to the given manager.
        if (result!!.granted) {
            AnalyticsEvents.sendEventPair01(
                decodeString(byteArrayOf(), 132),
                decodeString(byteArrayOf(), 211)
            )
            function(true)
        } else if (result.shouldShowRationale) {
            AnalyticsEvents.sendEventPair01(
                decodeString(byteArrayOf(), 232),
                decodeString(byteArrayOf(), 179)
            )
            function(false)
        } else {
            // Denied without rationale: the dialog receives the callback
            AnalyticsEvents.sendEventPair01(
                decodeString(byteArrayOf(), 70),
                decodeText(byteArrayOf(), 188)
            )
            // Unlike the activity path, function is not invoked before the dialog. Title texts
            // come from R.string through ResourceHelper, and the manager's class name is the last
            // show argument.
            ActionDialogFragment.newInstance(
                ResourceHelper.getString(R.string.ds9),
                ResourceHelper.getString(R.string.fxv),
                function
            ).show(
                manager,
                decodeString(byteArrayOf(), 242),
                manager::class.java.getName()
            )
        }
    }
}
