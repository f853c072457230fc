package app.device.info.system.profile

import android.os.Build

/** The running system's profile, named by its build display id (see TextHelper.equalsOtherValue). */
class SystemProfile private constructor(private val name: String) {
    object Transaction2 {
        @JvmStatic
        fun nameOf(profile: SystemProfile): String = profile.name
    }

    companion object {
        @JvmStatic
        fun current(): SystemProfile = SystemProfile(Build.DISPLAY)
    }
}
