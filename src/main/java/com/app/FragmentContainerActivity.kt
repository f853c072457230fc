/*
 * Hosts one fragment picked at runtime. setUpContent reads a class name from the launching
 * intent's extras and asks Router2 to build it with those extras. A Fragment result goes into
 * getContainerId(), which by default is the content root. Otherwise the activity pops its back
 * stack or finishes. restoreState lays the window out edge to edge behind a transparent status
 * bar.
 */
package com.app

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.router.Router2
import app.ui.base.BaseActivity
import app.util.crypto.TextDecoder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

open class FragmentContainerActivity : BaseActivity() {

    companion object {
        init {
            TextDecoder.decodeText(byteArrayOf(), 18)
        }
    }

    /**
     * Subclasses override this to host the fragment in a view of their own layout.
     */
    open fun getContainerId(): Int {
        return android.R.id.content
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        // These flags let content draw under the now transparent status bar while keeping insets
        // stable.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        // layoutInDisplayCutoutMode exists from API 28, so older devices keep the default cutout
        // handling.
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }

        val toolbar: Toolbar? = findViewById(R.id.kpy)
    }


    public override fun setUpContent() {
        val intentExtras = intent.extras
        var fragment: Fragment? = null
        if (intentExtras != null) {
            val fragmentClz = intentExtras.getString(NativeStringDecoder.decodeString(byteArrayOf(), 210))
            if (fragmentClz != null) {
                // One entry is dropped from the extras before they are forwarded to the built
                // target.
                intentExtras.remove(TextDecoder.decodeText(byteArrayOf(), 186))
                val instance = Router2.getInstance()
                val tObj = instance.build(fragmentClz)
                    .with(intentExtras)
                    .navigation()
                // Navigation can return any object; anything that is not a Fragment leaves
                // fragment null and falls to the back-stack branch.
                if (tObj is Fragment) {
                    fragment = tObj
                }
            }
        }
        if (fragment != null) {
            val fragmentManager = supportFragmentManager
            fragmentManager.showFragment(getContainerId(), "", fragment)
        } else {
            // With nothing to show, the previous back-stack entry is restored if one exists;
            // otherwise the activity closes.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    /**
     * Shows the fragment if it is already added, or otherwise replaces the container contents with
     * it, tagged only when the tag is non-empty. commitAllowingStateLoss lets the commit go ahead
     * after state has been saved.
     */
    private fun FragmentManager.showFragment(
        containerId: Int,
        tag: String,
        fragment: Fragment
    ) {
        val transaction = beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        transaction.commitAllowingStateLoss()
    }
}
