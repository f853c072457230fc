package app.ui.charge.adapter

import app.ads.model.AdRequest
import app.ui.databinding2.ShapeItemBinding
import app.ui.charge.util.spin
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import app.Transaction2.Transaction2.Transaction2.Transaction2.BaseAdapter

class DetailItemProvider : BaseAdapter(R.layout.ily) {


    override fun convert(holder: BaseViewHolder, item: Any) {

        val vb = (holder as BaseDataBindingHolder<*>).dataBinding as ShapeItemBinding?
        val value = item as AdRequest

        vb?.apply {
            iconImage.setImageResource(value.priority)
            valueText.setText(value.id)
            titleText.setText(value.tag)
            if (value.attempts==0){
                badgeImage.setImageResource(R.drawable.cha)
                badgeImage.spin()
            }else{
                badgeImage.setImageResource(R.drawable.rm4)
                badgeImage.clearAnimation()
            }
        }
    }
}
