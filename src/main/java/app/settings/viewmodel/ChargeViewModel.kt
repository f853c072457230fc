package app.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.charge.ui.base.BaseStateViewModel
import app.display.util.RecordManager
import app.drawable.items.WeightedName

/**
 * View model of the chart's record list page (`BaseStatusBinding`): [title] is the total shown, [count] the mode
 * (0 lists the day groups, 1 the summary of the shown records by item), [summaryItems] the summary rows. The page's
 * two files name the mode and its steps differently; each pair below is one thing.
 */
class ChargeViewModel : BaseStateViewModel() {

    val title = MutableLiveData<String>()

    val count = MutableLiveData(0)

    val isVisible = MutableLiveData(true)

    val summaryItems = MutableLiveData<List<WeightedName>>()

    val editMode: LiveData<Int> get() = count

    val selectedCount: LiveData<Int> get() = count

    val selectedItems: LiveData<List<WeightedName>> get() = summaryItems

    fun setEditing(editing: Boolean) {
        count.value = if (editing) 1 else 0
    }

    fun setAllSelected(selected: Boolean) = setEditing(selected)

    fun updateTotal(total: Double) {
        title.value = total.toString()
    }

    /** Sums the shown records by item, largest first, and shows the summary's total. */
    fun cancelEdit() {
        val records = RecordManager.getLiveData().value.orEmpty()
        summaryItems.value = records.groupBy { it.title }
            .map { (name, list) -> WeightedName(name, RecordManager.sumAmounts(list).toDouble()) }
            .sortedByDescending { it.weight }
        updateTotal(RecordManager.sumAmounts(records).toDouble())
    }

    fun refreshSelection() = cancelEdit()

    fun commitSelection() {
        summaryItems.value = emptyList()
    }

    fun clearSelection() = commitSelection()
}

/** The name [SpeedViewModelFactory] makes this view model under. */
typealias ChargeRepository = ChargeViewModel
