/*
 * Shows a settings screen with two switches, each tied to a flag in SettingsStore.
 * onCreatePreferences loads the preference XML and retitles two categories. It then reads each
 * switch's starting state from the store and attaches a click listener that writes the switch's
 * new state back to its flag. onActivityCreated sets the host activity's title and sends one
 * message through AnalyticsReporter. Each read and write gets the store again through
 * SettingsStore.create().
 */
package app.charge.settings

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.store.SettingsStore
import app.core.net.api.AnalyticsReporter
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder.decodeString

class ChargeSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        @JvmField
        val DEFAULT_TAG: String = decodeString(byteArrayOf(), 65)

        @JvmStatic
        fun newInstance(): app.charge.settings2.SettingsFragment {
            return app.charge.settings2.SettingsFragment()
        }

        /**
         * The switch has already toggled when this runs, so isChecked holds the new state, and a
         * missing switch stores false. Returning false leaves the click unconsumed, so the
         * preference's default click handling still runs.
         */
        private fun onFirstSwitchChanged(switchPreference: SwitchPreferenceCompat?, preference: Preference): Boolean {
            val isChecked = switchPreference?.isChecked ?: false
            SettingsStore.create().isFlagD = isChecked
            return false
        }

        /**
         * Works like onFirstSwitchChanged, but writes flag A.
         */
        private fun onSecondSwitchChanged(switchPreference: SwitchPreferenceCompat?, preference: Preference): Boolean {
            val isChecked = switchPreference?.isChecked ?: false
            SettingsStore.create().isFlagA = isChecked
            return false
        }
    }

    /**
     * Both switch keys are recomputed on every access, not cached.
     */
    private val firstSwitchKey: String
        get() = decodeString(byteArrayOf(), 65)

    private val secondSwitchKey: String
        get() = decodeString(byteArrayOf(), 166)

    override fun onCreatePreferences(savedInstanceState: android.os.Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.u2z)
        findPreference<PreferenceCategory>(decodeText(byteArrayOf(), 238))?.setTitle(decodeString(byteArrayOf(), 175))
        findPreference<PreferenceCategory>(decodeString(byteArrayOf(), 107))?.setTitle(decodeString(byteArrayOf(), 218))

        val firstSwitch = findPreference<SwitchPreferenceCompat>(firstSwitchKey)
        // Setting the switch from the stored flag before the listener is attached makes the screen
        // open in step with SettingsStore.
        firstSwitch?.isChecked = SettingsStore.create().isFlagD
        firstSwitch?.setOnPreferenceClickListener { preference -> 
            onFirstSwitchChanged(firstSwitch, preference)
        }
        firstSwitch?.title = decodeText(byteArrayOf(), 43)

        val secondSwitch = findPreference<SwitchPreferenceCompat>(secondSwitchKey)
        secondSwitch?.isChecked = SettingsStore.create().isFlagA
        secondSwitch?.setOnPreferenceClickListener { preference -> 
            onSecondSwitchChanged(secondSwitch, preference)
        }
        secondSwitch?.title = decodeText(byteArrayOf(), 178)
    }

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs only after the activity exists, so there is a host whose title can be set.
        activity?.title = decodeString(byteArrayOf(), 157)
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 244))
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }
}
