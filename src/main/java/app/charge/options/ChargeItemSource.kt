package app.charge.options

import app.charge.options.model.ChargeItem
import app.settings.repository.ItemRepository
import com.huandg.charge.R

/**
 * 工具列表的数据源: 每个动作编号一项, 选中状态保存在本对象中
 */
class ChargeItemSource : ItemRepository {

    private var saved: List<ChargeItem> = emptyList()

    override suspend fun loadAll(z: Boolean): List<ChargeItem> {
        if (z || saved.isEmpty()) {
            saved = CODES.map { ChargeItem(icon = R.drawable.ic_charge_card, description = LabelLookup.INSTANCE.getLabel(it), code = it) }
        }
        return saved
    }

    override fun mapIndex(key: Int): Int = CODES.indexOf(key)

    override suspend fun saveAll(items: List<ChargeItem>): Boolean {
        saved = items
        return true
    }

    companion object {
        private val CODES = listOf(
            LabelLookup.CODE_101, LabelLookup.CODE_102, LabelLookup.CODE_104, LabelLookup.CODE_105,
            LabelLookup.CODE_107, LabelLookup.CODE_108, LabelLookup.CODE_111, LabelLookup.CODE_211,
            LabelLookup.CODE_311, LabelLookup.CODE_411, LabelLookup.CODE_511, LabelLookup.CODE_611,
            LabelLookup.CODE_711, LabelLookup.CODE_811
        )
    }
}
