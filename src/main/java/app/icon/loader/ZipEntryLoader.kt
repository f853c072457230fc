package app.icon.loader

import android.content.res.Resources
import app.net.logging.facade.Log2
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import oOO00Oo.oO000O0O.ooOoOooo.oOO000_2
import oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.oOo00OOO_2
import oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.oOoOOOOo.O0
import oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.oOoOOOOo.o0OO0o0_2
import oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.oOoOOOOo.oo00o00O_2

/**
 * Loads resources from ZIP files
 */
class ZipEntryLoader : o0OO0o0_2<ZipEntryModel, InputStream> {

    companion object {
        @JvmField
        val tag: String = decodeText(byteArrayOf(), 179)
    }

    override fun o0Oo0ooo(
        model: ZipEntryModel,
        width: Int,
        height: Int,
        options: oOo00OOO_2
    ): o0OO0o0_2.ooOoOooo<InputStream> {
        return o0OO0o0_2.ooOoOooo(
            oOO00Oo.oO000O0O.ooOoOooo.ooO0o00o.oOO00Oo_2(model),
            ZipEntryFetcher(model)
        )
    }

    override fun ooOoOooo(model: ZipEntryModel): Boolean = true

    class ZipEntryFetcher(
        private val model: ZipEntryModel
    ) : oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.oo00o00O.oOO00Oo_2<InputStream> {

        private var zipFile: ZipFile? = null
        private var inputStream: InputStream? = null

        override fun oOO00Oo(
            priority: oOO000_2,
            callback: oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.oo00o00O.oOO00Oo_2.ooOoOooo<in InputStream>
        ) {
            // Open ZIP file
            val zip: ZipFile
            try {
                zip = ZipFile(File(model.zipPath))
            } catch (e: Exception) {
                if (Log2.LogFacade.isLoggable(decodeText(byteArrayOf(), 60), 3)) {
                    Log2.LogFacade.errorThrowable(NativeStringDecoder.decodeString(byteArrayOf(), 96), decodeText(byteArrayOf(), 58), e)
                }
                callback.oO00oOo0(e)
                return
            }
            zipFile = zip

            // Find entry
            val entry: ZipEntry?
            try {
                entry = zip.getEntry(model.entryName)
            } catch (e: Exception) {
                if (Log2.LogFacade.isLoggable(NativeStringDecoder.decodeString(byteArrayOf(), 39), 3)) {
                    Log2.LogFacade.errorThrowable(NativeStringDecoder.decodeString(byteArrayOf(), 101), NativeStringDecoder.decodeString(byteArrayOf(), 225) + model.entryName + NativeStringDecoder.decodeString(byteArrayOf(), 104), e)
                }
                callback.oO00oOo0(e)
                return
            }
            if (entry == null) {
                val builder = StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 4)).append(model.entryName)
                val errorMsg = AppendDecoder.toStringAfterDecoded(byteArrayOf(), 101, builder)
                if (Log2.LogFacade.isLoggable(decodeText(byteArrayOf(), 132), 3)) {
                    Log2.LogFacade.errorFormatted(decodeText(byteArrayOf(), 101), errorMsg)
                }
                callback.oO00oOo0(Resources.NotFoundException(errorMsg))
                return
            }

            // Get input stream
            val stream: InputStream
            try {
                stream = zip.getInputStream(entry)
            } catch (e: Exception) {
                if (Log2.LogFacade.isLoggable(decodeText(byteArrayOf(), 181), 3)) {
                    Log2.LogFacade.errorThrowable(decodeText(byteArrayOf(), 162), decodeText(byteArrayOf(), 214) + model.entryName + decodeText(byteArrayOf(), 85), e)
                }
                callback.oO00oOo0(e)
                return
            }
            inputStream = stream

            callback.oOoOO00o(stream)
        }

        override fun o0Oo0ooo() {
            try {
                inputStream?.close()
            } catch (_: Exception) {}
            try {
                zipFile?.close()
            } catch (_: Exception) {}
        }

        override fun cancel() {
            // Nothing to cancel for local loading
        }

        override fun ooOoOooo(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.ooOoOooo {
            return oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.ooOoOooo.o0Oo0ooo
        }
    }

    class ZipEntryLoaderFactory : oo00o00O_2<ZipEntryModel, InputStream> {
        override fun oO00oOo0(multiFactory: O0): o0OO0o0_2<ZipEntryModel, InputStream> {
            return ZipEntryLoader()
        }

        override fun ooOoOooo() {
            // Nothing to tear down
        }
    }
}
