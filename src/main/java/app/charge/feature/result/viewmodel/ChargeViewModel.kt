package app.charge.feature.result.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.charge.ui.base.BaseStateViewModel

// 结果页视图模型：结果页用基类的状态；清理页的步骤屏读它的总量（字节）并记下页面的事件键。
class ChargeViewModel : BaseStateViewModel() {

    private val total = MutableLiveData<Long>()

    var label: String = ""
        private set

    fun setLabel(value: String) {
        label = value
    }

    fun getTotal(): LiveData<Long> = total

    fun getTotalCharged(): Long = total.value ?: 0L
}
