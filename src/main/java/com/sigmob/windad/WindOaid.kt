/*
 * Obtains the device OAID, passes it to the caller and writes it into the ad SDK's ClientMetadata
 * singleton. onPermission first tries a synchronous read. A non-empty value is injected and
 * delivered at once; otherwise an asynchronous request is made whose listener injects and delivers
 * non-empty results and delivers an empty string on error. inject sets matching String fields by
 * reflection and stores the value in the SDK's SharedPreferences.
 */
package com.sigmob.windad

import android.app.Application
import android.content.Context
import androidx.core.util.Consumer
import app.net.logging.facade.LogFacade
import app.device.oaid.sdk.OaidHelper
import app.device.oaid.sdk.OaidListener
import app.device.oaid.sdk.OaidProvider
import com.czhj.sdk.common.ClientMetadata
import com.czhj.sdk.common.utils.SharedPreferencesUtil
import java.lang.reflect.Field

/**
 * 中文说明：Sigmob OAID 获取工具类。
 * 获取 OAID，并通过反射注入到 ClientMetadata 的字段中。
 */
object WindOaid {

    /**
     * 请求 OAID，获取成功后通过 [onCompleted] 回调，失败则回调空字符串。
     *
     * @param context 上下文
     * @param onCompleted 成功时回调 OAID 字符串，失败时回调空字符串
     */
    fun onPermission(context: Context, onCompleted: Consumer<String>) {
        // An Application is used as is. Any other context's applicationContext is cast with `as`,
        // which throws if it is not an Application.
        val applicationContext = if (context is Application) {
            context
        } else {
            context.applicationContext as Application
        }
        // 初始化 OAID 组件
        OaidProvider.initialize(applicationContext)
        // 先尝试直接获取 OAID
        var oaid = OaidProvider.getOaid(applicationContext)
        if (oaid == null) oaid = ""
        // Null was turned into an empty string above, so one check covers both cases. The early
        // return skips the asynchronous request.
        if (oaid.isNotEmpty()) {
            inject(applicationContext, oaid)
            onCompleted.accept(oaid)
            return
        }
        // 未取到时异步请求
        OaidHelper.requestOaid(applicationContext, object : OaidListener {
            // A null or empty result injects nothing and does not call onCompleted.
            override fun onOAIDGetComplete(result: String?) {
                val value = result ?: ""
                if (value.isNotEmpty()) {
                    inject(applicationContext, value)
                    onCompleted.accept(value)
                }
            }

            override fun onOAIDGetError(e: Exception?) {
                onCompleted.accept("")
            }
        })
    }

    /**
     * 将 OAID 注入到 ClientMetadata 的字段中，并在未保存 oaid_aes 时写入 SharedPreferences。
     */
    private fun inject(ctx: Context, oaid: String) {
        // Any reflection or preferences failure is caught and only logged, so the caller still
        // receives the value.
        runCatching {
            val metadata = ClientMetadata.getInstance()
            var aesOaidField: Field? = null
            var oaidField: Field? = null
            // Only fields declared directly on ClientMetadata are scanned; inherited fields are
            // not visited.
            for (f in ClientMetadata::class.java.declaredFields) {
                when {
                    f.name == "" && f.type == String::class.java -> {
                        f.isAccessible = true
                        aesOaidField = f
                    }
                    f.name == "" && f.type == String::class.java -> {
                        f.isAccessible = true
                        oaidField = f
                    }
                }
            }
            aesOaidField?.set(metadata, oaid)
            oaidField?.set(metadata, oaid)

            val sp = SharedPreferencesUtil.getSharedPreferences(ctx)
            val cachedAesOaid = sp.getString("oaid_aes", "")
            // The plain oaid key is written only when no oaid_aes value is stored. apply saves it
            // asynchronously.
            if (cachedAesOaid.isNullOrEmpty()) {
                sp.edit().putString("oaid", oaid).apply()
            }
        }.onFailure {
            LogFacade.errorFormatted("sigmob", "oaid is failure")
        }
    }
}
