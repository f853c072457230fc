/*
 * Opens the privacy dialog from the activity that hosts the given tab fragment whenever the
 * clicked view fires.
 */
package app.ads

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.common.base.privacy.PrivacyManager

class MineTabClickListener(val fragment: MineTabFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is detached, and the cast requires an
        // AppCompatActivity host.
        fragment.requireActivity().let {
            PrivacyManager.showPrivacyDialog(it as AppCompatActivity)
        }
    }
}
