/*
 * Shows a screen with two text lines decoded at runtime and holds a fallback chain of intents for
 * opening a system settings page. The binding is inflated for the base class. The texts are filled
 * once the host activity has been created. The view model comes from a provider scoped to the host
 * activity, so it is shared with other fragments of that activity. Each launch option is an object
 * behind one small interface that reports success as a boolean, which lets the caller move on to
 * the next option.
 */
package app.charge.ui.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.charge.databinding.ChargeStatusBinding3
import app.core.viewmodel.BaseBindingFragment
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class BackgroundSettingsFragment : BaseBindingFragment<ChargeStatusBinding3>() {
    /**
     * One launch option returns true only when an activity was actually started, and false on any
     * failure.
     */
    interface IntentAttempt {
        fun tryLaunch(context: Context): Boolean
    }

    /**
     * Lazy, so requireActivity() runs only on first use, after the fragment is attached. Asking
     * the activity's provider returns the same instance that other fragments of that activity get.
     */
    private val viewModel: BackgroundSettingsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BackgroundSettingsViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ChargeStatusBinding3 {
        val binding = ChargeStatusBinding3.inflate(inflater, group, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both texts are decoded again each time this callback runs, so a recreated fragment sets
        // them afresh.
        binding.primaryText.text = decodeText(byteArrayOf(), 240)
        binding.secondaryText.text = decodeText(byteArrayOf(), 135)
    }

    // Tries each launch in order and stops at the first one that succeeds.
    private fun openDeviceSettings(context: Context) {
        listOf<IntentAttempt>(
            object : IntentAttempt {
                override fun tryLaunch(context: Context): Boolean {
                    // Explicit component target: per setClassName(String, String), the first
                    // decoded value is the package name and the second is the class name.
                    val intent = Intent().apply {
                        setClassName(
                            decodeText(byteArrayOf(), 88),
                            NativeStringDecoder.decodeString(byteArrayOf(), 166)
                        )
                    }

                    // Any exception from startActivity, such as ActivityNotFoundException when the
                    // component does not exist, becomes false, so the loop goes on to the next
                    // option instead of crashing.
                    return try {
                        startActivity(intent)
                        true
                    } catch (err: Exception) {
                        false
                    }
                }
            },
            object : IntentAttempt {
                override fun tryLaunch(context: Context): Boolean {
                    val intent = Intent().apply {
                        setClassName(
                            decodeText(byteArrayOf(), 200),
                            decodeText(byteArrayOf(), 144)
                        )
                    }

                    return try {
                        startActivity(intent)
                        true
                    } catch (err: Exception) {
                        false
                    }
                }
            },
            object : IntentAttempt {
                override fun tryLaunch(context: Context): Boolean {
                    // The last option targets an action string rather than a fixed component, so
                    // whichever activity handles that action can receive it.
                    val intent = Intent(decodeText(byteArrayOf(), 44))
                    return try {
                        startActivity(intent)
                        true
                    } catch (err: Exception) {
                        false
                    }
                }
            }
        ).also { attempts ->
            for (attempt in attempts) {
                // If every attempt returns false, the loop ends with nothing launched and no error
                // raised.
                if (attempt.tryLaunch(context)) break
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BackgroundSettingsFragment {
            // Empty arguments bundle, because this fragment reads no arguments.
            val args = Bundle()
            return BackgroundSettingsFragment().also {
                it.arguments = args
            }
        }
    }
}
