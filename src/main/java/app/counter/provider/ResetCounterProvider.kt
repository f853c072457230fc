/*
 * ARouter IProvider that uses reflection to overwrite each AtomicInteger field declared on
 * DpSdkInitializer with 1 or 5, through two public methods. Its init does nothing. Reflection
 * errors are caught and logged, not thrown.
 */
package app.counter.provider

import android.content.Context
import app.dp.init.DpSdkInitializer
import app.net.logging.facade.Log2
import com.alibaba.android.arouter.facade.template.IProvider
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * 通过反射把 DpSdkInitializer 中所有 AtomicInteger 字段设置为指定值
 */
class ResetCounterProvider : IProvider {

    private val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 125)

    override fun init(context: Context) {
        // 不需要初始化操作
    }

    /**
     * 设置所有原子计数器为指定值
     * @param value 计数器重置值
     */
    private fun setAllCounters(value: Int) {
        // If a field fails partway through, the loop stops there, and the counters already set
        // keep their new value.
        runCatching {
            val sdk = DpSdkInitializer
            // declaredFields includes private fields but skips inherited ones. Values that are not
            // AtomicInteger are left alone.
            sdk.javaClass.declaredFields.forEach { field ->
                field.isAccessible = true
                when (val fieldValue = field.get(sdk)) {
                    is AtomicInteger -> fieldValue.set(value)
                }
            }
        }.onFailure { error ->
            Log2.LogFacade.errorFormatted(logTag, NativeStringDecoder.decodeString(byteArrayOf(), 196) + error.message + "]")
        }
    }

    /**
     * 设置所有原子计数器为1
     */
    fun setCountersIdle() {
        // The "idle" value is 1 and the "busy" value below is 5.
        setAllCounters(1)
    }

    /**
     * 设置所有原子计数器为5
     */
    fun setCountersBusy() {
        setAllCounters(5)
    }
}
