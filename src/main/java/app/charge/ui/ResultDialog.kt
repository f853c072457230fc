/*
 * Shows one eat record as a dialog fragment and lets the user change its total amount. The record
 * comes in through a MealSlot kept in the fragment arguments. The amount field updates the
 * percentage view on every keystroke and keeps the rounded value in principal. Confirm, save and
 * close each set result code 0 and dismiss the dialog; confirm and save also go through the
 * activity-scoped AmountViewModel.
 */
package app.charge.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.charge.databinding.dialog.DialogBinding
import app.diet.repo.NutritionCalc
import app.charge.model.MealSlot
import app.charge.loader.AmountViewModel
import app.text.input.keyboard.KeyboardRunnable
import app.text.dot.stripTrailingDot
import app.ui.base2.BindingFragment
import app.core.viewmodel.AppContextHolder
import app.common.base.context.Logger2
import app.common.resources.ResourceUtils
import app.databinding.util.RangeInputFilter
import app.ui.util.round
import app.ui.util.setOnThrottledClick
import app.ui.util.showToast
import app.util.crypto.strings.codec.StringDecoder
import com.huandg.charge.R

class ResultDialog() :
    BindingFragment<DialogBinding>(R.layout.a6y) {

    /**
     * This constructor is for callers only, and the framework re-creates the dialog through the
     * no-argument one.
     */
    constructor(args: MealSlot) : this() {
        arguments = bundleOf("args" to args)
    }

    // Kept in the arguments, so that a re-created dialog shows the same record
    val args: MealSlot by lazy {
        // Throws if the arguments or the "args" entry are missing.
        requireArguments().getSerializable("args") as MealSlot
    }

    /**
     * Scoped to the activity, so this dialog and any other fragment of that activity share one
     * instance.
     */
    val viewModel: AmountViewModel by lazy {
        ViewModelProvider(requireActivity())[AmountViewModel::class.java]
    }

    // Amount entered by the user, rounded to two decimals; used by the save button.
    var principal: Double = 0.00

    override fun onViewReady() {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 85) + args.record.eatType + StringDecoder.decode(byteArrayOf(), 148) + args.record.recordId + " ")

        binding.views.titleView.text = args.record.foodName
        binding.views.nameView.text = args.record.foodName
        binding.views.remarkView.text = "(${args.record.remark})"
        binding.views.irrView.text = ResourceUtils.getFormattedString(R.string.irr, args.record.kcal.toString())
        // The text is set before the listeners are added, so principal stays 0.0 until the user
        // edits the field.
        binding.views.amountInput.setText(args.record.totalKcal.toString())
        val lyc =
            NutritionCalc.percentOf(args.record.kcal, args.record.totalKcal)
        binding.views.lycView.text = ResourceUtils.getFormattedString(R.string.lyc,
            lyc.round(2).toString()
        )

        with(binding.views.amountInput){
            requestFocus()
            // Posted 300 ms later, after requestFocus has given the field focus.
            postDelayed(KeyboardRunnable(this), 300)
            filters = arrayOf(RangeInputFilter(1f, 2000f, 1))
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        if (s.isNotEmpty()) {
                            // Clearing the field leaves principal at its last non-empty value.
                            // stripTrailingDot lets partial input such as "12." parse as 12.0.
                            principal = s.toString().stripTrailingDot().toDouble().round(2)
                        }
                    }
                }
            })

            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty input shows a percentage of 0.0 rather than parsing an empty string.
                    val targetLyc =
                        if (s?.isNotEmpty() == true){
                            NutritionCalc.percentOf(args.record.kcal, s.toString().stripTrailingDot().toDouble())
                        } else  0.0

                    binding.views.lycView.text = ResourceUtils.getFormattedString(R.string.lyc, targetLyc.round(2).toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        setOnThrottledClick(binding.confirm) {
            // Confirm sends only the record id, so any amount typed into the field is ignored.
            viewModel.confirmRecord(args.record.recordId)
            setResultCode(0)
            dismissAllowingStateLoss()
        }

        setOnThrottledClick(binding.save) {
            if (principal > 0) {
                // Writes the new amount into the record held by this fragment before it is passed
                // to saveRecord.
                args.record.totalKcal = principal
                viewModel.saveRecord(args.record)
                setResultCode(0)
                dismissAllowingStateLoss()
            } else {
                // A zero amount, the value when nothing was typed, shows a toast and dismisses
                // without saving.
                showToast(AppContextHolder.application.resources.getString(R.string.mv1))
                setResultCode(0)
                dismissAllowingStateLoss()
            }
        }

        setOnThrottledClick(binding.close) {
            setResultCode(0)
            dismissAllowingStateLoss()
        }
    }


}
