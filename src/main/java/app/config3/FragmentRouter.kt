/*
 * A single process-wide FragmentRouter forwards each overridden AdBase call, with its arguments
 * and callbacks unchanged, to the AdBase returned by the inherited getOrCreate(). Callers reach it
 * only through getInstance(), because the constructor is private. createFragment and refreshList
 * first log two decoded texts through AppSettings.info, then delegate.
 */
package app.config3

import androidx.fragment.app.Fragment
import app.cache.core.LazyHolder
import app.config.store2.AppSettings
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.KeyValuePair
import app.util.crypto.decodeText

/**
 * [FragmentRouter] 的统一入口点（单例）。
 *
 * 职责：
 * - 作为委托类，将所有方法调用转发到 [getOrCreate] 返回的实例
 * - 提供 [create] 方法用于创建 [FragmentRouter2] 实例
 */
class FragmentRouter private constructor() : LazyHolder<AdBase>(), AdBase {


    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 30)

        /**
         * The lazy delegate builds the router on the first getInstance() call, using Kotlin's
         * default synchronized mode, so concurrent first calls share one instance.
         */
        private val router: FragmentRouter by lazy { FragmentRouter() }

        @JvmStatic
        fun getInstance(): FragmentRouter = router
    }

    /**
     * Each call builds a new FragmentRouter2; this method does no caching itself.
     */
    override fun create(): AdBase = FragmentRouter2()

    override fun createFragment(id: String, additionalData: String): Fragment? {
        // Logging happens before delegation, so it runs even when the delegate returns null.
        AppSettings.info(
            decodeText(byteArrayOf(), 167), decodeText(byteArrayOf(), 189)
        )
        return getOrCreate().createFragment(id, additionalData)
    }




    override fun createFragmentAt(index: Int, title: String): Fragment? {
        return getOrCreate().createFragmentAt(index, title)
    }

    override fun hasPendingState(): Boolean {
        return getOrCreate().hasPendingState()
    }

    // ===== 委托方法实现 =====

    override fun fetchList(
        entry: KeyValuePair,
        delayMs: Int,
        callback: ResultCallback<Outcome<List<ChapterInfo>>>
    ) {

        // delayMs is passed on as given, with no range check here.
        getOrCreate().fetchList(entry, delayMs, callback)
    }

    override fun fetchPage(
        page: Int,
        callback: ResultCallback<Outcome<List<KeyValuePair>>>
    ) {


        getOrCreate().fetchPage(page, callback)
    }

    override fun loadMore(
        page: Int,
        callback: ResultCallback<Outcome<List<ChapterInfo>>>
    ) {
        getOrCreate().loadMore(page, callback)
    }

    override fun refreshList(callback: ResultCallback<Outcome<List<ChapterInfo>>>) {
        // Logs first, then hands the callback to the delegate.
        AppSettings.info(decodeText(byteArrayOf(), 151), decodeText(byteArrayOf(), 118))
        getOrCreate().refreshList(callback)
    }

    override fun isLoading(): Boolean {
        return getOrCreate().isLoading()
    }

    override fun hasMore(): Boolean {
        return getOrCreate().hasMore()
    }

    override fun observeRefreshing(callback: ResultCallback<Boolean>) {
        getOrCreate().observeRefreshing(callback)
    }
}
