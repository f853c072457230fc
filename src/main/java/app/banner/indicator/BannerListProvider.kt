/*
 * Renders a TabDataBundle as a nested vertical list. oOoOO00o inflates m0w into a
 * RecyclerListBinding holder. Each oO00oOo0 call builds a fresh DetailItemProvider adapter, fills
 * it with the bundle's items and attaches an ItemClickListener that points back at this provider.
 * The divider drawable is loaded once per provider from the application resources and is shared by
 * every decoration it adds.
 */
package app.banner.indicator

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.databinding2.RecyclerListBinding
import app.ui.databinding2.TitleIconBinding
import app.tab.model.TabDataBundle
import app.ui.callback.action.AdProvider
import app.charge.adapter.DetailItemProvider
import app.core.viewmodel.AppContextHolder
import app.widget.decoration.DrawableItemDecoration
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo

class BannerListProvider : ooOoOooo() {

    /**
     * May be null if the resource lookup yields nothing, and it is passed to the decoration
     * unchanged.
     */
    private val divider: Drawable? = ResourcesCompat.getDrawable(
        AppContextHolder.application.resources,
        R.drawable.ub_,
        null
    )


    override fun oO00oOo0(
        helper: BaseViewHolder,
        item: Any
    ) {
        // A null binding leaves the holder untouched. The item must be a TabDataBundle, or the
        // cast throws.
        val binding = (helper as BaseDataBindingHolder<*>).dataBinding as RecyclerListBinding?
        val json = item as TabDataBundle
        if (binding != null) {
            // A new adapter is made on each bind, so a rebound holder shows only the current
            // bundle's items.
            val adapter: oOO0OOoo_2<Any, BaseViewHolder> =
                DetailItemProvider()
            binding.recyclerView.layoutManager = LinearLayoutManager(oOO00Oo())
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(DrawableItemDecoration(divider))
            adapter.oO0O0OOo(json.items)
            adapter.oooooOoo(ItemClickListener(this))

        }


    }


    override fun oOoOO00o(parent: ViewGroup, viewType: Int): BaseViewHolder {


        val root = DataBindingUtil.inflate<RecyclerListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.m0w,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        ).root
        return BaseDataBindingHolder<RecyclerListBinding>(root)

    }

}
