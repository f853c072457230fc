package app.util3

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Gzips bytes and gives them back as Base64 text, on one line unless [wrap] is set. */
object ByteCompressor {
    fun compress(input: ByteArray, wrap: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(input) }
        return Base64.encode(out.toByteArray(), if (wrap) Base64.DEFAULT else Base64.NO_WRAP)
    }
}
