/*
 * Implements Transaction2 as a DRouter service: it hands privacy-dialog display to a lazily
 * created PrivacyDialog and forwards the agree, continue and reject callbacks to
 * AboutActions.initialized, each returning 0. Title and url text come from TextConstants, and
 * getPolicyInfo fills one shared model object on first use.
 */
package app.privacy.policy

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import app.assets.picker.PrivacyDialog
import app.core.service.Transaction2
import app.common.base.context.FragmentUtils
import app.res.about.AboutActions
import app.text.TextConstants
import com.didi.drouter.annotation.Service

@Service(cache = 2, function = [Transaction2::class])
class PrivacyPolicyService : Transaction2 {
    var dialog: PrivacyDialog? = null
    override fun showPrivacyDialog(activity: AppCompatActivity) {
        // Reuses the first dialog, so it stays bound to the activity passed on the first call.
        if (dialog == null) dialog = PrivacyDialog(activity)
        dialog?.run()
    }

    override fun getPrivacyUrl(): String = TextConstants.stringConst02

    override fun onAgree(): Int {
        AboutActions.initialized.markShown()
        return 0
    }

    override fun onContinue(): Int {
        AboutActions.initialized.showNextFragment()
        return 0
    }

    override fun getTitle() = TextConstants.stringConst12 ?: ""

    override fun getVersion() = ""
    /**
     * Single instance shared across calls; getPolicyInfo mutates and returns it rather than
     * copying.
     */
    val policyInfo = app.core.service.model.Transaction2()

    // Filled once; later calls return the cached instance as long as its url is set.
    override fun getPolicyInfo(context: Context): app.core.service.model.Transaction2 {
        if (policyInfo.url.isNullOrEmpty()) {
            policyInfo.key = TextConstants.stringConst18
            val versionName = try {
                FragmentUtils.getApplication().packageManager.getPackageInfo(FragmentUtils.getApplication().packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            policyInfo.versionName = versionName
            policyInfo.url = TextConstants.stringConst14
        }
        return policyInfo
    }

    override fun onPolicyUpdated(context: Context, s: String) {
    }

    override fun onReject(): Int {
        AboutActions.initialized.reject()
        return 0
    }
}
