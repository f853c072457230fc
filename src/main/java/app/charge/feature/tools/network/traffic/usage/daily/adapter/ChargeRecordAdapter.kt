package app.charge.feature.tools.network.traffic.usage.daily.adapter

import app.base.adapter.BaseAdapter
import app.charge.feature.tools.network.traffic.usage.daily.util.AppListStore
import app.drawable.items.DrawableItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R

// The usage page's rows: each app's icon and name with its download and upload per second.
class ChargeRecordAdapter : BaseAdapter<DrawableItem, BaseViewHolder>(R.layout.usage_app_row) {

    override fun convert(holder: BaseViewHolder, item: DrawableItem) {
        holder.setImageDrawable(R.id.app_icon, item.icon)
            .setText(R.id.app_name, item.title)
            .setText(R.id.download_speed, AppListStore.formatBytes(item.lastOpenedAt))
            .setText(R.id.upload_speed, AppListStore.formatBytes(item.expiresAt))
    }

    fun updateList(list: List<Any>) = setList(list.filterIsInstance<DrawableItem>())
}
