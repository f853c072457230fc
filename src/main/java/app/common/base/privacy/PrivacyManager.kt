/*
 * Checks policy versions and reads policy data through a PrivacyPrefs service that is created
 * lazily. TextHelper.resolveByClass and create() build the service the first time it is read.
 * Every public method goes through getService(). The three check methods follow one pattern: when
 * their status call gives -1, they log a version name and pass it, with the application, to
 * onPolicyUpdated.
 */
package app.common.base.privacy

import androidx.appcompat.app.AppCompatActivity
import app.common.base.context.FragmentUtils
import app.common.base.context.Logger2
import app.core.service.Transaction2 as PrivacyPrefs
import app.common.base.user.service.UserService
import app.text.builder.TextHelper
import app.text.codec.strings.impl.StringDecoder
import com.x.q.NativeStringDecoder

object PrivacyManager {

    /**
     * This runs once, on the first read of privacyService; the cast throws ClassCastException if
     * create() returns a different type.
     */
    private val serviceLazy: Lazy<PrivacyPrefs> = lazy {
        TextHelper
            .resolveByClass(byteArrayOf(), 242, "", PrivacyPrefs::class.java)
            .also { b -> if ("".isNotEmpty()) b.options.url = "" }
            .create() as PrivacyPrefs
    }
    private val privacyService: PrivacyPrefs by serviceLazy

    private val userServiceLazy: Lazy<UserService> = lazy {
        TextHelper
            .resolveByClass(byteArrayOf(), 242, "", UserService::class.java)
            .also { b -> if ("".isNotEmpty()) b.options.url = "" }
            .create() as UserService
    }

    /**
     * getService() is called again at each step, but the lazy delegate returns the same instance
     * each time. Example: if onContinue() returns -1, the title becomes the name logged and passed
     * to onPolicyUpdated, or "" if the title is null.
     */
    fun checkAgreementVersion() {
        if ((getService()?.onContinue() ?: -1) == -1) {
            val agreementVersionName = getService()?.getTitle() ?: ""
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 237) + agreementVersionName)
            getService()?.onPolicyUpdated(FragmentUtils.getApplication(), agreementVersionName)
        }
    }

    fun checkPrivacyVersion() {
        // Same flow as checkAgreementVersion, but it is gated on onReject() and uses getVersion().
        if ((getService()?.onReject() ?: -1) == -1) {
            val privacyVersionName = getService()?.getVersion() ?: ""
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 203) + privacyVersionName)
            getService()?.onPolicyUpdated(FragmentUtils.getApplication(), privacyVersionName)
        }

    }

    fun checkPrivacyUrl() {
        // Same flow again, gated on onAgree() and using getPrivacyUrl() as the name.
        if ((getService()?.onAgree() ?: -1) == -1) {
            val privacyUrlVersionName = getService()?.getPrivacyUrl() ?: ""
            Logger2.logError(NativeStringDecoder.decodeString(byteArrayOf(), 188) + privacyUrlVersionName)
            getService()?.onPolicyUpdated(FragmentUtils.getApplication(), privacyUrlVersionName)
        }
    }

    fun showPrivacyDialog(activity: AppCompatActivity) {
        getService()?.showPrivacyDialog(activity)
    }

    /**
     * Both getters call getPolicyInfo again on each use and return "" when it, or the field read,
     * is null.
     */
    fun getPrivacyPolicyUrl(): String = getService()?.getPolicyInfo(FragmentUtils.getApplication())?.versionName ?: ""

    fun getUserAgreementUrl(): String = getService()?.getPolicyInfo(FragmentUtils.getApplication())?.url ?: ""

    fun getService(): PrivacyPrefs? = privacyService
}
