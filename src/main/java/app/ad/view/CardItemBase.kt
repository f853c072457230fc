/*
 * Supplies the shared rendering for ad card views. renderView asks the subclass to inflate its
 * layout, then fills whichever slot views the subclass exposes (media, texts, icon, close, call to
 * action) from a ViewSpec. Each filled slot is recorded in the lists returned by getNonClickViews
 * and getContentView, which are rebuilt on every render. Every slot getter here returns null, so a
 * subclass overrides only the slots its layout has. createView turns a spec tag into a view, and
 * setView keeps the shown view only weakly.
 */
package app.ad.view

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.reflect.ConfigValueHolder
import ad.space.ViewSpec
import app.image.loader.ImageLoader2
import com.x.q.NativeStringDecoder
import com.huandg.charge.R
import java.lang.ref.WeakReference

abstract class CardItemBase : AdViewHolder {
    /**
     * Weak so the holder does not keep a detached view alive; getView returns null before setView
     * or once the view is collected.
     */
    private var viewRef: WeakReference<View>? = null
    private var container: ViewGroup? = null
    /**
     * Every slot filled by renderView, including the call-to-action view.
     */
    private val nonClickViews: MutableList<View?> = ArrayList<View?>()
    /**
     * Same slots as nonClickViews except the call-to-action view.
     */
    private val contentView: MutableList<View?> = ArrayList<View?>()

    abstract override fun getAdType(): Int

    override fun getView(): View? {
        return if (viewRef != null) viewRef!!.get() else null
    }

    override fun createView(context: Context, spec: ViewSpec): View? {
        ConfigValueHolder.log(NativeStringDecoder.decodeString(byteArrayOf(), 74), NativeStringDecoder.decodeString(byteArrayOf(), 75) + spec.tag
        )
        // A spec without a tag yields no view.
        val tag = spec.tag ?: return null
        // A tag that is not a view is shown as an image loaded from it
        val view = tag as? View
            ?: run {
                val v = ImageView(context)
                v.setId(R.id.h7f)
                v.setBackgroundResource(R.drawable.frm)
                ImageLoader2.getInstance().loadWithDefaultSize(v, tag)
                v
            }

        return view
    }

    override fun getAdContainer(): ViewGroup? {
        return container
    }

    abstract fun inflateView(context: Context, container: ViewGroup, holder: ViewSpec): View

    override fun renderView(
        context: Context,
        container: ViewGroup,
        holder: ViewSpec
    ): View  {
        // Cleared first so that rendering the same holder again does not keep views from an
        // earlier layout.
        nonClickViews.clear()
        contentView.clear()
        this.container = container
        val itemView = inflateView(context, container, holder)
        getMediaContainer()?.apply {
            nonClickViews.add(this)
            contentView.add(this)
            removeAllViews()
            // The spec's view may still sit in another parent, and addView throws if it does, so
            // that parent is emptied first; this drops all of its children, not only this view.
            val oldParent = holder.view.parent
            if (oldParent is ViewGroup) {
                oldParent.removeAllViews()
            }
            addView(holder.view)
        }
            // The text slots take name, subtitle and caption in that order; any slot whose getter
            // returns null is skipped.
            getCtaTextView()?.apply {
            nonClickViews.add(this)
            contentView.add(this)
                text = holder.name
        }
        getTitleView()?.apply {
            nonClickViews.add(this)
            contentView.add(this)
                text = holder.subtitle
        }
        getPaddingTarget()?.apply {
            nonClickViews.add(this)
            contentView.add(this)
                text = holder.caption
        }
        // The icon is loaded from the spec's description.
        getIconView()?.apply {
            nonClickViews.add(this)
            contentView.add(this)
            ImageLoader2.getInstance().loadWithDefaultSize(this, holder.description
            )
        }
        getCloseView()?.apply {
            nonClickViews.add(this)
            contentView.add(this)
        }
        // Only this view gets a listener, which forwards to the spec's listener when one is set;
        // it is left out of contentView.
        getCtaView()?.apply {
            nonClickViews.add(this)
            setOnClickListener { v ->
                holder.clickListener?.onClick(v)
            }
        }
        return itemView
    }

    /**
     * Hands this holder to the spec's data source, if there is one.
     */
    override fun bind(spec: ViewSpec) {
        spec.dataSource?.accept(this)
    }

    /**
     * Always reports 0 by 0; nothing is measured.
     */
    override fun measureView(context: Context): Size {
        return Size(0, 0)
    }

    override fun getContentView(): MutableList<View?>? {
        return contentView
    }

    override fun getNonClickViews(): MutableList<View?>? {
        return nonClickViews
    }

    override fun setView(view: View) {
        viewRef = WeakReference<View>(view)
    }

    override fun getContainerView(): View? {
        return null
    }

    override fun getMediaContainer(): ViewGroup? {
        return null
    }

    override fun getTitleView(): TextView? {
        return null
    }

    override fun getPaddingTarget(): TextView? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getCloseView(): View? {
        return null
    }

    override fun getLogoView(): View? {
        return null
    }

    override fun getCtaView(): View? {
        return null
    }

    override fun getCtaTextView(): TextView? {
        return null
    }

    companion object {
        private val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 239)
    }
}
