/*
 * Binds an AdRequest to a compact row: a label from its id and an icon that spins while attempts
 * is zero.
 */
package app.ui.charge.adapter

import app.ads.model.AdRequest
import app.ui.databinding2.AppIconTextBinding
import ad.lifecycle.SpinAnimations
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import app.common.ui.list.adapter.BaseAdapter

class StatusItemProvider : BaseAdapter(R.layout.e0k) {

    override fun convert(holder: BaseViewHolder, item: Any) {

        val vb = (holder as BaseDataBindingHolder<*>).dataBinding as AppIconTextBinding?
        val value = item as AdRequest
        vb?.apply {
            labelText.setText(value.id)
            // Other attempt counts swap to rm4 and clear the spin, so a recycled row does not keep
            // animating from an earlier item.
            if (value.attempts==0){
                iconView.setImageResource(R.drawable.cha)
                SpinAnimations.spin(iconView)
            }else{
                iconView.setImageResource(R.drawable.rm4)
                iconView.clearAnimation()
            }

        }
    }
}
