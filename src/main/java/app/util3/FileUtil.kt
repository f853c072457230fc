/*
 * Reads a whole file from a path, or from the app's bundled assets, into a string, and writes a
 * string to a path. readFile and readAsset each open a stream, pass it to readStream to collect
 * all its bytes, and then close the stream themselves. Errors inside the try blocks are printed
 * and returned as null or false.
 */
package app.util3

import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * FileUtils
 */

object FileUtil {

    @JvmField
    val TAG = decodeText(byteArrayOf(), 122)

    /**
     * read file
     *
     * @param filePath
     * @return if file not exist, return null, else return content of file
     */
    fun readFile(filePath: String): String? {
        LogFacade.warnTagged(NativeStringDecoder.decodeString(byteArrayOf(), 75), NativeStringDecoder.decodeString(byteArrayOf(), 235) + filePath)
        // An empty path is logged and returned as null before any File is built.
        if (filePath.isEmpty()) {
            LogFacade.errorFormatted(
                NativeStringDecoder.decodeString(byteArrayOf(), 253),
                decodeText(byteArrayOf(), 182)
            )
            return null
        }
        val file = File(filePath)
        // Existence is checked through FileUtils3 with the app context. A failed check returns
        // null without opening a stream.
        if (!FileUtils3.fileExists(AppContext.context, file)) {
            LogFacade.errorFormatted(
                NativeStringDecoder.decodeString(byteArrayOf(), 207),
                NativeStringDecoder.decodeString(byteArrayOf(), 117)
            )
            return null
        }

        var `in`: FileInputStream? = null
        // Any exception while opening or reading gives null. The finally block still closes the
        // stream if it was opened, and a failing close is only printed.
        return try {
            `in` = FileInputStream(file)
            readStream(`in`)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } finally {
            if (null != `in`) {
                try {
                    `in`.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the named file through the app context's asset manager. A missing asset throws inside
     * the try and so gives null.
     */
    fun readAsset(fileName: String): String? {
        var `in`: InputStream? = null
        return try {
            `in` = AppContext.context.assets.open(fileName)
            readStream(`in`)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } finally {
            if (null != `in`) {
                try {
                    `in`.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    fun writeFile(filePath: String, fileContent: String): Boolean {
        LogFacade.warnTagged(NativeStringDecoder.decodeString(byteArrayOf(), 90), decodeText(byteArrayOf(), 2) + filePath)
        if (filePath.isEmpty()) {
            LogFacade.errorFormatted(decodeText(byteArrayOf(), 223), NativeStringDecoder.decodeString(byteArrayOf(), 28))
            return false
        }
        val file = File(filePath)
        // Missing parent folders are made first so the file can be created inside them.
        if (!file.exists()) {
            if (null != file.parentFile) file.parentFile.mkdirs()
            file.createNewFile()
        }
        var ostream: FileOutputStream? = null
        return try {
            // Passing false truncates an existing file, so the content overwrites it rather than
            // appending. The text is encoded with Kotlin's default UTF-8.
            ostream = FileOutputStream(file, false)
            ostream.write(fileContent.toByteArray())
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            if (null != ostream) {
                try {
                    ostream.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Buffers every byte in memory and decodes the bytes with the platform default charset. The
     * caller owns the stream and must close it.
     */
    fun readStream(`in`: InputStream): String? {
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        return try {
            val buf = ByteArray(1024)
            var idx: Int
            byteArrayOutputStream = ByteArrayOutputStream()
            // read returns the count it filled, or -1 at the end. For example, 2500 bytes may
            // arrive as 1024, 1024 and 452, and only idx bytes of each chunk are copied.
            while (`in`.read(buf).also { idx = it } != -1) {
                byteArrayOutputStream.write(buf, 0, idx)
            }
            byteArrayOutputStream.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } finally {
            if (null != byteArrayOutputStream) {
                try {
                    byteArrayOutputStream.close()
                } catch (ex: Exception) {
                    // close failures are ignored
                }
            }
        }
    }
}
