/*
 * Builds storage paths from package-based directories plus decoded name segments. Each getter
 * creates its base directory when it is missing, then returns that base with a further decoded
 * suffix appended; the suffix itself is never created on disk.
 */
package app.util3

import app.core.net.api.AppSdk
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.io.File

/**
 * 存储路径工具类
 */
object StoragePaths {

    /**
     * 解码得到的字符串常量
     */
    @JvmField
    val nameConstant: String = decodeText(byteArrayOf(), 0xA4)

    /**
     * 获取外部文件目录下的子目录路径（目录不存在时创建）
     */
    fun getExternalSubPath(): String {
        val baseDir = FileUtils2.getExternalFilePath(AppSdk.instance.getPackageName()) +
                NativeStringDecoder.decodeString(byteArrayOf(), 0x97)
        val directory: File = File(baseDir)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return baseDir + NativeStringDecoder.decodeString(byteArrayOf(), 0xC8)
    }

    /**
     * 获取应用子目录下的路径（目录不存在时创建）
     */
    fun getAppSubPath(): String {
        // Unlike getExternalSubPath, no decoded segment is appended before the directory is
        // created, so the path from FileUtils2 is created exactly as given.
        val baseDir = FileUtils2.getAppSubDir(AppSdk.instance.getPackageName())
        val directory: File = File(baseDir)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return baseDir + decodeText(byteArrayOf(), 0xD8)
    }
}
