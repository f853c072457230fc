/*
 * Initializes the DPSdk content SDK and publishes the outcome through the initResult LiveData.
 * initSdk first tries to parse the key as JSON into a DeviceInfo and pass it to a non-public
 * static method by reflection. If that succeeds, the SDK is started with a fixed config name;
 * otherwise it falls back to a bundled asset found by exact name. buildSdkPath separately joins
 * the current session secret with an article id.
 */
package app.dp.init

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ad.parse.ResponseParser
import app.cache.util.JsonUtils
import app.cleanup.SdkState
import app.config3.ConfigManager
import app.log.channel.LogChannel
import app.log.format.error
import app.log.format.info
import app.telemetry.model.DeviceInfo
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import app.util3.AppContext
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

object DpSdkInitializer {

    @JvmField
    val tag = decodeText(byteArrayOf(), 62)

    /**
     * Set from the SDK's init listener through postValue, so it may be updated from a background
     * thread and observers see the value later on the main thread.
     */
    val initResult = MutableLiveData<Boolean>()

    /**
     * initSdk refuses to start the SDK once this reaches 3.
     */
    private val failureCount = AtomicInteger(0)

    private fun postInitResult(success: Boolean) {
        LogChannel.info(NativeStringDecoder.decodeString(byteArrayOf(), 81), decodeText(byteArrayOf(), 214) + success)
        this.initResult.postValue(success)
    }

    // Looks for a bundled asset under either of two candidate names.
    private fun resolveAssetName(): String {
        // The second, seven-part name is tried only when the first, five-part name matches no
        // asset.
        var candidate = findMatchingAsset(
            NativeStringDecoder.decodeString(byteArrayOf(), 173),
            decodeText(byteArrayOf(), 229),
            decodeText(byteArrayOf(), 79),
            decodeText(byteArrayOf(), 44),
            NativeStringDecoder.decodeString(byteArrayOf(), 60)
        )
        if (candidate.isNullOrEmpty()) {
            candidate = findMatchingAsset(
                NativeStringDecoder.decodeString(byteArrayOf(), 42),
                decodeText(byteArrayOf(), 94),
                NativeStringDecoder.decodeString(byteArrayOf(), 224),
                NativeStringDecoder.decodeString(byteArrayOf(), 177),
                NativeStringDecoder.decodeString(byteArrayOf(), 90),
                decodeText(byteArrayOf(), 119),
                decodeText(byteArrayOf(), 101)
            )
        }
        // With no match, the fallback path passes an empty string to DPSdk.init rather than null.
        return candidate ?: ""
    }

    private fun findMatchingAsset(vararg parts: String): String? {
        return try {
            // Parts are joined with no separator. Only the top level of the assets folder is
            // listed, so files in subfolders never match, and any exception gives null.
            val name = parts.joinToString("") { it }
            AppContext.context.assets.list("")?.firstOrNull { it == name }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun buildSdkPath(articleId: String? = null): String? {
        val secret = ConfigManager.getInstance().currentSession?.secret
        // Returns the bare secret, possibly null, when either value is missing. Otherwise a
        // decoded piece and articleId are appended to the secret.
        return if (secret.isNullOrEmpty() || articleId.isNullOrEmpty()) {
            secret
        } else {
            TextHelper.appendDecodedValue(byteArrayOf(), 117, TextHelper.builderOf(secret), articleId)
        }
    }

    fun initSdk(context: Context, key: String?) {
        LogChannel.info(NativeStringDecoder.decodeString(byteArrayOf(), 163), TextHelper.appendDecodedArg(byteArrayOf(), 113, StringBuilder(), key))
        // Gives up once the failure limit has been reached.
        if (failureCount.get() >= 3) {
            LogChannel.error(NativeStringDecoder.decodeString(byteArrayOf(), 81), TextHelper.finishWithDecoded(byteArrayOf(), 36, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 20)).append(failureCount.get())))
            return
        }

        // The listener forwards the SDK's success flag to postInitResult.
        val builder = DPSdkConfig.Builder().debug(true).needInitAppLog(false).initListener { postInitResult(it) }.build()

        // Registration must run before DPSdk.init, because its result decides which config name
        // the SDK gets.
        val registered = registerSdkKey(key)
        if (registered) {
            DPSdk.init(context, decodeText(byteArrayOf(), 218), builder)
        } else {
            val fallbackName = resolveAssetName()
            LogChannel.info(decodeText(byteArrayOf(), 75), TextHelper.appendDecodedValue(byteArrayOf(), 226, StringBuilder(), fallbackName))
            DPSdk.init(context, fallbackName, builder)
        }

        val sdkConfig = SdkState.sdkConfig
        val statusBuilder = StringBuilder()
        TextHelper.appendDecodedFlag(byteArrayOf(), 102, statusBuilder, registered)
        LogChannel.info(NativeStringDecoder.decodeString(byteArrayOf(), 65), statusBuilder.append(NativeStringDecoder.decodeString(byteArrayOf(), 198)).append(sdkConfig.uptime).toString())
    }

    private fun parseKey(key: String?): DeviceInfo? {
        return if (key.isNullOrEmpty()) {
            LogChannel.info(NativeStringDecoder.decodeString(byteArrayOf(), 234), decodeText(byteArrayOf(), 33))
            null
        } else {
            // The key is treated as JSON text. A null from parseItem makes registerSdkKey return
            // false.
            ResponseParser.parseItem(JsonUtils.parseObject(key))
        }
    }

    // Hands the parsed config to a non-public static method of the target class.
    private fun registerWithReflection(deviceInfo: DeviceInfo) {
        val targetClass = Class.forName(decodeText(byteArrayOf(), 1))
        val initMethod = targetClass.getDeclaredMethod(NativeStringDecoder.decodeString(byteArrayOf(), 233), DeviceInfo::class.java)
        initMethod.isAccessible = true
        // For a static method, the receiver passed to invoke is ignored. A missing class or method
        // throws and is caught in registerSdkKey.
        initMethod.invoke(targetClass, deviceInfo)
    }

    private fun registerSdkKey(key: String?): Boolean {
        try {
            val deviceInfo = parseKey(key)
            if (deviceInfo != null) {
                registerWithReflection(deviceInfo)
                return true
            }
            LogChannel.info(decodeText(byteArrayOf(), 86), NativeStringDecoder.decodeString(byteArrayOf(), 255))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }
}
