/*
 * Opens a local file in another app. launch logs the path and turns a file: URI string into a
 * plain path where it can. It then wraps that path in a content URI through FileProvider on
 * Android N and later, or in a file URI on older versions, and starts an activity that may read
 * it.
 */
package app.binding.layout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.net.logging.facade.LogFacade
import app.util.crypto.StringDecoder as B64Dec
import com.x.q.NativeStringDecoder
import java.io.File

class FileOpener : BindingIds {
    private fun toUri(context: Context, path: String): Uri {
        val higherThanN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        val file = File(path)

        return if (higherThanN)
            // The app's package name plus a decoded suffix forms the FileProvider authority.
            // getUriForFile throws IllegalArgumentException if no provider with that authority
            // covers the file.
            FileProvider.getUriForFile(context, "${context.packageName}${NativeStringDecoder.decodeString(byteArrayOf(), 244)}", file)
        else Uri.fromFile(file)
    }

    override fun launch(context: Context, path: String) {
        LogFacade.error("${B64Dec.decode(byteArrayOf(), 157)}$path")
        val file = try {
            // toFile throws for any URI whose scheme is not file, such as a bare path or a content
            // URI. Those fall back to the raw path string.
            Uri.parse(path).toFile()
        } catch (e: Exception) {
            null
        }

        val newPath = file?.absolutePath ?: path

        val intent = Intent(B64Dec.decode(byteArrayOf(), 29)).apply {
            val uri = toUri(context, newPath)
            setDataAndType(uri, NativeStringDecoder.decodeString(byteArrayOf(), 135))
            // The assignment replaces every earlier flag. NEW_TASK is added afterwards because the
            // context may not be an Activity.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }
}
