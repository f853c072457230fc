package app.display.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object FontScaleHelper {
    private const val baseTextSize = 17f // Base text size in SP
    private var scaleOverridden = false

    /**
     * 获取系统字体规模。
     * @param context 上下文对象
     * 获取系统字体规模，返回一个Float类型的值
     */
    fun getSystemFontScale(context: Context) =
        Settings.System.getFloat(context.contentResolver, decodeText(byteArrayOf(), 173))


    /**
     * 设置系统字体大小。
     * 修改系统设置中的字体大小比例。
     *
     * @param context 上下文对象
     * @param textScale 字体大小比例
     */
    fun setSystemFontScale(context: Context, textScale: Float) {
        scaleOverridden = true
        Settings.System.putFloat(context.contentResolver, decodeText(byteArrayOf(), 27), textScale)
    }

    /**
     * 检查是否具有写入设置的权限。
     *
     * @param context 上下文对象
     * @return 如果具有写入设置的权限，则返回true；否则返回false
     */
    fun canWriteSettings(context: Context) = Settings.System.canWrite(context)

    /**
     * 创建一个以应用包名作为数据的意图。
     * @param context 上下文对象
     * @return 创建的意图
     */
    fun createPackageIntent(context: Context): Intent {
        return Intent(NativeStringDecoder.decodeString(byteArrayOf(), 222)).setData(
            Uri.parse(
                "${decodeText(
                    byteArrayOf(),
                    255
                )}${context.packageName}"
            )
        )
    }

    /**
     * 应用字体缩放比例到TextView。
     *
     * @param textView TextView对象，表示要应用字体缩放比例的文本视图。
     * @param textScale Float类型，表示字体缩放比例。
     */
    fun applyFontScale(textView: TextView, textScale: Float) {
        textView.setTextSize(1, textScale * baseTextSize)
    }

    /**
     * 设置字体规模是否已经被覆盖的方法。
     * 用于标记字体规模是否已经被覆盖。
     *
     * @param value 表示字体规模是否已经被覆盖的布尔值。
     */
    fun setScaleOverridden(value: Boolean) {
        scaleOverridden = value
    }

    fun isScaleOverridden() = scaleOverridden
}
