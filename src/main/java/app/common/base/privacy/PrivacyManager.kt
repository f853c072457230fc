package app.common.base.privacy

import androidx.appcompat.app.AppCompatActivity
import app.common.base.context.FragmentUtils
import app.common.base.context.Logger2
import app.common.base.privacy.prefs.PrivacyPrefs
import app.common.base.user.service.UserService
import app.text.builder.TextHelper
import app.text.codec.strings.impl.StringDecoder
import com.x.q.NativeStringDecoder

object PrivacyManager {

    private val serviceLazy: Lazy<PrivacyPrefs> = lazy {
        TextHelper
            .resolveByClass(byteArrayOf(), 242, "", PrivacyPrefs::class.java)
            .also { b -> if ("".isNotEmpty()) b.options.url = "" }
            .create() as PrivacyPrefs
    }
    private val service: PrivacyPrefs by serviceLazy

    private val userServiceLazy: Lazy<UserService> = lazy {
        TextHelper
            .resolveByClass(byteArrayOf(), 242, "", UserService::class.java)
            .also { b -> if ("".isNotEmpty()) b.options.url = "" }
            .create() as UserService
    }

    fun checkAgreementVersion() {
        if ((getService()?.getAgreementVersion() ?: -1) == -1) {
            val agreementVersionName = getService()?.getAgreementVersionName() ?: ""
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 237) + agreementVersionName)
            getService()?.store(FragmentUtils.getApplication(), agreementVersionName)
        }
    }

    fun checkPrivacyVersion() {
        if ((getService()?.getPrivacyVersion() ?: -1) == -1) {
            val privacyVersionName = getService()?.getPrivacyVersionName() ?: ""
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 203) + privacyVersionName)
            getService()?.store(FragmentUtils.getApplication(), privacyVersionName)
        }

    }

    fun checkPrivacyUrl() {
        if ((getService()?.getPrivacyUrlVersion() ?: -1) == -1) {
            val privacyUrlVersionName = getService()?.getPrivacyUrl() ?: ""
            Logger2.logError(NativeStringDecoder.decodeString(byteArrayOf(), 188) + privacyUrlVersionName)
            getService()?.store(FragmentUtils.getApplication(), privacyUrlVersionName)
        }
    }

    fun showPrivacyDialog(activity: AppCompatActivity) {
        getService()?.showDialog(activity)
    }

    fun getPrivacyPolicyUrl(): String = getService()?.getPolicyUrls(FragmentUtils.getApplication())?.privacyPolicyUrl ?: ""

    fun getUserAgreementUrl(): String = getService()?.getPolicyUrls(FragmentUtils.getApplication())?.userAgreementUrl ?: ""

    fun getService(): PrivacyPrefs? = service
}
