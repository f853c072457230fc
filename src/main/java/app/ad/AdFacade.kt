package app.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.host.AdHandle
import app.ad.host.AdHost
import app.ad.view2.AdViewRenderer
import app.ads.model.list.TaskState
import app.cache.core.LazyHolder
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.exception.ApiException
import app.host.ActivityHost
import app.host.ViewGroupHost
import app.log.format.JsonLogger
import app.report.TileHolder
import app.report.ViewPresenter
import app.settings.SettingsHolder
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * 广告管理入口
 *
 * 单例，所有调用都转发给懒创建的 [AdManager] 实现，部分调用在转发前记录日志。
 */
class AdFacade private constructor() : LazyHolder<AdManager>(), AdManager {


    /**
     * 在容器中打开广告位
     * @param placementId 广告位 ID
     * @param container 容器
     * @param lifecycleOwner 生命周期持有者
     * @param onLoaded 异步回调
     * @return AdHandle
     */
    fun openInGroup(
        placementId: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        onLoaded: ResultCallback<TileHolder<TaskState>>,
    ): AdHandle? {
        return createHost(
            TaskState(placementId, lifecycleOwner),
            ViewGroupHost(container),
            onLoaded
        )
    }

    /**
     * 暂停广告
     */
    override fun pause() {
        getOrCreate().pause()
    }

    /**
     * 在 Activity 中打开广告位
     * @param placementId 广告位 ID
     * @param activity Activity 实例
     * @param lifecycleOwner 生命周期持有者
     * @param onLoaded 异步回调
     * @return AdHandle
     */
    fun openInActivity(
        placementId: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        onLoaded: ResultCallback<TileHolder<TaskState>>,
    ): AdHandle? {
        return createHost(
            TaskState(placementId, lifecycleOwner),
            ActivityHost(activity),
            onLoaded
        )
    }

    /**
     * 在容器中打开页面，加载前先交给 prepare 设置任务
     * @param onLoaded 异步回调
     * @return AdHandle
     */
    fun openWithListener(
        placementId: String,
        host: AdHost,
        lifecycleOwner: LifecycleOwner,
        prepare: (TaskState) -> Unit,
        onLoaded: ResultCallback<TileHolder<TaskState>>,
    ): AdHandle? {
        val taskState = TaskState(placementId, lifecycleOwner)
        prepare(taskState)
        return createHost(taskState, host, onLoaded)
    }

    /**
     * 检查广告位状态是否大于 0
     * @param placementId 广告位 ID
     * @return 是否打开
     */
    fun isPageOpen(placementId: String): Boolean = getAdStatus(placementId) > 0

    /**
     * 关闭页面
     * @param placementId 广告位 ID
     */
    fun closePage(placementId: String): Boolean = removePage(placementId) { logEvent(it) }

    /**
     * 检查广告位是否准备好
     * @param placementId 广告位 ID
     * @return 是否准备好
     */
    override fun isReady(placementId: String): Boolean = getOrCreate().isReady(placementId)

    /**
     * 加载广告
     * @param context Context
     * @param adPlacementId 广告位 ID
     * @return 加载结果
     * @throws ApiException 加载失败
     */
    @Throws(ApiException::class)
    override fun loadAd(context: Context, adPlacementId: String): Outcome<ViewPresenter> {
        JsonLogger.info(
            SettingsHolder.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 173),
            TextHelper.concatDecoded(byteArrayOf(), 225, StringBuilder(), adPlacementId)
        )
        return getOrCreate().loadAd(context, adPlacementId)
    }

    /**
     * 打开新页面
     * @param placementId 广告位 ID
     * @param host 广告位宿主
     * @param lifecycleOwner 生命周期持有者
     * @param renderer 广告视图渲染器
     * @param x 广告位宽度
     * @param y 广告位高度
     * @param onLoaded 异步回调
     * @return AdHandle
     */
    fun openPage(
        placementId: String,
        host: AdHost,
        lifecycleOwner: LifecycleOwner? = null,
        renderer: AdViewRenderer? = null, // 直接传 ViewRenderer
        x: Int = 320,
        y: Int = 0,
        onLoaded: ResultCallback<TileHolder<TaskState>>,
    ): AdHandle? {
        val taskState = TaskState(placementId, lifecycleOwner, renderer)
        taskState.width = x
        taskState.height = y
        return createHost(
            taskState,
            host,
            onLoaded
        )
    }

    /**
     * 获取广告状态
     * @param placementId 广告位 ID
     * @return 广告状态
     */
    override fun getAdStatus(placementId: String): Int {
        JsonLogger.info(
            SettingsHolder.instance,
            decodeText(byteArrayOf(), 9),
            TextHelper.buildDecoded(byteArrayOf(), 226, StringBuilder(), placementId)
        )
        return getOrCreate().getAdStatus(placementId)
    }

    /**
     * 以广告位 ID 构造任务并交给 showAd 处理
     * @param placementId 广告位 ID
     * @param onLoaded 异步回调
     * @return showAd 的结果
     */
    fun removePage(
        placementId: String,
        onLoaded: ResultCallback<TileHolder<TaskState>>,
    ): Boolean {
        JsonLogger.info(
            SettingsHolder.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 232),
            TextHelper.buildDecoded(byteArrayOf(), 220, StringBuilder(), placementId)
        )
        return getOrCreate().showAd(TaskState(placementId), onLoaded)
    }

    /**
     * 恢复广告
     */
    override fun resume() {
        getOrCreate().resume()
    }

    /**
     * 带超时时间打开页面
     * @param placementId 广告位 ID
     * @param timeout 超时时间
     * @param onLoaded 异步回调
     * @return 是否成功显示
     */
    fun openWithTimestamp(
        placementId: String,
        timeout: Long,
        onLoaded: ResultCallback<TileHolder<TaskState>>,
    ): Boolean {
        val logTag = decodeText(byteArrayOf(), 51)
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 158, builder, placementId)
        JsonLogger.info(
            SettingsHolder.instance,
            logTag,
            TextHelper.finishDecoded(byteArrayOf(), 126, builder, timeout)
        )
        val taskState = TaskState(placementId)
        taskState.timeout = timeout
        return getOrCreate().showAd(
            taskState,
            onLoaded
        )
    }

    /**
     * 显示广告
     * @param taskState The TaskState object.
     * @param onLoaded 异步回调
     * @return 是否成功显示
     */
    override fun showAd(taskState: TaskState, onLoaded: ResultCallback<TileHolder<TaskState>>): Boolean {
        JsonLogger.info(
            SettingsHolder.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 5),
            decodeText(byteArrayOf(), 202) + taskState.placementId
        )
        return getOrCreate().showAd(taskState, onLoaded)
    }



    /**
     * 创建被代理的 AdManager 实现
     * @return AdManager 实现
     */
    override fun create(): AdManager {
        return WebEventBridge()
    }

    /**
     * 销毁资源
     */
    override fun destroy() {
        getOrCreate().destroy()
    }

    /**
     * 移除广告
     * @param placementId 广告位 ID
     */
    override fun removeAd(placementId: String) {
        getOrCreate().removeAd(placementId)
    }

    /**
     * 清除缓存
     */
    override fun clearCache() {
        getOrCreate().clearCache()
    }

    /**
     * 创建页面宿主
     * @param taskState 广告任务
     * @param host 广告位宿主
     * @param onLoaded 异步回调
     * @return AdHandle
     */
    override fun createHost(
        taskState: TaskState,
        host: AdHost,
        onLoaded: ResultCallback<TileHolder<TaskState>>,
    ): AdHandle? {
        JsonLogger.info(
            SettingsHolder.instance,
            decodeText(byteArrayOf(), 194),
            NativeStringDecoder.decodeString(byteArrayOf(), 94) + taskState
        )
        return getOrCreate().createHost(taskState, host) { data ->
            dispatchToListener(onLoaded, data)
        }
    }

    /**
     * 广告关闭回调
     */
    override fun onAdClosed() {
        getOrCreate().onAdClosed()
    }

    companion object {
        /**
         * 获取单例实例
         * @return AdFacade 的单例实例
         */
        @JvmStatic
        fun getInstance(): AdFacade = resolveInstance()

        /**
         * 使用 Kotlin 的 lazy 委托实现线程安全的懒加载单例。
         * 当第一次访问 instanceLazy 时，Lazy 委托会执行传入的 lambda 表达式，
         * 创建 AdFacade 的实例，并将其缓存起来。之后的访问会直接返回缓存的实例。
         */
        private val instanceLazy: Lazy<AdFacade> = lazy { AdFacade() }

        /**
         * 日志标识
         */
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 87)

        /**
         * 获取实际的单例实例。
         * @return 返回 AdFacade 的单例实例
         */
        private fun resolveInstance(): AdFacade =
            // 获取 instanceLazy 对应的值，如果尚未创建则先创建
            instanceLazy.value

        /**
         * 使用 JsonLogger 记录回调收到的数据。
         * @param data 包含广告信息的 TileHolder 对象
         */
        private fun logEvent(data: TileHolder<TaskState>) {
            JsonLogger.info(
                SettingsHolder,
                NativeStringDecoder.decodeString(byteArrayOf(), 214),
                decodeText(byteArrayOf(), 162) + data
            )
        }

        /**
         * 将数据分发到监听器的函数，同时通知所有自定义拦截器。
         * @param onLoaded 异步回调接口，用于处理加载结果
         * @param data 包含广告信息的 TileHolder 对象
         */
        private fun dispatchToListener(
            onLoaded: ResultCallback<TileHolder<TaskState>>,
            data: TileHolder<TaskState>,
        ) {
            // 触发异步回调，将数据传递给调用者
            onLoaded.accept(data)
            // 遍历所有自定义拦截器，并将数据传递给每个拦截器
            NetworkConfig.getInstance().interceptors.forEach {
                it.accept(data)
            }
        }
    }
}
