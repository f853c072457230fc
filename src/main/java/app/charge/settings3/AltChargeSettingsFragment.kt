/*
 * Shows a preference screen whose one switch mirrors the isFlagA setting in SettingsStore. The
 * activity title is set once the activity exists, and onCreatePreferences inflates the screen,
 * seeds the switch from the store and installs a click listener that saves the new state and
 * reports it to AnalyticsReporter.
 */
package app.charge.settings3

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.core.net.api.AnalyticsReporter
import app.store.SettingsStore
import app.util.crypto.text.codec.TextDecoder
import com.huandg.charge.R
import com.strings.codec.StringDecoder

class AltChargeSettingsFragment : PreferenceFragmentCompat() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(TextDecoder.decode(byteArrayOf(), 241))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.s4g)
        val pref = findPreference<SwitchPreferenceCompat>(TextDecoder.decode(byteArrayOf(), 88))
        // If no preference matches the key, the block is skipped and the switch stays unbound.
        pref?.apply {
            isChecked = SettingsStore.getInstance().isFlagA
            title = TextDecoder.decode(byteArrayOf(), 250)
            summary = StringDecoder.decode(byteArrayOf(), 1)
            // The switch has already toggled when this listener runs, so isChecked is the new
            // state saved here.
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                SettingsStore.getInstance().isFlagA = isChecked
                if (isChecked) {
                    AnalyticsReporter.sendMessage(TextDecoder.decode(byteArrayOf(), 105))
                } else {
                    AnalyticsReporter.sendMessage(TextDecoder.decode(byteArrayOf(), 116))
                }
                // Returning false leaves the click unconsumed, so the library's default click
                // handling still runs.
                return@OnPreferenceClickListener false
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 141)

        /**
         * Returns a fresh fragment with no arguments set.
         */
        @JvmStatic
        fun newInstance(): AltChargeSettingsFragment {
            return AltChargeSettingsFragment()
        }
    }

}
