/*
 * Binds a single switch on a preference screen to the isFlagB setting of SettingsStore. After the
 * activity is created the fragment sets its title; onCreatePreferences inflates the layout, checks
 * the switch from the stored flag, and on each click writes the switch state back and sends one of
 * two analytics messages depending on it.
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

class ChargeSettingsFragment : PreferenceFragmentCompat() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 23))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.ovf)
        val pref = findPreference<SwitchPreferenceCompat>(TextDecoder.decode(byteArrayOf(), 146))
        // A missing preference for the key yields null, and then nothing here is applied.
        pref?.apply {
            isChecked = SettingsStore.getInstance().isFlagB
            title = TextDecoder.decode(byteArrayOf(), 104)
            summary = TextDecoder.decode(byteArrayOf(), 85)
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The listener fires after the toggle, so this stores the state the user just
                // chose.
                SettingsStore.getInstance().isFlagB = isChecked
                if (isChecked) {
                    AnalyticsReporter.sendMessage(TextDecoder.decode(byteArrayOf(), 126))
                } else {
                    AnalyticsReporter.sendMessage(TextDecoder.decode(byteArrayOf(), 134))
                }
                // False lets the library keep processing the click after this listener.
                return@OnPreferenceClickListener false
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 131)

        /**
         * Builds a fragment without an arguments bundle.
         */
        @JvmStatic
        fun newInstance(): ChargeSettingsFragment {
            return ChargeSettingsFragment()
        }
    }
}
