package app.picker.wheel.adapter

import com.contrarywind.adapter.WheelAdapter

/** The numbers from [minValue] to [maxValue], both included, as wheel items. */
class NumericWheelAdapter(private val minValue: Int, private val maxValue: Int) : WheelAdapter<Int> {
    override fun getItemsCount(): Int = maxValue - minValue + 1

    override fun getItem(index: Int): Int = if (index in 0 until getItemsCount()) minValue + index else 0

    override fun indexOf(item: Int): Int = item - minValue
}
