package app.core.service

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/** The privacy-policy service (registered under this type): its dialog, its pages and the policy's info. */
interface Transaction2 {
    fun showPrivacyDialog(activity: AppCompatActivity)

    fun getPrivacyUrl(): String

    fun onAgree(): Int

    fun onContinue(): Int

    fun getTitle(): String

    fun getVersion(): String

    fun getPolicyInfo(context: Context): app.core.service.model.Transaction2

    fun onPolicyUpdated(context: Context, s: String)

    fun onReject(): Int
}
