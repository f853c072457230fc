/*
 * Provides helpers for a calendar picker: one reweights the children of a LinearLayout found
 * inside a container, one fills a DialogBuilder and wraps it in a CalendarDialog, and two read and
 * write a CalendarDefaults record as JSON in KvStore. The three small classes at the end adapt
 * Kotlin lambdas to the listener and callback interfaces that the builder expects, so createDialog
 * can take plain functions. The helpers share no state and can be called in any order.
 */
package app.display.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.drawable.items.CalendarDefaults
import app.picker.options.DialogBuilder
import app.picker.view.CalendarDialog
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import java.util.Calendar
import java.util.Date

/**
 * 日历辅助工具
 * 包含：子view权重设置、日历弹窗配置、配置读写
 */
object ChildRule {
    
    private val tag = NativeStringDecoder.decodeString(byteArrayOf(), 32)
    
    /**
     * 设置LinearLayout子view权重
     * 第一个子view使用firstWeight，其余使用otherWeight
     */
    fun setChildWeights(container: View, firstWeight: Float, otherWeight: Float) {
        // The cast fails if R.id.zy is not found, and the first child's layoutParams access fails
        // if the group is empty; every child must carry LinearLayout.LayoutParams.
        val layout = container.findViewById<View>(R.id.zy) as ViewGroup
        
        // 第一个子view
        val firstChild = layout.getChildAt(0)
        val firstParams = firstChild.layoutParams as LinearLayout.LayoutParams
        firstParams.weight = firstWeight
        // Reassigning layoutParams makes the view request a new layout, so the new weight takes
        // effect; with three weight-only children, firstWeight 2 and otherWeight 1 give the first
        // child half the space.
        firstChild.layoutParams = firstParams
        
        // 其余子view
        for (i in 1 until layout.childCount) {
            val child = layout.getChildAt(i)
            val params = child.layoutParams as LinearLayout.LayoutParams
            params.weight = otherWeight
            child.layoutParams = params
        }
    }
    
    /**
     * 创建日历弹窗配置
     */
    fun createDialog(
        context: Context,
        initialDate: Calendar,
        container: ViewGroup,
        onViewClick: (View) -> Unit,
        onDateSelected: (Date) -> Unit
    ): CalendarDialog {
        val builder = DialogBuilder(2).apply {
            this.context = context
            this.callback = NoOpCallback
            this.cancelable = true
            this.calendar = initialDate
            // The lambdas are wrapped in adapter objects because the builder stores interface
            // instances rather than functions.
            this.listener = FunctionListener(onViewClick)
            this.layoutRes = R.layout.k0
            this.dateCallback = FunctionCallback(onDateSelected)
            
            // 样式配置
            dayTextSize = 13
            showHeader = true
            headerColor = Color.parseColor(decodeText(byteArrayOf(), 23))
            backgroundColor = Color.BLACK
            enabledDays = booleanArrayOf(true, true, true, false, false, false)
            
            // 各列文本
            firstLabel = decodeText(byteArrayOf(), 225)
            secondLabel = decodeText(byteArrayOf(), 159)
            thirdLabel = NativeStringDecoder.decodeString(byteArrayOf(), 218)
            fourthLabel = NativeStringDecoder.decodeString(byteArrayOf(), 146)
            fifthLabel = NativeStringDecoder.decodeString(byteArrayOf(), 242)
            sixthLabel = NativeStringDecoder.decodeString(byteArrayOf(), 230)
            
            // 间距配置
            lineSpacing = 3f
            marginStart = 0
            marginEnd = 0
            marginTop = 0
            marginBottom = 0
            offsetX = 0
            offsetY = 0
            showWeekNumbers = false
            
            // 选中样式
            selectedColor = Color.parseColor(decodeText(byteArrayOf(), 228))
            columnCount = 5
            this.container = container
            fullScreen = false
        }
        
        return CalendarDialog(builder).apply {
            // These calls run on the finished dialog, so back presses and outside touches do not
            // close it; it has to be dismissed from code.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
    
    /**
     * 从本地存储读取配置
     */
    fun readSavedConfig(): CalendarDefaults? {
        val json = KvStore.getString(decodeText(byteArrayOf(), 73))
        // A missing or empty value returns null without parsing, and malformed JSON is caught and
        // also returns null, so callers see one "no saved config" result.
        if (json.isNullOrEmpty()) return null
        return try {
            GsonHelper.gson.fromJson(json, CalendarDefaults::class.java)
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * 保存配置到本地存储
     */
    fun saveConfig(config: CalendarDefaults) {
        // with(GsonHelper) brings its toJson extension into scope for the config.
        val json = with(GsonHelper) { config.toJson() }
        KvStore.putString(decodeText(byteArrayOf(), 129), json)
    }
}

/**
 * 空回调实现
 */
object NoOpCallback : CalendarCallback {
    /**
     * Does nothing for each date view it receives.
     */
    override fun onDateView(date: Date, view: View) = Unit
}

/**
 * 函数回调包装器 - View点击
 */
class FunctionListener(private val action: (View) -> Unit) : OnViewClickListener {
    /**
     * Forwards each click straight to the wrapped lambda.
     */
    override fun onViewClick(view: View) = action(view)
}

/**
 * 函数回调包装器 - 日期选择
 */
class FunctionCallback(private val action: (Date) -> Unit) : DateCallback {
    /**
     * Passes the selected date unchanged to the wrapped lambda.
     */
    override fun onDateSelected(date: Date) = action(date)
}
