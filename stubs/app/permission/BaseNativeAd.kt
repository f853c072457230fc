// Stand-in for the runtime-permission helper library that app.dialog3.InfoFragment calls under the names
// app.permission.BaseNativeAd / ApiClientFactory / Transaction2 (the library is not served): asks the system for
// the permissions not yet held through a headless fragment, and answers once with the combined result.
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.SingleSubject

/** The answer to one request: all permissions granted, or whether the system would explain a denied one. */
class Transaction2(@JvmField val granted: Boolean, @JvmField val shouldShowRationale: Boolean)

/** Turns each item of the upstream (the [BaseNativeAd.TRIGGER]) into one request for [permissions]. */
class ApiClientFactory(private val requester: BaseNativeAd, private val permissions: Array<String?>) :
    ObservableTransformer<Any, Transaction2> {
    override fun apply(upstream: Observable<Any>): ObservableSource<Transaction2> =
        upstream.flatMap { requester.request(permissions.filterNotNull()) }
}

class BaseNativeAd private constructor(private val context: () -> Context, private val manager: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity }, { activity.supportFragmentManager })
    constructor(fragment: Fragment) : this({ fragment.requireContext() }, { fragment.childFragmentManager })

    fun request(permissions: List<String>): Observable<Transaction2> {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return Observable.just(Transaction2(true, false))
        val fragment = RequestFragment()
        fragment.permissions = missing.toTypedArray()
        manager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss()
        return fragment.answer.toObservable()
    }

    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        val answer: SingleSubject<Transaction2> = SingleSubject.create()

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = permissions.filter { result[it] != true }
            answer.onSuccess(Transaction2(denied.isEmpty(), denied.any { shouldShowRequestPermissionRationale(it) }))
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(permissions)
        }
    }

    companion object {
        /** The item a request is started with. */
        @JvmField
        val TRIGGER: Any = Any()
    }
}
