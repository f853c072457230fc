/*
 * Builds a settings screen from an XML preference resource, sets every category and item title
 * from decoded strings, and reports screen views and toggle changes through AnalyticsReporter.
 * Each switch shows as on while a timestamp in SettingsStore is within 24 hours of now; turning a
 * switch on stores the current time and turning it off stores 0. The two checkboxes share this
 * fragment's onPreferenceClick, which compares the clicked key with decoded keys and opens a route
 * through RouteNavigator. A small view cache backs findCachedView and is emptied in onDestroyView.
 */
package app.charge.settings2

import android.os.Bundle
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.charge.ui.binding.RouteNavigator
import app.store.SettingsStore
import app.core.net.api.AnalyticsReporter
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
    /**
     * Maps view ids to views already found in the current view hierarchy; it must be cleared
     * whenever that hierarchy is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        activity?.setTitle(NativeStringDecoder.decodeString(byteArrayOf(), 42))
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 97))
    }

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.gw1)
        // Set the title for the first category
        val firstCategory = findPreference<PreferenceCategory>(decodeText(byteArrayOf(), 164))
        firstCategory?.setTitle(decodeText(byteArrayOf(), 122))

        // Set the title for the second category
        val secondCategory = findPreference<PreferenceCategory>(NativeStringDecoder.decodeString(byteArrayOf(), 32))
        secondCategory?.setTitle(NativeStringDecoder.decodeString(byteArrayOf(), 172))

        // Set up the primary switch
        val firstSwitch = findPreference<SwitchPreferenceCompat>(getPrimarySwitchKey())
        // Checked when the stored time is at most 86,400,000 ms from now: stored 3 hours ago gives
        // 10,800,000 and the switch is on, while a stored 0 gives a difference of decades and it
        // is off. abs also lets a time up to 24 hours ahead count as on.
        firstSwitch?.isChecked = abs(System.currentTimeMillis() - SettingsStore.instance.timestampE) <= TimeUnit.HOURS.toMillis(24)
        firstSwitch?.title = decodeText(byteArrayOf(), 91)

        // Set up the first checkbox
        val firstCheckbox = findPreference<CheckBoxPreference>(getFirstCheckboxKey())
        firstCheckbox?.onPreferenceClickListener = this
        firstCheckbox?.title = NativeStringDecoder.decodeString(byteArrayOf(), 96)

        // Set up the secondary switch
        val secondaryEnabledPref = findPreference<SwitchPreferenceCompat>(getSecondarySwitchKey())
        // Same 24-hour window as the primary switch, but measured from timestampC.
        secondaryEnabledPref?.isChecked = abs(System.currentTimeMillis() - SettingsStore.instance.timestampC) <= TimeUnit.HOURS.toMillis(24)
        secondaryEnabledPref?.title = decodeText(byteArrayOf(), 94)

        // Set up the secondary checkbox
        val secondaryCheckbox = findPreference<CheckBoxPreference>(getSecondCheckboxKey())
        secondaryCheckbox?.onPreferenceClickListener = this
        secondaryCheckbox?.title = NativeStringDecoder.decodeString(byteArrayOf(), 248)

        // Click handling of the primary switch
        firstSwitch?.onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
            if (firstSwitch?.isChecked == true) {
                // The listener is called after the switch has toggled itself, so isChecked already
                // holds the new state; on records the current time, off records 0.
                SettingsStore.instance.timestampE = System.currentTimeMillis()
                AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 6))
            } else {
                SettingsStore.instance.timestampE = 0
                AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 86))
            }
            // Returning false leaves the click unconsumed, so the preference's default click
            // handling still runs.
            false
        }
        // Click handling of the secondary switch
        secondaryEnabledPref?.setOnPreferenceClickListener {
            if (secondaryEnabledPref?.isChecked == true) {
                // Writes through setTimestampG, not the timestampC field read when the screen is
                // built.
                SettingsStore.instance.setTimestampG(System.currentTimeMillis())
                AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 12))
            } else {
                SettingsStore.instance.setTimestampG(0)
                AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 145))
            }
            false
        }
    }

    private fun getPrimarySwitchKey(): String = NativeStringDecoder.decodeString(byteArrayOf(), 107)

    private fun getFirstCheckboxKey(): String = decodeText(byteArrayOf(), 177)

    private fun getSecondCheckboxKey(): String = NativeStringDecoder.decodeString(byteArrayOf(), 176)

    private fun getSecondarySwitchKey(): String = NativeStringDecoder.decodeString(byteArrayOf(), 157)

    /**
     * A key that matches neither decoded key, or a null preference, does nothing; navigation also
     * needs an attached context.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        val key = preference?.key
        if (key == NativeStringDecoder.decodeString(byteArrayOf(), 104)) {
            context?.let { RouteNavigator.navigateWithString(it, decodeText(byteArrayOf(), 209), NativeStringDecoder.decodeString(byteArrayOf(), 117)) }
        } else if (key == decodeText(byteArrayOf(), 56)) {
            context?.let {
                RouteNavigator.navigateWithString(
                    it,
                    NativeStringDecoder.decodeString(byteArrayOf(), 215),
                    NativeStringDecoder.decodeString(byteArrayOf(), 196)
                )
            }
        }
        // Always false, so the click is never marked as handled here.
        return false
    }

    companion object {
        @JvmField
        val tag: String = NativeStringDecoder.decodeString(byteArrayOf(), 94)

        @JvmStatic
        fun create() = SettingsFragment()
    }

    fun findCachedView(key: Int): View? {
        viewCache[key]?.let { return it }
        // Returns null without caching when the fragment has no view yet or the id is not found,
        // so a later call tries the lookup again.
        val found = view?.findViewById<View>(key) ?: return null
        viewCache[key] = found
        return found
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the cache from returning views of a destroyed hierarchy after the
        // view is recreated.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
