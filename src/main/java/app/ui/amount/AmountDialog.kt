/*
 * Asks how much of one food item was eaten and saves that as an eat record. The food arrives
 * serialized in the fragment arguments, and two watchers on the input field keep the parsed amount
 * and a percentage hint current as the user types. The confirm click copies the food's fields, the
 * amount and the view model's eat type into a draft and saves it off the main thread. It then
 * closes the dialog and finishes the host activity, or, without a positive amount, shows a toast
 * and closes with a cancelled result.
 */
package app.ui.amount

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.charge.core.binding.ChargeBaseBinding
import app.charge.loader.AmountViewModel
import app.charge.loader.SaveRecordBlock
import app.charge.model.EatRecord
import app.charge.model.FoodItem
import app.databinding.util.RangeInputFilter
import app.diet.repo.NutritionCalc
import app.text.builder.TextHelper
import app.text.input.keyboard.KeyboardRunnable
import app.text.dot.stripTrailingDot
import app.ui.base2.BindingFragment
import app.ui.util.round
import app.ui.util.setOnThrottledClick
import app.ui.util.showToast
import com.huandg.charge.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AmountDialog() : BindingFragment<ChargeBaseBinding>(R.layout.myl) {
	
	/**
	 * Callers use this constructor to build the dialog, while the empty primary constructor lets
	 * the framework re-create it; args is then read back from the bundle.
	 */
	constructor(args: FoodItem) : this() {
		arguments = bundleOf("args" to args)
	}
	
	// Kept in the arguments, so that a re-created dialog shows the same food
	val args: FoodItem by lazy {
		requireArguments().getSerializable("args") as FoodItem
	}
	
	/**
	 * Scoped to the activity rather than this fragment, so eatType is shared with anything else
	 * using that activity's view model.
	 */
	private val viewModel: AmountViewModel by lazy {
		ViewModelProvider(requireActivity())[AmountViewModel::class.java]
	}
	private var amount: Double = 0.0
	private var draft: EatRecord = EatRecord()
	
	override fun bindViews() {
		
		binding.contentBinding.apply {
			
			actionText.text = args.foodName
			countText.text = args.foodName
			titleText.text = TextHelper.newBuilderWithChar('(')
				.append(args.remark)
				.append(')')
				.toString()
			subtitleText.text = String.format(getString(R.string.irr), args.kcal.toString())
			
			inputField.apply {
				requestFocus()
				postDelayed(KeyboardRunnable(inputField), 300L)
				filters = arrayOf(RangeInputFilter(1f, 2000f, 1))
				addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
					override fun afterTextChanged(s: Editable?) {
						if (!s?.toString().isNullOrEmpty()) {
							// A trailing dot, as in "12.", is stripped before parsing. Clearing
							// the field skips this step, so amount keeps its last non-empty value.
							amount = s.toString().stripTrailingDot().toDouble().round(2)
						}
					}
				})
				addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
						
						// An empty field gives a hint of 0.0 instead of a parse error.
						val percent = if (!s.isNullOrEmpty()) {
							NutritionCalc.percentOf(args.kcal, s.toString().stripTrailingDot().toDouble())
						} else {
							0.0
						}
						
						hintText.text = String.format(getString(R.string.kta), percent.round(2).toString())
					}
					override fun afterTextChanged(s: Editable?) {}
				})
			}
		}
		
		binding.label.setOnThrottledClick {
			if (amount > 0) {
				draft.apply {
					kcal = args.kcal
					foodType = args.foodType
					fat = args.fat
					date = System.currentTimeMillis()
					carbohydrate = args.carbohydrate
					foodName = args.foodName
					protein = args.protein
					// The entered amount goes into totalKcal, while kcal keeps the food's own
					// value.
					totalKcal = amount
					remark = args.remark
					eatType = viewModel.eatType
				}
				
				// The save runs on the Default dispatcher and is not awaited, so the dialog and
				// activity close right after it is launched.
				viewModel.viewModelScope.launch(Dispatchers.Default, block = SaveRecordBlock(draft))
				setResultCode(0)
				dismissAllowingStateLoss()
				requireActivity().finish()
				
			} else {
				showToast(getString(R.string.mv1))
				setResultCode(Activity.RESULT_CANCELED)
				dismissAllowingStateLoss()
			}
		}
		
		binding.icon.setOnThrottledClick {
			setResultCode(Activity.RESULT_CANCELED)
			dismissAllowingStateLoss()
		}
	}
}
