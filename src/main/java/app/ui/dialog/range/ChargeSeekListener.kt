package app.ui.dialog.range

import android.widget.SeekBar

/** Moves the dialog's value across its range as the bar moves, and shows it. */
class ChargeSeekListener(private val dialog: ChargeLimitDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val range = dialog.range
        dialog.currentValue = range.min + (range.max - range.min) * progress / seekBar.max
        dialog.binding.currentValueText.text = dialog.currentValue.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
