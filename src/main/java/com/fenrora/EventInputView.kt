/*
 * This view inflates an event-name input layout into itself and passes button taps to one
 * caller-supplied handler as an int code. The secondary button always reaches the handler. The
 * primary button reaches it only when the name is not blank. Callers read the entered text through
 * daysEventName and reset it with clearEventName.
 */
package com.fenrora

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.context.AppContext
import app.core.view.databinding.EventInputBinding
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class EventInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null
) : LinearLayout(context, attrs) {
    /**
     * Because attachToRoot is true, the inflated layout is added as a child of this view.
     */
    private val binding =
        DataBindingUtil.inflate<EventInputBinding>(LayoutInflater.from(context), R.layout.j29, this, true)
    /**
     * This defaults to a no-op, so taps made before setClickEvent is called are ignored.
     */
    private var clickHandler: (Int)-> Unit = {}
    val daysEventName
        get() = binding.eventNameInput.text.toString()
    fun setClickEvent(handler: (Int)-> Unit) {
        clickHandler = handler
    }
    fun clearEventName() {
        binding.eventNameInput.setText("")
    }

    init {
        binding.secondaryButton.setOnClickListener { view ->
            clickHandler(EVENT_SECONDARY)
        }
        binding.primaryButton.setOnClickListener { view ->
            if (binding.eventNameInput.text.toString().isBlank()) {
                AppContext.showMessage(
                    NativeStringDecoder.decodeString(byteArrayOf(), 36)
                )
                return@setOnClickListener
            }
            clickHandler(EVENT_PRIMARY)
        }
    }
    companion object {
        /**
         * These are the codes passed to clickHandler to tell the two buttons apart.
         */
        const val EVENT_SECONDARY = 0
        const val EVENT_PRIMARY = 1
    }
}
