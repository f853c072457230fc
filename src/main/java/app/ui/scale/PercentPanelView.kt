package app.ui.scale

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/** The font-scale pages' custom-scale panel: picks a percent and hands it to the callback; cancel hands 0. */
class PercentPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var callback: (Int) -> Unit = {}
    private val label = TextView(context)
    private val seekBar = SeekBar(context).apply { max = 200; progress = 100 }

    init {
        orientation = VERTICAL
        label.text = "100%"
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (progress < 1) { bar.progress = 1; return }
                label.text = "$progress%"
            }
            override fun onStartTrackingTouch(bar: SeekBar) = Unit
            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
        addView(label)
        addView(seekBar)
        addView(Button(context).apply { setText(android.R.string.ok); setOnClickListener { callback(seekBar.progress) } })
        addView(Button(context).apply { setText(android.R.string.cancel); setOnClickListener { callback(0) } })
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }
}
