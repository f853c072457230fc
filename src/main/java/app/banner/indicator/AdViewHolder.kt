/*
 * Shows each TabDataList row as a nested two-column grid of text-and-icon items.
 * onCreateViewHolder inflates a RecyclerBinding and wraps its root in a data-binding holder.
 * convert then casts the holder back to that type and gives the inner RecyclerView its layout
 * manager, adapter, spacing decoration, items and a click listener that receives this outer
 * adapter.
 */
package app.banner.indicator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo as BaseViewAdapter
import app.charge.adapter.TextIconItemProvider
import app.common.resources.ResourceUtils
import app.tab.model.TabDataList
import app.ui.databinding2.RecyclerBinding
import app.widget.decoration.GridSpacingDecoration
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R

class AdViewHolder : BaseViewAdapter() {
    /**
     * Both the horizontal and vertical spacing use the same drawable resource, loaded once when
     * the adapter is constructed.
     */
    val horizontalDivider = ResourceUtils.getDrawable(R.drawable.ub_)
    val verticalDivider = ResourceUtils.getDrawable(R.drawable.ub_)

    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {
        // The cast relies on onCreateViewHolder having built a BaseDataBindingHolder; if the
        // binding is null, run is skipped and nothing is bound.
        val dataBinding = (holder as BaseDataBindingHolder<*>).dataBinding as RecyclerBinding?
        val menuList = item as TabDataList

        dataBinding?.run {
            val itemProvider = TextIconItemProvider()
            val gridLayoutManager = GridLayoutManager(context, 2)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = itemProvider

            // The span count 2 matches the GridLayoutManager's two columns, so the spacing is laid
            // out per column correctly.
            recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    horizontalDivider,
                    verticalDivider,
                    2
                )
            )
            itemProvider.setItems(menuList.items)
            // Transaction2 holds this outer adapter so that item clicks can be reported together
            // with it.
            itemProvider.setOnItemClickListener( Transaction2(this@AdViewHolder))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val dataBinding = RecyclerBinding.inflate(layoutInflater, parent, false)
        return BaseDataBindingHolder<RecyclerBinding>(dataBinding.root)
    }

}
