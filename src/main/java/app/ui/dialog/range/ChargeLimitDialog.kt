/*
 * Shows a full-screen dialog for choosing a value within a ChargeRange, labelling the scale and
 * handing the chosen value on when it is confirmed.
 */
package app.ui.dialog.range

import android.view.ViewGroup.LayoutParams
import app.databinding5.ChargeBinding
import app.ui.base2.BindingFragment
import com.huandg.charge.R

class ChargeLimitDialog(val range: ChargeRange) :
    BindingFragment<ChargeBinding.ChargeLimitBinding>(R.layout.m53) {
    /**
     * Starts at the range minimum; the confirm listener submits whatever value this holds at click
     * time.
     */
    var currentValue: Int = range.min
    override fun bindViews() {
        binding.seekBar.setOnSeekBarChangeListener(ChargeSeekListener(this))
        binding.minText.text = range.min.toString()
        // The midpoint uses integer division, so min 10 and max 25 show 17.
        binding.midText.text = ((range.max + range.min) / 2).toString()
        binding.maxText.text = range.max.toString()
        binding.currentValueText.text = currentValue.toString()
        binding.labelText.text = range.label
        binding.unitText.text = range.unit
        binding.confirmButton.setOnClickListener(DismissClickListener(this))
    }

    override fun getDialogWidth(): Int {
        return LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return LayoutParams.MATCH_PARENT
    }
}
