/*
 * Decides whether a package name should be flagged by combining list membership with environment
 * probes from EmulatorDetector. Eight lists each back a membership test, and most also have a
 * getter. shouldFlagPackage first consults two global probes that end the decision early. It then
 * takes the first category the name belongs to, in a fixed order, and returns that category's
 * combination of probes. A name in no list falls through to the emulator probes alone. The lists
 * are read-only after initialization, and the init block logs once when the object is first
 * touched.
 */
package app.security.checks

import android.content.Context
import app.net.logging.facade.LogFacade
import app.reflect.access.BuildFlags
import app.reflect.access.EmulatorDetector
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object SuspiciousAppFilter {

    private val trustedInstallerPackages: List<String> = listOf()
    private val rootManagerPackages: List<String> = listOf()
    private val emulatorPackages: List<String> = listOf()
    private val hookFrameworkPackages: List<String> = listOf()
    private val debugToolPackages: List<String> = listOf()
    private val cloneAppPackages: List<String> = listOf()
    private val knownMarketPackages: List<String> = listOf(
        NativeStringDecoder.decodeString(byteArrayOf(),7),
        decodeText(byteArrayOf(),233)
    )

    private val blockedPackages: List<String> = listOf()

    /**
     * The init block runs once, on first access to the object, so this log line is written before
     * any lookup returns.
     */
    init {
        LogFacade.errorFormatted(
            decodeText(byteArrayOf(),165),
            decodeText(byteArrayOf(),2)
        )
    }

    fun getTrustedInstallerPackages(): List<String> = trustedInstallerPackages

    fun getRootManagerPackages(): List<String> = rootManagerPackages

    fun getEmulatorPackages(): List<String> = emulatorPackages

    fun getHookFrameworkPackages(): List<String> = hookFrameworkPackages

    fun getDebugToolPackages(): List<String> = debugToolPackages

    fun getCloneAppPackages(): List<String> = cloneAppPackages

    /**
     * indexOf returns -1 when the name is absent, so each of these tests is an exact,
     * case-sensitive linear scan.
     */
    fun isTrustedInstallerPackage(packageName: String): Boolean =
        trustedInstallerPackages.indexOf(packageName) != -1

    fun isRootManagerPackage(packageName: String): Boolean =
        rootManagerPackages.indexOf(packageName) != -1

    fun isEmulatorPackage(packageName: String): Boolean =
        emulatorPackages.indexOf(packageName) != -1

    fun isHookFrameworkPackage(packageName: String): Boolean =
        hookFrameworkPackages.indexOf(packageName) != -1

    fun isDebugToolPackage(packageName: String): Boolean =
        debugToolPackages.indexOf(packageName) != -1

    fun isCloneAppPackage(packageName: String): Boolean =
        cloneAppPackages.indexOf(packageName) != -1

    fun isBlockedPackage(packageName: String): Boolean =
        blockedPackages.indexOf(packageName) != -1

    fun isMarketPackage(packageName: String): Boolean =
        knownMarketPackages.indexOf(packageName) != -1

    fun getKnownMarketPackages(): List<String> = knownMarketPackages

    fun getBlockedPackages(): List<String> = blockedPackages

    fun shouldFlagPackage(context: Context, packageName: String): Boolean {
        val detector = EmulatorDetector

        // The order of these two probes matters: a matched system property returns false before
        // the reflective-access probe runs, and that overrides every category below.
        if (detector.isSystemPropertyMatched()) return false
        // Reflective access flags every package, whatever its name.
        if (detector.hasReflectiveAccess()) return true

        // when takes the first true branch, so a name in several lists follows only the earliest.
        // For example, a name in both the root-manager and market lists uses the root-manager
        // rule.
        return when {
            isTrustedInstallerPackage(packageName) ->
                detector.isEmulatorByBuildInfo() || detector.isEmulatorBuild()

            isRootManagerPackage(packageName) ->
                detector.isNotRooted() || !detector.isAltStoreInstall(context)

            isEmulatorPackage(packageName) ->
                detector.isNotRooted() || !detector.isInstalledFromStore(context)

            isHookFrameworkPackage(packageName) ->
                detector.isNotRooted() || !detector.isKnownStoreInstall(context)

            isDebugToolPackage(packageName) ->
                detector.isNotRooted() || !detector.isInstalledFromAppStore(context)

            // Unlike its neighbours, this rule checks the build flag instead of isNotRooted, so
            // any non-release build flags a clone-app package.
            isCloneAppPackage(packageName) ->
                !BuildFlags.isReleaseBuild() || !detector.isInstalledFromKnownStore(context)

            // All three probes are ORed here, so any one of them is enough to flag a market
            // package.
            isMarketPackage(packageName) ->
                detector.isNotRooted() || detector.isEmulatorBuild() || detector.isEmulatorByBuildInfo()

            // Blocked packages use the installer check, while the else branch below repeats the
            // trusted-installer rule of the two emulator probes.
            isBlockedPackage(packageName) ->
                detector.isEmulatorByBuildInfo() || !detector.isAllowedInstaller(context)

            else ->
                detector.isEmulatorByBuildInfo() || detector.isEmulatorBuild()
        }
    }
}
