/*
 * Supplies grid cells for ImageSpec items, loading each item's drawableRes into the cell's
 * imageView with Glide.
 */
package app.charge.velmevel

import app.charge.main.databinding.VelmeVelItemBinding
import app.resource.spec.ImageSpec
import com.bumptech.glide.Glide as ImageLoader
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R

class VelmeVelAdapter :
    BaseAdapter<ImageSpec, BaseDataBindingHolder<VelmeVelItemBinding>>(R.layout.bze) {

    override fun convert(holder: BaseDataBindingHolder<VelmeVelItemBinding>, item: ImageSpec) {
        // When the binding is null the cell is left without an image.
        holder.dataBinding?.let {
            ImageLoader.with(context).load(item.drawableRes).into(it.imageView)
        }
    }
}
