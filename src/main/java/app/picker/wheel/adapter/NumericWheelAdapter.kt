package app.picker.wheel.adapter

import com.contrarywind.adapter.WheelAdapter

/** The numbers from [minValue] to [maxValue], both included, as wheel items. */
class NumericWheelAdapter(val minValue: Int, val maxValue: Int) : WheelAdapter<Int>
