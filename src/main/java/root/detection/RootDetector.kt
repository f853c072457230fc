package root.detection

import android.os.Build
import app.cache.db.PrefsStore as ReportFactory
import app.net.logging.facade.LogFacade
import app.core.viewmodel.AppContextHolder
import app.gate.ReadinessGate
import app.core.net.api.AnalyticsReporter
import app.core.net.api.AppSdk
import app.core.net.api.service.Repo
import app.ads.config.SettingsReader
import app.envcheck.DeviceEnvironment
import app.reflect.access.ReflectiveAccessor
import app.common.util.resources.ResourceUtils
import app.reflect.access.BuildFlags
import app.reflect.access.EmulatorDetector
import app.cache.db.PrefsStore.getBoolean
import app.cache.db.PrefsStore.putBoolean
import app.util.crypto.strings.codec.decodeText
import com.app.crypto.StringDecryptor
import java.util.Locale

/**
 * Root 检测器
 */
object RootDetector {
    // 构建指纹特征
    private val fingerprintMarkers: List<String> = listOf<String>()

    // 构建主机特征
    private val hostMarkers: List<String> = listOf(
        decodeText(byteArrayOf(), 236)
    )

    private val constantText: String = decodeText(byteArrayOf(), 41)

    private val secondConstantText: String = StringDecryptor.decodeString(byteArrayOf(), 166)


    /**
     * 检查就绪状态与会话审核状态，均未拦截时返回 true
     */
    fun isSuperUserAvailable(): Boolean {
        if (ReadinessGate.checkReady()) {
            LogFacade.debugFormatted(decodeText(byteArrayOf(), 78), decodeText(byteArrayOf(), 89))
            return false
        }

        val repo = Repo.SessionCache.getSession().itemValue
        if (repo != null) {
            if (repo.isAuditEnabled) {
                LogFacade.debugFormatted(decodeText(byteArrayOf(), 201), StringDecryptor.decodeString(byteArrayOf(), 19))
                return false
            }
        }
        return true
    }

    /**
     * 从 SDK 配置中读取签名密钥
     */
    fun getSignatureKey(i: Int, packageName: String, signature: String): String {
        return AppSdk.getConfig().getSignatureKey()
    }


    /**
     * 会话存在且未开启审核时返回 true
     */
    fun isRootDenied(): Boolean {
        val repo = Repo.SessionCache.getSession().itemValue
        if (repo != null) {
            if (!repo.isAuditEnabled) {
                return true
            }
        }
        return false
    }

    /**
     * 依次检查就绪状态、会话审核、功能开关，以及已同意时的存储标记
     */
    fun checkRootIndicators(): Boolean {
        if (ReadinessGate.checkReady()) {
            LogFacade.debugFormatted(StringDecryptor.decodeString(byteArrayOf(), 74), decodeText(byteArrayOf(), 207))
            return false
        }

        val repo = Repo.SessionCache.getSession().itemValue
        if (repo != null) {
            if (repo.isAuditEnabled) {
                LogFacade.debugFormatted(StringDecryptor.decodeString(byteArrayOf(), 193), StringDecryptor.decodeString(byteArrayOf(), 175))
                return false
            }
        }

        val featureEnabled = ResourceUtils.getBooleanByName(
            AppContextHolder.getContext(), StringDecryptor.decodeString(byteArrayOf(), 41)
        )
        if (featureEnabled) {
            LogFacade.debugFormatted(StringDecryptor.decodeString(byteArrayOf(), 68), decodeText(byteArrayOf(), 253))
            return false
        } else if (AppSdk.isAgreed()) {
            if (ReportFactory.getBoolean(StringDecryptor.decodeString(byteArrayOf(), 241), false)) {
                LogFacade.debugFormatted(StringDecryptor.decodeString(byteArrayOf(), 97), StringDecryptor.decodeString(byteArrayOf(), 218))
                return false
            }
        }

        return true
    }

    /**
     * 会话存在且隐私未展示时返回 false
     */
    fun checkRootStatus(): Boolean {
        val repo = Repo.SessionCache.getSession().itemValue
        if (repo != null) {
            if (!repo.isPrivacyShown) {
                LogFacade.debugFormatted(decodeText(byteArrayOf(), 206), decodeText(byteArrayOf(), 172))
                return false
            }
        }
        return true
    }

    /**
     * 上报事件，每个事件名只上报一次
     */
    fun reportEvent(eventName: String, data: HashMap<String, String>? = null) {
        if (!getBoolean(eventName, false)) {
            val map: Map<String, String> = data?.toMap() ?: emptyMap()
            AnalyticsReporter.reportEvent(eventName, map)
            putBoolean(eventName, true)
        }
    }

    /**
     * 依次检查就绪状态、会话审核与设置开关
     */
    fun checkDangerousProps(): Boolean {
        if (ReadinessGate.checkReady()) {
            LogFacade.debugFormatted(decodeText(byteArrayOf(), 13), StringDecryptor.decodeString(byteArrayOf(), 244))
            return false
        }

        val repo = Repo.SessionCache.getSession().itemValue
        if (repo != null) {
            if (repo.isAuditEnabled) {
                LogFacade.debugFormatted(decodeText(byteArrayOf(), 130), StringDecryptor.decodeString(byteArrayOf(), 140))
                return false
            }
        }

        val enabled = SettingsReader.getBoolean(StringDecryptor.decodeString(byteArrayOf(), 156), false)
        if (enabled) {
            return true
        } else {
            LogFacade.debugFormatted(StringDecryptor.decodeString(byteArrayOf(), 202), StringDecryptor.decodeString(byteArrayOf(), 177))
            return false
        }
    }

    /**
     * 记录检测事件日志
     */
    fun logEvent(detectionResult: String, data: String) {
        LogFacade.logInfo(
            StringDecryptor.decodeString(byteArrayOf(), 149), StringDecryptor.decodeString(byteArrayOf(), 97)
        )
    }

    /**
     * 从 SDK 配置中读取信息
     */
    fun getRootInfo(i: Int, packageName: String, signature: String): String {
        return AppSdk.getConfig().getRootInfo()
    }

    /**
     * 是否已 Root（主检测方法，汇总各子检测项）
     *
     * @return true: 已 Root; false: 未 Root
     */
    fun isDeviceRooted(): Boolean {
        // 检测项 1：系统属性匹配
        if (EmulatorDetector.isSystemPropertyMatched()) {
            logEvent(decodeText(byteArrayOf(), 140), decodeText(byteArrayOf(), 141))
            return false
        }

        // 检测项 2：Build.TYPE 特征匹配
        val buildType = Build.TYPE
        val currentLocale = Locale.getDefault()
        val buildTypeLower = buildType.lowercase(currentLocale)

        if (buildTypeLower.contains(decodeText(byteArrayOf(), 229)) || buildTypeLower.contains(StringDecryptor.decodeString(byteArrayOf(), 50))) {
            logEvent(StringDecryptor.decodeString(byteArrayOf(), 207), StringDecryptor.decodeString(byteArrayOf(), 177))
            reportEvent(StringDecryptor.decodeString(byteArrayOf(), 196))
            return true
        }

        // 检测项 3：通过反射读取 Build 字段
        val buildClass: Class<*> = Build::class.java
        val firstFieldValue = ReflectiveAccessor.create(buildClass).readField<Any>(null, StringDecryptor.decodeString(byteArrayOf(), 57))
        if (firstFieldValue == true) {
            logEvent(decodeText(byteArrayOf(), 146), StringDecryptor.decodeString(byteArrayOf(), 89))
            reportEvent(decodeText(byteArrayOf(), 53))
            return true
        }

        // 检测项 4：构建指纹、主机与标签特征
        var matchedFingerprint: String? = null
        for (marker in fingerprintMarkers) {
            if (Build.FINGERPRINT.lowercase(Locale.ROOT).contains(marker)) {
                matchedFingerprint = marker
                break
            }
        }

        if (matchedFingerprint != null) {
            logEvent(decodeText(byteArrayOf(), 223), StringDecryptor.decodeString(byteArrayOf(), 135) + Build.FINGERPRINT)
            reportEvent(decodeText(byteArrayOf(), 180))
            return true
        } else {
            var matchedHost: String? = null
            for (marker in hostMarkers) {
                if (Build.HOST.lowercase(Locale.ROOT).contains(marker)) {
                    matchedHost = marker
                    break
                }
            }

            if (matchedHost != null) {
                logEvent(StringDecryptor.decodeString(byteArrayOf(), 191), decodeText(byteArrayOf(), 37) + Build.HOST)
                reportEvent(StringDecryptor.decodeString(byteArrayOf(), 74))
                return true
            } else if (Build.TAGS.lowercase(Locale.ROOT).contains(StringDecryptor.decodeString(byteArrayOf(), 177))) {
                logEvent(decodeText(byteArrayOf(), 94), StringDecryptor.decodeString(byteArrayOf(), 155) + Build.TAGS)
                reportEvent(StringDecryptor.decodeString(byteArrayOf(), 160))
                return true
            }

            // 检测项 5：再次通过反射读取 Build 字段
            val buildClass2: Class<*> = Build::class.java
            val secondFieldValue = ReflectiveAccessor.create(buildClass2).readField<Any>(null, decodeText(byteArrayOf(), 140))
            if (secondFieldValue == true) {
                logEvent(StringDecryptor.decodeString(byteArrayOf(), 238), StringDecryptor.decodeString(byteArrayOf(), 19))
                reportEvent(decodeText(byteArrayOf(), 100))
                return true
            } else if (BuildFlags.isDebugBuild()) {
                if (DeviceEnvironment.isDebugEnabled()) {
                    logEvent(StringDecryptor.decodeString(byteArrayOf(), 222), StringDecryptor.decodeString(byteArrayOf(), 72))
                    reportEvent(StringDecryptor.decodeString(byteArrayOf(), 211))
                    return true
                } else if (DeviceEnvironment.isFeatureEnabled()) {
                    logEvent(decodeText(byteArrayOf(), 17), StringDecryptor.decodeString(byteArrayOf(), 212))
                    reportEvent(StringDecryptor.decodeString(byteArrayOf(), 241))
                    return true
                } else if (DeviceEnvironment.hasTestKeys()) {
                    logEvent(StringDecryptor.decodeString(byteArrayOf(), 194), decodeText(byteArrayOf(), 87))
                    reportEvent(decodeText(byteArrayOf(), 126))
                    return true
                } else {
                    return false
                }
            } else {
                return false
            }
        }
    }

    /**
     * 依次检查就绪状态、会话审核与设置开关
     */
    fun checkRootFiles(): Boolean {
        if (ReadinessGate.checkReady()) {
            LogFacade.debugFormatted(decodeText(byteArrayOf(), 173), StringDecryptor.decodeString(byteArrayOf(), 23))
            return false
        }

        val repo = Repo.SessionCache.getSession().itemValue
        if (repo != null) {
            if (repo.isAuditEnabled) {
                LogFacade.debugFormatted(StringDecryptor.decodeString(byteArrayOf(), 222), decodeText(byteArrayOf(), 132))
                return false
            }
        }

        val enabled = SettingsReader.getBoolean(StringDecryptor.decodeString(byteArrayOf(), 213), false)
        if (enabled) {
            return true
        } else {
            LogFacade.debugFormatted(StringDecryptor.decodeString(byteArrayOf(), 149), decodeText(byteArrayOf(), 245))
            return false
        }
    }
}
