package app.charge.loader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.charge.model.EatRecord
import app.charge.model.FoodGroup
import app.charge.model.FoodItem
import app.charge.ui.base.BaseStateViewModel
import kotlinx.coroutines.launch

/**
 * 添加饮食记录: 食物列表、搜索结果与所选餐次
 */
class AmountViewModel : BaseStateViewModel() {
    var eatType: Int = -1
    val allItems = ArrayList<FoodItem>()
    var groupIndex: Int = 0
    val groupsLiveData = MutableLiveData<List<FoodGroup>>()
    val searchResults = MutableLiveData<List<FoodItem>>()

    fun saveRecord(record: EatRecord) {
        viewModelScope.launch { storeTarget(record) }
    }

    fun confirmRecord(recordId: Long) {
        viewModelScope.launch { countRecords(recordId) }
    }
}
