/*
 * Opens routed screens from a RouteParams in one of three ways: as a fragment, as an
 * activity-style page, or as a dialog fragment. The fragment and page paths first put the params
 * into a shared object store under a key for the destination to read back. The dialog path instead
 * passes url, title and extra as string arguments on the route. RouteParams can also copy its
 * fields onto several engine-specific targets.
 */
package app.navigation.web

import android.content.Context
import app.dialog.BaseDialogFragment2
import app.net.logging.facade.Log2
import app.core.viewmodel.BaseFragment
import app.navigation.fragment.RouterContextWrapper
import app.coroutine.queue.ObjectStore
import app.router.launcher.Router2
import app.util.crypto.Base64Xor as Base64XorKt
import com.x.q.NativeStringDecoder
import com.app.webview.FragmentHostActivity
import kotlin.jvm.JvmStatic

object RouteNavigator {
    @JvmField
    val TAG_PRIMARY = Base64XorKt.decodeText(ByteArray(0), 71)
    @JvmField
    val TAG_SECONDARY = Base64XorKt.decodeText(ByteArray(0), 45)

    /**
     * 打开指定路由的页面Fragment
     */
    @JvmStatic
    fun openFragment(context: Context?, form: RouteParams): BaseFragment {
        // The params are stored before the route is built, so they are already present when the
        // destination is created.
        ObjectStore.CleanStore.instance()
            .put(NativeStringDecoder.decodeString(ByteArray(0), 69), form)
        // The unchecked cast throws ClassCastException if the route yields anything other than a
        // BaseFragment.
        return Router2.getInstance()
            .build(NativeStringDecoder.decodeString(ByteArray(0), 0)).navigation() as BaseFragment
    }

    /**
     * 调用内部路由规则页面Activity
     */
    @JvmStatic
    fun openPage(context: Context?, form: RouteParams) {
        ObjectStore.CleanStore.instance()
            .put(NativeStringDecoder.decodeString(ByteArray(0), 46), form)
        // Logs the target URL through the error-level formatter.
        Log2.LogFacade.errorFormatted(
            NativeStringDecoder.decodeString(ByteArray(0), 89),
            Base64XorKt.decodeText(ByteArray(0), 220) + form.url
        )
        // With a context, navigation starts from the wrapper's base context. Without one, the
        // global router instance navigates on its own.
        if (context != null) {
            val builder = RouterContextWrapper(context)
            builder.router.build(NativeStringDecoder.decodeString(ByteArray(0), 234))
                .navigation(builder.baseContext)
        } else {
            Router2.getInstance()
                .build(Base64XorKt.decodeText(ByteArray(0), 115)).navigation()
        }
    }

    /**
     * 打开指定路由的网页弹窗
     * @return 返回一个弹窗fragment由外部自行处理
     */
    @JvmStatic
    fun openRoute(context: Context?, form: RouteParams): BaseDialogFragment2? {
        var builder = Router2.getInstance()
            .build(Base64XorKt.decodeText(ByteArray(0), 189))
            .withString(Base64XorKt.decodeText(ByteArray(0), 38), form.url)
            .withString(Base64XorKt.decodeText(ByteArray(0), 128), form.title)
        // Extra is attached only when non-empty, so an empty string adds no argument.
        if (form.extra.length > 0) {
            builder = builder.withString(
                NativeStringDecoder.decodeString(ByteArray(0), 76),
                form.extra
            )
        }
        // The as? cast returns null instead of throwing when the route yields something other than
        // a BaseDialogFragment2.
        return builder.navigation() as? BaseDialogFragment2
    }

    /**
     * 内核参数
     */
    data class RouteParams(
        var url: String,
        var title: String = "",
        var referer: String = "",
        var extra: String = "",
        var autoFinish: Boolean = false
    ) {

        /**
         * 复制值到底层参数
         * 不同内核对应不同的参数
         */
        fun applyTo(handler: EventHandler) {
            // Copies four fields; title is not passed to the handler.
            handler.url = url
            handler.extra = extra
            handler.referer = referer
            // autoFinish becomes the handler's enabled flag.
            handler.enabled = autoFinish
        }

        /**
         * 设置参数
         */
        fun applyToParams(param: FragmentHostActivity) {
            param.titleText = url
            param.subtitleText = title
            param.footerText = extra
            param.defaultLabel = referer
            param.autoFinish = autoFinish
        }

        /**
         * 复制参数title到实现对象
         */
        fun applyTitleTo(webkit: HttpClient) {
            // Only the title is copied to this target; the other fields are left out.
            webkit.title = title
        }
    }
}
