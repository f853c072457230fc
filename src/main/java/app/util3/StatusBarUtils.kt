package app.util3

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlin.math.roundToInt

/**
 * StatusBarUtils
 *
 * 用途：
 * - 封装“状态栏/导航栏/刘海屏”相关常用工具（颜色、全屏、状态栏高度、刘海屏模式）。
 *
 * 关系：
 * - 【应用】：对 Window 进行沉浸式/透明栏/刘海屏模式等配置。
 * - 【参数】：Window 或颜色值。
 * - 【结果】：修改系统栏外观。
 *
 * 注意：纯 UI 封装。
 */
object StatusBarUtils {

    // 启用刘海屏模式（Android 9.0+）
    // 参数：window - 目标窗口
    // 返回：无（直接修改窗口属性）
    private fun enableCutoutMode(window: Window) {
        // 窗口属性：允许内容延伸到刘海屏区域
        // 参数：this - 当前窗口
        // 返回：无
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val lp = window.attributes
            // 关键点：设置刘海屏模式，允许内容延伸到刘海屏区域
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    // 设置全屏布局
    // 参数：window - 目标窗口
    // 返回：无（直接修改窗口属性）
    private fun setFullscreenLayout(window: Window) {
        // 窗口属性：透明状态栏，内容布局延伸到状态栏下方
        // 参数：this - 当前窗口
        // 返回：无
        window.statusBarColor = Color.TRANSPARENT // 将状态栏颜色设置为透明
        window.decorView.systemUiVisibility = (
                // 关键点：稳定布局并延伸到状态栏区域
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * 设置状态栏颜色
     * 参数：window - 目标窗口
     * 参数：color - 颜色值
     */
    fun setStatusBarColor(window: Window, color: Int) {
        // 窗口属性：状态栏颜色设置
        // 参数：this - 当前窗口
        // 返回：无
        window.statusBarColor = color
    }

    /**
     * 设置全屏模式
     * 参数：window - 目标窗口
     */
    fun setFullScreen(window: Window) {
        // 窗口属性：全屏布局
        // 参数：this - 当前窗口
        // 返回：无
        window.decorView.systemUiVisibility = (
                // 关键点：内容布局延伸到状态栏和导航栏区域
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // 窗口属性：支持刘海屏
        // 参数：this - 当前窗口
        // 返回：无
        enableCutoutMode(window)
    }

    /**
     * 设置沉浸式模式
     * 参数：window - 目标窗口
     */
    fun setImmersiveMode(window: Window) {
        // 窗口属性：沉浸式全屏
        // 参数：this - 当前窗口
        // 返回：无
        window.decorView.systemUiVisibility = (
                // 关键点：设置沉浸式标志
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // 窗口属性：支持刘海屏
        // 参数：this - 当前窗口
        // 返回：无
        enableCutoutMode(window)
    }

    // 设置透明状态栏
    // 参数：window - 目标窗口
    // 返回：无
    fun setTransparentBars(window: Window) {
        // 窗口属性：设置全屏布局
        // 参数：this - 当前窗口
        // 返回：无
        setFullscreenLayout(window)

        // 窗口属性：支持刘海屏
        // 参数：this - 当前窗口
        // 返回：无
        enableCutoutMode(window)
    }

    /**
     * 设置状态栏和导航栏颜色
     * 参数：window - 目标窗口
     * 参数：color - 颜色值
     */
    fun setBarColors(window: Window, color: Int) {
        // 窗口属性：设置状态栏颜色
        // 参数：this - 当前窗口
        // 参数：color - 颜色
        // 返回：无
        setStatusBarColor(window, color)

        // 窗口属性：设置导航栏颜色
        // 参数：this - 当前窗口
        // 参数：color - 颜色
        // 返回：无
        setNavigationBarColor(window, color)
    }

    /**
     * 设置导航栏颜色
     * 参数：window - 目标窗口
     * 参数：color - 颜色值
     */
    fun setNavigationBarColor(window: Window, color: Int) {
        // 窗口属性：导航栏颜色设置
        // 参数：this - 当前窗口
        // 返回：无
        window.navigationBarColor = color
    }

    // 获取状态栏高度
    // 参数：context - 上下文
    // 返回：Int - 状态栏高度（像素）
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId = Resources.getSystem().getIdentifier(
                NativeStringDecoder.decodeString(byteArrayOf(), 0x64),
                decodeText(byteArrayOf(), 0x63),
                NativeStringDecoder.decodeString(byteArrayOf(), 0xA6)
            )

            if (resourceId > 0) {
                // 获取应用上下文的状态栏高度
                val appHeight = context.getResources().getDimensionPixelSize(resourceId)

                // 获取系统上下文的状态栏高度
                var sysHeight = Resources.getSystem().getDimensionPixelSize(resourceId)

                // 如果系统上下文的值小于应用上下文的值，进行DPI缩放
                if (sysHeight < appHeight) {
                    val appDensity = context.getResources().displayMetrics.density
                    val sysDensity = Resources.getSystem().displayMetrics.density
                    // 计算缩放后的系统高度
                    sysHeight = (appHeight * sysDensity / appDensity).roundToInt()
                }

                return sysHeight
            }
        } catch (e: Resources.NotFoundException) {
            // 异常处理：资源未找到时静默处理
        }

        return 0
    }
}
