/*
 * Hosts two routed fragments side by side, fed by a route object handed over through the
 * ObjectStore singleton. onCreate reads the object under one key and finishes the activity if it
 * is not a RouteNavigator.RouteParams. Otherwise it applies the object to this activity, stores it
 * again under a second key, builds both fragments through Router2 and puts each into its own
 * container with a fade. Activity results go to a lazily created WebViewModel.
 */
package com.app.webview

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.BaseFragment
import app.core.viewmodel.BaseStatefulActivity
import app.coroutine.queue.ObjectStore
import app.navigation.web.RouteNavigator
import app.navigation.web.WebViewModel
import app.router.Router2
import com.huandg.charge.R
import com.x.q.ksPA
import app.util.crypto.ooOoOooo

/**
 * Host activity that shows two routed fragments in separate containers.
 * A route handler is read from the shared object store, applied to this activity
 * and stored again under another key.
 */
class FragmentHostActivity : BaseStatefulActivity() {

    @JvmField
    var autoFinish = false

    @JvmField
    var titleText = ""

    @JvmField
    var subtitleText = ""

    @JvmField
    var footerText = ""

    @JvmField
    var defaultLabel = ksPA.ooOoOooo(byteArrayOf(), 31)


    private val firstContainerId = R.id.jhq
    private val secondContainerId = R.id.a93

    /**
     * The model is created on first access, which here is the first onActivityResult call.
     * NewInstanceFactory uses the no-argument constructor, and the provider keeps one instance per
     * view model store of this activity.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get<WebViewModel>(
            WebViewModel::class.java
        )
    }

    /** Replaces the content of the given container with the fragment. */
    private fun showFragment(fragment: BaseFragment, containerViewId: Int) {
        // commit() only schedules the transaction to run later on the main thread, and replace
        // removes whatever fragment already fills that container.
        val transaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
        transaction.replace(containerViewId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    override fun onContentReady() {
        setContentView(R.layout.bz9)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ObjectStore.getInstance()
        val key = ksPA.ooOoOooo(byteArrayOf(), 148)
        val value: Any? = ObjectStore.getInstance().get(key)

        // The safe cast gives null both when the key is absent and when the stored value has
        // another type, and either case closes the activity before any fragment is built.
        val nav = value as? RouteNavigator.RouteParams
        if (nav == null) {
            finish()
            return
        }
        nav.applyToParams(this)

        ObjectStore.getInstance().put(ksPA.ooOoOooo(byteArrayOf(), 22), nav)

        // The plain cast throws if navigation() returns null or something that is not a
        // BaseFragment.
        val f1 = Router2.getInstance().build(ksPA.ooOoOooo(byteArrayOf(), 123)).navigation() as BaseFragment
        val f2 = Router2.getInstance().build(ooOoOooo.ooOoOooo(byteArrayOf(), 165)).navigation() as BaseFragment

        showFragment(f1, firstContainerId)
        showFragment(f2, secondContainerId)
    }
}
