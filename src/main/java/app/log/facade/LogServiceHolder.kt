/*
 * Wraps LogService in a lazily created singleton that forwards every call, with its arguments
 * unchanged, to a delegate obtained through getOrCreate. The delegate comes from create(), so
 * callers use get() and never handle the implementation directly.
 */
package app.log.facade

import android.app.Application
import app.cache.core.LazyHolder
import com.x.q.NativeStringDecoder

/**
 * LogService 的单例封装类
 * 所有调用转发给 createService 创建的实现
 */
class LogServiceHolder : LazyHolder<LogService>(), LogService {

    /**
     * This is the factory hook for LazyHolder. Changing the delegate type only requires changing
     * this method.
     */
    override fun create(): LogService {
        return LogServiceImpl()
    }

    override fun send(channel: String) {
        getOrCreate().send(channel)
    }

    override fun logEvent(eventType: String, eventId: String, eventGroup: String, params: MutableMap<String, out Any>) {
        getOrCreate().logEvent(eventType, eventId, eventGroup, params)
    }

    override fun logMessage(message: String, params: MutableMap<String, String>) {
        getOrCreate().logMessage(message, params)
    }

    override fun initialize(app: Application) {
        getOrCreate().initialize(app)
    }

    override fun onEventCode(code: Int) {
        getOrCreate().onEventCode(code)
    }

    override fun onEventStatus(status: Int) {
        getOrCreate().onEventStatus(status)
    }

    override fun onEventSize(size: Int) {
        getOrCreate().onEventSize(size)
    }

    // 单例实现
    companion object {
        /**
         * 获取 LogServiceHolder 单例实例
         */
        @JvmStatic
        fun get(): LogServiceHolder {
            return instance
        }

        /**
         * Kotlin's lazy is synchronized by default, so concurrent get() calls all receive the same
         * holder.
         */
        private val instance by lazy { LogServiceHolder() }

        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 196)
    }

}
