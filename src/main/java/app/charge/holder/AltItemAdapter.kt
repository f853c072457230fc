/*
 * Supplies a list adapter whose rows inflate a single layout and map its generated binding's views
 * onto the optional view slots declared by BaseItemHolder.BindingItemHolder, which does all of the
 * binding. The callback given to the constructor is read by every holder through the companion
 * accessor, so all rows of one adapter report to the same callback. The subtitle and icon slots
 * are left null, so bind skips those steps for these rows.
 */
package app.charge.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.model.ResultCallback
import app.report.TileHolder
import app.ads.model.list.TaskState
import app.charge.ui.ad.databinding.AdTemplateOneBinding
import com.huandg.charge.R

class AltItemAdapter(private val presenters: ResultCallback<TileHolder<TaskState>>): BaseItemHolder() {
    companion object {
        /**
         * Lets the inner holder read the adapter's private callback; each call returns the same
         * instance that was passed to the constructor.
         */
        fun getPresenters(adapter: AltItemAdapter): ResultCallback<TileHolder<TaskState>> {
            return adapter.presenters
        }
    }

    override fun onCreateViewHolder(inflator: LayoutInflater, root: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return AltItemViewHolder(inflator.inflate(R.layout.i07, root, false))
    }

    /**
     *
     * Holder binding
     */
    inner class AltItemViewHolder(view: View): BindingItemHolder<AdTemplateOneBinding>(view) {
        /**
         * The click area is part of the list returned by collectViews, while the action button
         * below is not; the button instead gets the click listener that forwards to the item's
         * clickListener.
         */
        override val clickView: View?
            get() = binding.clickArea
        override val buttonView: View?
            get() = binding.actionButton

        override val container: ViewGroup?
            get() = binding.adContainer

        override val titleView: TextView?
            get() = binding.titleText

        override val contentContainer: ViewGroup?
            get() = binding.contentFrame

        override val descriptionView: TextView?
            get() = binding.descriptionText

        override val badgeView: ImageView?
            get() = binding.badgeImage


        /**
         * Always non-null here, so bind always calls presenter.attach on the container.
         */
        override val actionListener: ResultCallback<TileHolder<TaskState>>?
            get() = getPresenters(this@AltItemAdapter)

    }
}
