package app.config3

import androidx.fragment.app.Fragment
import app.base.FileFilterGroup
import app.config3.logging.LogModule
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.log.format.info
import app.util.crypto.decodeText

/**
 * [FragmentRouter] 的统一入口点（单例）。
 *
 * 职责：
 * - 作为委托类，将所有方法调用转发到 [getOrCreate] 返回的实例
 * - 提供 [create] 方法用于创建 [DefaultFragmentRouter] 实例
 */
class FragmentRouter2 private constructor() : FileFilterGroup<FragmentRouter>(), FragmentRouter {


    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 30)

        private val instance: FragmentRouter2 by lazy { FragmentRouter2() }

        @JvmStatic
        fun obtain(): FragmentRouter2 = instance
    }

    override fun create(): FragmentRouter = DefaultFragmentRouter()

    override fun createFragment(id: String, additionalData: String): Fragment {
        LogModule.CONTENT.info(
            decodeText(byteArrayOf(), 167), decodeText(byteArrayOf(), 189)
        )
        return getOrCreate().createFragment(id, additionalData)
    }




    override fun createFragmentAt(index: Int, title: String): Fragment {
        return getOrCreate().createFragmentAt(index, title)
    }

    override fun hasPendingState(): Boolean {
        return getOrCreate().hasPendingState()
    }

    // ===== 委托方法实现 =====

    override fun fetchList(
        entry: ContentRecord.KeyValuePair,
        delayMs: Int,
        callback: ResultCallback<Outcome<List<ContentRecord.ChapterInfo>>>
    ) {

        getOrCreate().fetchList(entry, delayMs, callback)
    }

    override fun fetchPage(
        page: Int,
        callback: ResultCallback<Outcome<List<ContentRecord.KeyValuePair>>>
    ) {


        getOrCreate().fetchPage(page, callback)
    }

    override fun loadMore(
        page: Int,
        callback: ResultCallback<Outcome<List<ContentRecord.ChapterInfo>>>
    ) {
        getOrCreate().loadMore(page, callback)
    }

    override fun refreshList(callback: ResultCallback<Outcome<List<ContentRecord.ChapterInfo>>>) {
        LogModule.CONTENT.info(decodeText(byteArrayOf(), 151), decodeText(byteArrayOf(), 118))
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
