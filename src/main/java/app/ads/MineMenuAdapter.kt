/*
 * Fills each list row with one DialogConfig, putting the config's title into the row's
 * subtitleView and its message into the row's titleView.
 */
package app.ads

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import app.provider.config.DialogConfig
import app.common.ui.list.adapter.BaseAdapter
import app.ui.binding.item.TextPairBinding

class MineMenuAdapter : BaseAdapter(R.layout.lne) {

    /**
     * Both casts are unchecked, so any item that is not a DialogConfig, or a holder without data
     * binding, throws ClassCastException; a null binding leaves the row unfilled.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        (item as DialogConfig).let { config ->
            (holder as BaseDataBindingHolder<*>).dataBinding?.let {
                (it as TextPairBinding).subtitleView.text = config.title
                it.titleView.text = config.message
            }
        }
    }

}
