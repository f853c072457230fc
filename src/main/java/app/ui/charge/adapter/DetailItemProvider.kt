/*
 * Fills each list row from an AdRequest through its data binding, setting an icon, two texts and a
 * badge chosen by the attempts count.
 */
package app.ui.charge.adapter

import app.ads.model.AdRequest
import app.ui.databinding2.ShapeItemBinding
import ad.lifecycle.SpinAnimations
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import app.common.ui.list.adapter.BaseAdapter

class DetailItemProvider : BaseAdapter(R.layout.ily) {


    override fun convert(holder: BaseViewHolder, item: Any) {

        val vb = (holder as BaseDataBindingHolder<*>).dataBinding as ShapeItemBinding?
        val value = item as AdRequest

        vb?.apply {
            iconImage.setImageResource(value.priority)
            valueText.setText(value.id)
            titleText.setText(value.tag)
            // Zero attempts spins the cha badge; any other count shows rm4 and clears the
            // animation, which a recycled row could still carry.
            if (value.attempts==0){
                badgeImage.setImageResource(R.drawable.cha)
                SpinAnimations.spin(badgeImage)
            }else{
                badgeImage.setImageResource(R.drawable.rm4)
                badgeImage.clearAnimation()
            }
        }
    }
}
