/*
 * Shows a settings screen that inflates its own binding, ties a switch to a dismissal preference
 * and fills a recycler list with three text sections. createBinding assigns the binding and syncs
 * the switch before returning it. Each section's loadText fetches the remote config, picks its
 * banner config, and only then calls the section's describe. The sections report the agreement
 * state, a stored session setting and the latest usage sample.
 */
package app.assets.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.net.api.AppSdk
import app.ads.config.AppConfig
import app.ads.config.RemoteConfig
import app.account.model.AppConfig as BannerConfig
import databinding.BaseBinding
import app.core.net.api.prefs.ActivityPrefs
import app.cache.session.SessionCache
import app.storage.usage.UsageTracker
import app.util.crypto.text.strings.decodeText
import app.text.builder.TextHelper as TimeFormatter
import com.guard.strings.StringDecryptor
import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic

class SettingsFragment : BaseFragment()  {
    /**
     * Assigned only in createBinding; getRecyclerView and setupSwitch read it, so calling either
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseBinding

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment().apply {
                // Attaches an empty Bundle, so arguments is non-null but holds no keys.
                arguments = Bundle().apply {}
            }
        }
    }

    private fun onSwitchChanged(button: CompoundButton, z: Boolean) {
        // Saves the new checked state as the dismissal flag; the button argument is not used.
        ActivityPrefs.setDismissed(z)
    }

    fun setupSwitch() {
        with(binding) {
            // The stored state is applied before the listener is attached, so this initial sync
            // does not write back to the preference.
            dismissSwitch.isChecked = ActivityPrefs.isDismissed()
            dismissSwitch.setOnCheckedChangeListener { button, z -> onSwitchChanged(button, z) }
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        binding = BaseBinding.inflate(inflater, container, false)
        setupSwitch()
        return binding
    }

    override suspend fun loadSections(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>(2)
        // The order of these calls sets the list order: info, status, then time.
        addItem(list, InfoSection())
        addItem(list, StatusSection())
        addItem(list, TimeSection())
        return list
    }

    internal class InfoSection : BaseSection(decodeText(byteArrayOf(), 161)) {
        override suspend fun describe(config: AppConfig, banner: BannerConfig): CharSequence {
            return AppSdk.isAgreed().toString()
        }
    }

    internal class TimeSection : BaseSection(StringDecryptor.decrypt(byteArrayOf(), 37)) {
        override suspend fun describe(config: AppConfig, banner: BannerConfig): CharSequence =
            UsageTracker.instance.getLatestSample()?.toString().toString()

        fun formatTime(timestamp: Long): String {
            return TimeFormatter.formatTimestamp(timestamp, SimpleDateFormat(decodeText(byteArrayOf(), 73)))
        }
    }

    internal abstract class SectionProvider<F>(label: CharSequence) :
        TextItemBase(label) {
        // Falls back to a placeholder text when the config or the section's value is missing.
        override suspend fun loadText(): CharSequence {
            val config = RemoteConfig.getService()
                ?: return decodeText(byteArrayOf(), 196)
            val value = select(config)
                ?: return decodeText(byteArrayOf(), 0)
            // select has already returned non-null here, so describe never receives a null value.
            return describe(config, value)
        }

        abstract suspend fun describe(
            config: AppConfig,
            value: F
        ): CharSequence

        abstract fun select(config: AppConfig): F?
    }

    internal abstract class BaseSection(label: CharSequence) :
        SectionProvider<BannerConfig>(label) {
        /**
         * Fixes the selected value to the banner config, which reaches subclasses as the banner
         * parameter; InfoSection and TimeSection ignore both parameters.
         */
        override fun select(config: AppConfig): BannerConfig? = config.getBannerConfig()
    }

    internal class StatusSection : BaseSection(StringDecryptor.decrypt(byteArrayOf(), 173)) {
        /**
         * Falls back to a fixed decoded text when there are no settings or no stored value;
         * appending the empty string turns the result into a String.
         */
        override suspend fun describe(config: AppConfig, banner: BannerConfig): CharSequence = (SessionCache.get().getSettings()?.storedValueOrDefault ?: StringDecryptor.decrypt(byteArrayOf(), 10)) + ""
    }

}
