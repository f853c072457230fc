/*
 * Provides helpers that build routes through Router2 and hand a Fragment to the destination by way
 * of the shared ObjectStore.CleanStore singleton. Each fragment-passing helper first creates or
 * looks up the fragment, then puts it in the store under a decoded key, and only then calls
 * navigation, so the target can read it. The RouterContextWrapper variants navigate with the
 * wrapper's baseContext, while the deprecated Router2 variants call navigation() without a
 * context. restoreState reads a stored value and writes it back, whereas peekState only reads.
 */
package app.navigation.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.coroutine.queue.ObjectStore
import app.router.Router2
import app.util.crypto.decodeText
import com.alibaba.android.arouter.facade.Postcard
import com.x.q.NativeStringDecoder

/**
 * 状态恢复：读取后重新写回存储
 */
@Suppress("UNCHECKED_CAST")
fun <T> ObjectStore.restoreState(key: Any): T? {
    val store = ObjectStore.CleanStore.instance()
    val value: Any? = store.tryGet(key)
    // A missing or null value is not written back, and the unchecked cast means a wrong T fails
    // only where the result is used.
    if (value != null) {
        store.put(key, value)
    }
    return value as T?
}

/**
 * 状态查看
 */
inline fun <reified T> ObjectStore.peekState(key: Any): T? =
    ObjectStore.CleanStore.instance().tryGet(key) as? T

/**
 * 获取路由器实例
 */
fun getRouter(): Router2 = Router2.getInstance()

/**
 * 创建 ArouterContext
 */
fun fromContext(context: Context): RouterContextWrapper = RouterContextWrapper(context)

/**
 * 创建 ArouterContext (从Fragment)
 */
fun Fragment.fromFragment(): RouterContextWrapper = fromContext(requireActivity())

/**
 * Postcard 扩展：操作extras
 */
inline fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard {
    // The block changes the postcard's own extras bundle, and returning this lets the call chain
    // into navigation.
    val bundle: Bundle = extras
    bundle.block()
    return this
}

/**
 * Fragment工厂跳转 - 使用 ArouterContext
 */
fun RouterContextWrapper.navigateWithFactory(targetPath: String, factory: () -> Fragment) {
    val fragment = factory()
    // The store write must happen before navigation, or the target route would find no fragment
    // under this key.
    ObjectStore.CleanStore.instance().put(decodeText(byteArrayOf(), 112), fragment)
    router.build(targetPath).navigation(baseContext)
}

/**
 * 获取Fragment
 */
inline fun <reified T : Fragment> Router2.getFragment(path: String): T? =
    Router2.getInstance().build(path).navigation() as? T

/**
 * 路由构建并获取Fragment
 */
inline fun <reified T : Fragment> Router2.buildAndNavigate(
    path: String,
    crossinline config: Postcard.() -> Unit
): T? {
    // config runs on the postcard before navigation, and the safe cast returns null when the
    // result is not a T.
    return Router2.getInstance().build(path).apply(config).navigation() as? T
}

/**
 * 路由构建扩展（已废弃）
 */
@Deprecated("使用[ArouterContext]来跳")
fun Router2.navigateWithFragment(path: String, fragmentFactory: () -> Fragment) {
    val fragment = fragmentFactory()
    ObjectStore.CleanStore.instance().put(decodeText(byteArrayOf(), 206), fragment)
    Router2.getInstance().build(path).navigation()
}

/**
 * Fragment路由导航扩展（已废弃）
 */
@Deprecated("使用[ArouterContext]来跳")
fun Router2.navigateToPath(targetRoute: String, fragmentRoute: String) {
    // If the fragment route yields no Fragment, nothing is stored and no navigation happens.
    val fragment = Router2.getInstance().getFragment<Fragment>(fragmentRoute) ?: return

    ObjectStore.CleanStore.instance().put(NativeStringDecoder.decode(byteArrayOf(), 3), fragment)
    Router2.getInstance().build(targetRoute).navigation()
}

/**
 * Fragment路由导航扩展 - 使用 ArouterContext
 */
fun RouterContextWrapper.navigateFragment(targetRoute: String, fragmentRoute: String) {
    val fragment = Router2.getInstance().getFragment<Fragment>(fragmentRoute) ?: return
    ObjectStore.CleanStore.instance().put(NativeStringDecoder.decode(byteArrayOf(), 112), fragment)
    // This navigates with the wrapper's baseContext, unlike the deprecated navigateToPath, which
    // calls navigation() with no context.
    router.build(targetRoute).navigation(baseContext)
}

/**
 * 在 ObjectStore 实例上执行操作
 */
fun useObjectStore(block: (ObjectStore) -> Unit) {
    // The block always receives the CleanStore singleton, not the receiver of any call.
    block(ObjectStore.CleanStore.instance())
}
