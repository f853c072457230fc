/*
 * Shows each Section in a full-width FrameLayout row that is driven by a page host. The first bind
 * of a section builds a TaskState from its title, the lifecycle owner and its left and right
 * items. It then creates a host through PageRouter and stores it on the section, and later binds
 * reattach that stored host.
 */
package app.charge.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ad.PageRouter
import app.report.TileHolder
import app.ads.model.list.TaskState
import app.host.HostFactory
import app.host.ViewGroupHost
import app.charge.ui.host.AdapterBase
import app.download.model.ResultCallback
import app.feed.model.Section
import com.huandg.charge.R
import com.x.q.ksPA

class ContainerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val itemsSource: ResultCallback<TileHolder<TaskState>>
) : AdapterBase<Section, ContainerAdapter.ContainerViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ContainerViewHolder {
        // The row container is built in code rather than inflated, and it gets a fixed id.
        val container = FrameLayout(parent.context)
        container.id = R.id.y0p

        container.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ContainerViewHolder(container)
    }

    override fun onBindViewHolder(holder: ContainerViewHolder, item: Section) {
        val metaEntry = item.meta
        // Section.meta keeps the host, so a rebind reuses it instead of creating another.
        if (metaEntry == null) {
            val pageState = TaskState(
                item.title, lifecycleOwner, item.leftItem
            )
            pageState.previous = item.rightItem
            val host = PageRouter.getInstance().createHost(pageState, holder.itemBinder, itemsSource)
            item.meta = host
        } else {
            metaEntry.attach(holder.itemBinder)
        }
    }

    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val container = view as FrameLayout
        /**
         * The container is wrapped once per holder, so every section bound to this row attaches
         * through this binder.
         */
        val itemBinder: ViewGroupHost = HostFactory.ofViewGroup(container)

    }

    companion object {

        @JvmField
        val SCOPE_KEY: String = ksPA.ooOoOooo(byteArrayOf(), 200)

    }

}
