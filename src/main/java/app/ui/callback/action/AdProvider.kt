/*
 * Base class for ad-driven actions. Its open properties supply optional ad content, and its show
 * methods report a Boolean outcome through a callback. The default show methods either confirm at
 * once, do nothing, or place a checkout or reward fragment into a caller-supplied container.
 * openAdScreen instead starts a full-screen reward activity.
 */
package app.ui.callback.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.model.AdCopy
import app.ads.model.AdRequest
import app.ads.model.LabeledSpan
import app.ads.model.SpanStyleInfo
import app.ads.model.SpannedText
import app.ads.model.StyledSpanInfo
import app.ads.reward.ui.CheckoutFragment
import app.ads.reward.ui.RewardFragment
import app.ads.slot.BooleanHandler01
import app.ads.slot.BooleanHandler02
import app.databinding.util.FragmentHelper
import app.util.crypto.text.codec.decodeText
import com.fenrora.RewardAdActivity

abstract class AdProvider : TypedAction {

    /**
     * Each content slot stays null unless a subclass overrides it, so readers must handle a
     * missing value.
     */
    open val labeledSpan: LabeledSpan? = null
    open val adCopy: AdCopy? = null
    open val spannedText: SpannedText? = null
    open val styledSpanInfo: StyledSpanInfo? = null
    open val spanStyleInfo: SpanStyleInfo? = null
    /**
     * Both defaults are empty and never invoke the callback, so a caller waiting for a result
     * hears nothing unless a subclass overrides them.
     */
    open fun showAlternate(activity: FragmentActivity, group: ViewGroup, callback: (Boolean) -> Unit) {}
    open fun showDefault(activity: FragmentActivity, group: ViewGroup, callback: (Boolean) -> Unit) {}
    /**
     * These flags all start false, and this class never reads or writes them itself.
     */
    var enabled: Boolean = false
    var loaded: Boolean = false
    var shown: Boolean = false
    var hidden: Boolean = false
    var highlighted: Boolean = false

    /**
     * Reports success synchronously without showing anything, and ignores activity and group.
     */
    open fun confirmImmediately(activity: FragmentActivity, group: ViewGroup, callback: (Boolean) -> Unit) {
        callback(true)
    }

    open fun showCheckoutFragment(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: (Boolean) -> Unit
    ) {
        // The callback reaches the fragment only through the BooleanHandler01 that is set as
        // loadingFlag before the fragment is shown.
        val fragment = CheckoutFragment().apply {
            loadingFlag = BooleanHandler01(callback)
        }

        // The target container is identified solely by group.id, passed with the activity's
        // support fragment manager.
        FragmentHelper.showFragment(
            activity.supportFragmentManager,
            fragment,
            group.id
        )
    }

    open fun showRewardFragment(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: (Boolean) -> Unit
    ) {
        // Same pattern as the checkout path, but the callback is wrapped in BooleanHandler02 and
        // stored as resultCallback.
        val fragment = RewardFragment().apply {
            resultCallback = BooleanHandler02(callback)
        }

        FragmentHelper.showFragment(
            activity.supportFragmentManager,
            fragment,
            group.id
        )
    }

    open fun getAdRequests(): List<AdRequest> {
        return emptyList()
    }

    open fun openAdScreen(context: Context, requestCode: Int) {
        // requestCode travels as an int extra under a decoded key, and nothing here waits for a
        // result.
        val intent = Intent(context, RewardAdActivity::class.java).apply {
            putExtra(decodeText(byteArrayOf(), 240), requestCode)
            // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK or
            // startActivity throws. Assigning flags replaces any flags already set on the intent.
            if (context !is Activity) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        context.startActivity(intent)
    }
}
