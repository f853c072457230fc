/*
 * Renders an ad tile from a TileItem. A subclass builds the root view in getRoot and exposes child
 * views through the open getters. createView fills each non-null child from the item, stores the
 * child's view id in the item's extras and collects the child in registerViews. registerView later
 * hands that list and the container to the item's viewGetter, so it belongs after createView on
 * the same renderer. showConsumer reports true once the container has a current layout, either at
 * once or through a one-shot layout listener.
 */
package app.ad.view2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.x.q.NativeStringDecoder

import java.lang.ref.SoftReference

import app.download.model.ResultCallback as Callback2
import app.image.loader.impl2.ImageRequestBuilder
import app.report.TileItem
import app.util.crypto.strings.codec.decodeText

/**
 * 广告视图渲染器基类，实现媒体容器、标题、描述文本、动作按钮、图标、Logo、标记和关闭按钮等视图的创建与渲染。
 */
abstract class AdRenderer : AdViewRenderer {

    companion object {
        private val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 20)
    }

    /**
     * Held only softly, so getView can return null after the view is reclaimed, even though
     * setView was called.
     */
    private var viewRef: SoftReference<View>? = null

    override fun getView(): View? {
        return viewRef?.get()
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    /**
     * createView fills this list and registerView reads it. It is cleared at the start of each
     * createView so views from an earlier render are not passed on.
     */
    private val registerViews = arrayListOf<View>()

    /**
     * createView stores this value in the item's extras. It is 0 unless a subclass overrides it.
     */
    open val layoutId: Int get() = 0

    abstract fun getRoot(context: Context, container: ViewGroup, item: TileItem): View

    /**
     * 创建广告视图并绑定数据，包括媒体容器、标题、描述、动作按钮、图标、Logo、标记和关闭按钮等组件的文本和资源填充。
     *
     * @param context   上下文对象
     * @param container 父容器视图组
     * @param item      广告项目
     * @return 填充后的广告根视图
     */
    override fun createView(context: Context, container: ViewGroup, item: TileItem): View {
        registerViews.clear()
        // getRoot runs before any getter is called, so a subclass can set up the views its getters
        // return while it builds the root.
        val root = getRoot(context, container, item)

        // 将布局 ID 存入 item 中
        item.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 160), layoutId)

        // 媒体容器绑定：将媒体视图从原父容器移出并加入媒体容器
        getMediaContainer()?.let { imgFrame ->
            registerViews.add(imgFrame)
            item.putExtra(decodeText(byteArrayOf(), 121), imgFrame.id)
            imgFrame.removeAllViews()
            // The anchor is detached before addView, because a view that already has a parent
            // cannot be added to another ViewGroup. Every child of that old parent is removed
            // along with it.
            val parent = item.anchor.parent as? ViewGroup
            parent?.removeAllViews()
            imgFrame.addView(item.anchor)
        }

        // 标题文本与数据绑定
        getTitleView()?.run {
            registerViews.add(this)
            item.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 49), id)
            text = item.titleText
        }

        // 描述文本与数据绑定
        getDescView()?.run {
            registerViews.add(this)
            item.putExtra(decodeText(byteArrayOf(), 144), id)
            text = item.subtitle
        }

        // 动作按钮与数据绑定
        getActionButtonView()?.run {
            registerViews.add(this)
            item.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 250), id)
            text = item.label
        }

        // 图标视图与数据绑定（通过图片加载器加载）
        getIconView()?.run {
            registerViews.add(this)
            item.putExtra(decodeText(byteArrayOf(), 228), id)
            // item.caption is the source passed to the image loader.
            ImageRequestBuilder.getInstance().loadIntoViewSimple(this, item.caption)
        }

        // Logo 图片视图与数据绑定：将位图直接设置到 ImageView 上
        getLogoView()?.run {
            registerViews.add(this)
            item.putExtra(decodeText(byteArrayOf(), 40), id)
            // The logo is made visible only when a bitmap exists and is not recycled. Otherwise
            // its visibility stays as it was.
            item.image?.takeUnless { it.isRecycled }?.also {
                visibility = View.VISIBLE
                setImageBitmap(it)
            }
        }

        // 标记视图显隐控制：note 字段与解码得到的标识相同时显示，否则隐藏
        getMarkView()?.run {
            registerViews.add(this)
            item.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 241), id)
            // The mark is shown only on an exact match. Any other note, including null, hides it.
            if (item.note == NativeStringDecoder.decodeString(byteArrayOf(), 197)) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // 关闭按钮点击事件代理到 item 的监听器
        getCloseView()?.setOnClickListener { v -> item.closeListener?.onClick(v) }
        // The close view is neither recorded in the extras nor added to registerViews. Its clicks
        // go to closeListener and are ignored while that is null.
        return root
    }

    /**
     * 返回媒体容器视图，默认无，由子类覆盖。
     *
     * @return 包含广告媒体内容的容器视图，可能为 null
     */
    open fun getMediaContainer(): ViewGroup? = null

    /**
     * 返回标题文本视图，默认无，由子类覆盖。
     *
     * @return 广告标题文本视图，可能为 null
     */
    open fun getTitleView(): TextView? = null

    /**
     * 返回描述文本视图，默认无，由子类覆盖。
     *
     * @return 广告描述文本视图，可能为 null
     */
    open fun getDescView(): TextView? = null

    /**
     * 返回广告操作按钮文本视图，默认无，由子类覆盖。
     *
     * @return 广告操作按钮文本视图，可能为 null
     */
    open fun getActionButtonView(): TextView? = null

    /**
     * 返回广告图标视图，默认无，由子类覆盖。
     *
     * @return 广告图标图片视图，可能为 null
     */
    open fun getIconView(): ImageView? = null

    /**
     * 返回广告 Logo 视图，默认无，由子类覆盖。
     *
     * @return 广告 Logo 图片视图，可能为 null
     */
    open fun getLogoView(): ImageView? = null

    /**
     * 返回广告标记视图，默认无，由子类覆盖。
     *
     * @return 广告标记视图，可能为 null
     */
    open fun getMarkView(): View? = null

    /**
     * 返回广告关闭按钮视图，默认无，由子类覆盖。
     *
     * @return 广告关闭按钮视图，可能为 null
     */
    open fun getCloseView(): View? = null

    /**
     * 将已记录的子视图列表交给 item 提供的回调处理。
     *
     * @param context   上下文对象
     * @param container 父容器视图组
     * @param item      广告项目
     */
    override fun registerView(context: Context, container: ViewGroup, item: TileItem) {
        // The live list is passed as is, and nothing happens when viewGetter is null. Calling this
        // before createView passes an empty or stale list.
        item.viewGetter?.accept(container, registerViews)
    }

    /**
     * 视图已完成布局时立即触发回调，否则等待下一次布局变化后触发。
     *
     * @param container 要监听的视图组
     * @param consumer  布局完成时的回调处理器
     */
    override fun showConsumer(container: ViewGroup, consumer: Callback2<Boolean>) {
        // isLaidOut can be true while a new layout is pending, so the immediate path also requires
        // that no layout is requested.
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            consumer.accept(true)
            return
        }
        // Each call adds a new listener, and each listener removes itself after its first
        // callback.
        container.addOnLayoutChangeListener(LayoutChangeListener(consumer))
    }

    /**
     * 布局变化监听器，用于在视图首次布局完成后触发回调并自动移除监听器。
     */
    class LayoutChangeListener(val consumer: Callback2<Boolean>) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself before notifying, so the consumer gets at most one call
            // even if it triggers another layout.
            v.removeOnLayoutChangeListener(this)
            consumer.accept(true)
        }
    }
}
