/*
 * Lets the user pick a labeled item from a four-column grid and type an amount, then saves both as
 * a RecordEntry through RecordManager and closes the activity. setupViews fills the grid and
 * preselects the first default item before listeners are attached. The chosen label lives in
 * amount: each grid click overwrites it, and submit reads it. A global layout listener keeps the
 * bottom panel's bottom margin equal to the height hidden by the soft keyboard. Empty or
 * unparsable input clears the field and shows a message instead of saving.
 */
package app.charge.chart

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.context.AppContext
import app.core.net.api.AnalyticsReporter
import app.charge.databinding.FragmentFillBinding
import app.charge.adapter2.IconTextProvider
import app.display.util.RecordManager
import app.drawable.items.CountedLabel
import app.drawable.items.RecordEntry
import app.core.viewmodel.BaseBindingFragment
import com.x.q.NativeStringDecoder
import com.guard.text.StringGuard
import java.math.BigDecimal

class ChargeFillFragment : BaseBindingFragment<FragmentFillBinding>() {

    /**
     * Holds the selected item's label, not the typed number. It starts empty and is set from the
     * first default item during setup.
     */
    private var amount: String = ""
    private val adapter by lazy { IconTextProvider() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFillBinding =
        FragmentFillBinding.inflate(inflater, container, false)

    override fun setupViews() {
        setupToolbar()
        // Runs after setupToolbar, so the click listener attaches to an adapter that already holds
        // its list.
        bindListeners()
    }

    private fun setupToolbar() {
        binding.titleBar.apply {
            setTitle(StringGuard.decode(byteArrayOf(), 106), com.huandg.charge.R.color.jzg)
            setBackColor(com.huandg.charge.R.color.jzg)
            applyBackColor(com.huandg.charge.R.color.ice)
            setClickActions({ requireActivity().finish() })
        }
        showKeyboard()

        RecordManager.installDecimalFilter(binding.input)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        adapter.setList(RecordManager.getDefaultItems())
        // Indexing [0] throws if RecordManager.getDefaultItems() returns an empty list.
        val first = RecordManager.getDefaultItems()[0]
        amount = first.label
        bindRecord(first)
    }

    private fun showKeyboard() {
        binding.bottomPanel.requestFocus()
        val imm =
            requireContext().getSystemService(StringGuard.decode(byteArrayOf(), 106)) as
                InputMethodManager
        imm.showSoftInput(binding.bottomPanel, 0)
    }

    private fun bindListeners() {
        activity?.window?.let { window ->
            binding.input.viewTreeObserver.addOnGlobalLayoutListener {
                onGlobalLayout(window)
            }
        }

        adapter.setOnItemClickListener { itemAdapter, view, position ->
            val data = itemAdapter.data[position] as CountedLabel
            amount = data.label
            bindRecord(data)
        }

        binding.submitButton.setOnClickListener {
            onSubmitClick(binding)
        }
    }

    // Keeps the bottom panel above the soft keyboard
    private fun onGlobalLayout(window: Window) {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = window.decorView.rootView.height
        // A screen 2000 px tall with the visible frame ending at 1200 gives an 800 px margin. With
        // the keyboard hidden, r.bottom equals the height and the margin drops to 0.
        val keypadHeight = screenHeight - r.bottom
        setBottomMargin(keypadHeight)
    }

    private fun onSubmitClick(binding: FragmentFillBinding) {
        val text = binding.input.text.toString()
        if (text.isNotEmpty()) {
            try {
                val value = text.toDouble()
                // The double keeps its binary value, and HALF_UP rounds it to one decimal place.
                // For example, 2.25 becomes 2.3. Unparsable text such as "abc" throws inside the
                // try block and ends in clearInput.
                val decimal = (BigDecimal(value)).setScale(1, BigDecimal.ROUND_HALF_UP)

                val record = RecordEntry(
                    amount = amount,
                    totalAmount = decimal,
                    timeMillis = System.currentTimeMillis(),
                    dateText = RecordManager.formatNow(StringGuard.decode(byteArrayOf(), 133)),
                    timeText = RecordManager.formatNow(NativeStringDecoder.decodeString(byteArrayOf(), 222)),
                    greenDate = RecordManager.currentDateParts()[0],
                    grayDate = RecordManager.currentDateParts()[1]
                )
                RecordManager.addRecord(record)
                AnalyticsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 174))
                // The activity closes only after both calls above return. If either throws, the
                // catch block clears the input instead.
                requireActivity().finish()
            } catch (e: Exception) {
                clearInput()
            }
        } else {
            clearInput()
        }
    }

    private fun bindRecord(data: CountedLabel) {
        binding.amountView.text = amount
        // The item's count field is used as a drawable resource id.
        binding.iconView.setImageResource(data.count)
    }

    private fun setBottomMargin(margin: Int) {
        val lp = (binding.bottomPanel.layoutParams as ConstraintLayout.LayoutParams)
        lp.bottomMargin = margin
        // Assigning the params back makes the new margin take effect on the next layout.
        binding.bottomPanel.layoutParams = lp
    }

    /**
     * Shared by both failure paths of onSubmitClick.
     */
    private fun clearInput() {
        binding.input.setText("")
        AppContext.showMessage(
            StringGuard.decode(
                byteArrayOf(),
                178
            )
        )
    }

    /**
     * This fragment loads nothing here, because all of its data is set up in setupViews.
     */
    override fun initData() {
    }
}
