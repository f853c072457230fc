/*
 * Binds a ViewPresenter to a row by filling whichever view slots a holder subclass overrides,
 * skipping every slot left null. A destroyed presenter only hides the container. Otherwise the
 * host's anchor view is moved into the content container, the texts, icon and badge are filled,
 * and the button is wired to the host's click listener. The presenter is rendered, and the
 * collected views are handed to the host's viewGetter, either at once or on the first attach to
 * the window. Last, the action callback is attached to the container.
 */
package app.charge.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.download.model.ResultCallback
import app.report.TileHolder
import app.report.TileItem
import app.report.ViewPresenter
import app.ads.model.list.TaskState
import app.image.loader.impl2.ImageRequestBuilder
import app.ui.binding3.BindingListAdapter

/**
 *
 * Base item holder class that contains some helper methods
 */
abstract class BaseItemHolder: BindingListAdapter<ViewPresenter>() {
    /**
     * Generic over the binding class, so each subclass can expose typed layout views through its
     * overrides.
     */
    abstract class BindingItemHolder<DB: ViewDataBinding>(view: View): BindingListAdapter.BindingViewHolder<ViewPresenter, DB>(view) {
        open val container: ViewGroup? = null
        open val subtitleView: TextView? = null
        open val descriptionView: TextView? = null
        open val iconView: ImageView? = null
        open val badgeView: ImageView? = null
        open val clickView: View? = null
        open val buttonView: View? = null
        open val contentContainer: ViewGroup? = null
        open val actionListener: ResultCallback<TileHolder<TaskState>>? = null
        open val titleView: TextView? = null

        // Lazily collected list of all views this holder provides
        private val allViews by lazy {
            // Built once on first use, in a fixed order: content, title, subtitle, description,
            // icon, badge, click. The container and button are never included. With the five slots
            // the adapters fill, the list holds five views.
            val list = ArrayList<View>()
            contentContainer?.let {
                list += it
            }
            titleView?.let {
                list += it
            }
            subtitleView?.let {
                list += it
            }
            descriptionView?.let {
                list += it
            }
            iconView?.let {
                list += it
            }
            badgeView?.let {
                list += it
            }
            clickView?.let {
                list += it
            }
            list
        }

        companion object {
            /**
             *
             * Get all views represented by this bindings
             */
            fun collectViews(holder: BindingItemHolder<*>): List<View> {
                // Returns the cached list, so every bind of the same holder passes the same list
                // instance to viewGetter.
                return holder.allViews
            }

            /**
             *
             * Dispatch click event to a child components
             */
            private fun dispatchClick(tileItem: TileItem, view: View) {
                // Does nothing when the item has no clickListener.
                tileItem.clickListener?.onClick(view)
            }
        }

        override fun bind(presenter: ViewPresenter) {
            val report = presenter.host
            // A destroyed presenter hides the whole row and skips all later steps. The visibility
            // reset further down restores the row when a later bind brings a live presenter.
            if (presenter.isDestroyed()) {
                // gone flag it
                container?.apply {
                    // gone
                    visibility = View.GONE
                }
                return
            }
            // A view can have only one parent, so the anchor is removed from its old parent before
            // addView; otherwise addView throws. This clears every child of that old parent, not
            // only the anchor.
            contentContainer?.apply {
                // remove old views
                removeAllViews()
                // also remove from old container if any
                (report.anchor.parent as? ViewGroup)?.removeAllViews()
                // now add our view
                addView(report.anchor)
            }
            titleView?.apply {
                text = report.titleText
            }
            // fill other info
            subtitleView?.apply {
                text = report.subtitle
            }
            descriptionView?.apply {
                text = report.label
            }
            // set icon
            iconView?.apply {
                // The caption value is passed to the image loader as the source for the icon.
                ImageRequestBuilder.getInstance().loadIntoView(this, report.caption)
            }
            badgeView?.apply {
                val bitmap = report.image
                // A recycled bitmap cannot be drawn, so only a live bitmap is shown.
                if (bitmap != null && !bitmap.isRecycled) {
                    // visible
                    visibility = View.VISIBLE

                    setImageBitmap(bitmap)
                }
            }
            buttonView?.apply {
                // The listener is replaced on each bind, so a recycled holder forwards clicks for
                // its current item.
                setOnClickListener {
                    dispatchClick(report, it)
                }
            }
            // listen for attach
            container?.apply {
                // a recycled holder may have been gone
                visibility = View.VISIBLE
                // Rendering and viewGetter run right away only if the container is already in a
                // window; otherwise both wait for the next attach.
                if (ViewCompat.isAttachedToWindow(this)) {
                    // attached
                    presenter.render()
                    report.viewGetter?.accept(this, collectViews(this@BindingItemHolder))
                } else {
                    // wait for attach
                    addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // remove this listener as its supposed to only be used once
                            removeOnAttachStateChangeListener(this)
                            presenter.render()
                            // this@apply is the container, the same view passed in the attached
                            // branch.
                            report.viewGetter?.accept(this@apply, collectViews(this@BindingItemHolder))
                        }

                        // Detaching needs no action here.
                        override fun onViewDetachedFromWindow(v: View) {

                        }

                    })
                }
            }
            // add listeners if specified
            actionListener?.let {
                // This runs during bind itself, even when rendering is still waiting for attach.
                container?.apply {
                    presenter.attach(this, it)
                }
            }
        }
    }
}
