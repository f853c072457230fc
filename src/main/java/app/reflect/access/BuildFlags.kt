package app.reflect.access

import app.info.AppInfoManager

/** The app's build type, as its app info provider reports it. */
class BuildFlags private constructor() {
    fun getBuildType(): String = AppInfoManager.getInstance().getAppInfoProvider().getBuildType()

    object Transaction2 {
        @JvmStatic
        fun nameOf(flags: BuildFlags): String = flags.getBuildType()
    }

    companion object {
        private val instance = BuildFlags()

        @JvmStatic
        fun getInstance(): BuildFlags = instance

        @JvmStatic
        fun current(): BuildFlags = instance

        @JvmStatic
        fun isDebugBuild(): Boolean = instance.getBuildType() == "debug"

        @JvmStatic
        fun isReleaseBuild(): Boolean = !isDebugBuild()

        @JvmStatic
        fun isEnabled(): Boolean = isDebugBuild()
    }
}
