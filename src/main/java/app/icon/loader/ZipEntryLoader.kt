/*
 * Glide model loader that streams one named entry out of a ZIP archive on local storage. Glide
 * calls buildLoadData to get a cache key and a ZipEntryFetcher. The fetcher opens the archive,
 * looks up the entry, and passes Glide an InputStream over it. The open ZipFile and stream stay in
 * the fetcher's fields until Glide calls cleanup, which closes them.
 */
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
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

/**
 * Loads resources from ZIP files
 */
class ZipEntryLoader : ModelLoader<ZipEntryModel, InputStream> {

    companion object {
        @JvmField
        val tag: String = decodeText(byteArrayOf(), 179)
    }

    override fun buildLoadData(
        model: ZipEntryModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key is the model itself, so two models with the same zipPath and entryName
        // share cached results, since ZipEntryModel's equals and hashCode compare exactly those
        // two fields.
        return ModelLoader.LoadData(
            ObjectKey(model),
            ZipEntryFetcher(model)
        )
    }

    /**
     * Every model is accepted without checking that the file exists; a bad path or entry surfaces
     * later as onLoadFailed in loadData.
     */
    override fun handles(model: ZipEntryModel): Boolean = true

    class ZipEntryFetcher(
        private val model: ZipEntryModel
    ) : DataFetcher<InputStream> {

        /**
         * Both are kept so cleanup can close them after Glide has read the stream, which reads
         * from the open ZipFile and so needs it left open until then.
         */
        private var zipFile: ZipFile? = null
        private var inputStream: InputStream? = null

        /**
         * Each stage either succeeds or calls onLoadFailed once and returns, so the callback gets
         * exactly one result per call.
         */
        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            // Open ZIP file
            val zip: ZipFile
            try {
                zip = ZipFile(File(model.zipPath))
            } catch (e: Exception) {
                if (Log2.LogFacade.isLoggable(decodeText(byteArrayOf(), 60), 3)) {
                    Log2.LogFacade.errorThrowable(NativeStringDecoder.decodeString(byteArrayOf(), 96), decodeText(byteArrayOf(), 58), e)
                }
                callback.onLoadFailed(e)
                return
            }
            // Stored before the entry lookup so that if a later step fails, cleanup can still
            // close the archive.
            zipFile = zip

            // Find entry
            val entry: ZipEntry?
            try {
                entry = zip.getEntry(model.entryName)
            } catch (e: Exception) {
                if (Log2.LogFacade.isLoggable(NativeStringDecoder.decodeString(byteArrayOf(), 39), 3)) {
                    Log2.LogFacade.errorThrowable(NativeStringDecoder.decodeString(byteArrayOf(), 101), NativeStringDecoder.decodeString(byteArrayOf(), 225) + model.entryName + NativeStringDecoder.decodeString(byteArrayOf(), 104), e)
                }
                callback.onLoadFailed(e)
                return
            }
            // getEntry gives null for a missing name instead of throwing, so that case is reported
            // separately as a Resources.NotFoundException whose message includes the entry name.
            if (entry == null) {
                val builder = StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 4)).append(model.entryName)
                val errorMsg = AppendDecoder.toStringAfterDecoded(byteArrayOf(), 101, builder)
                if (Log2.LogFacade.isLoggable(decodeText(byteArrayOf(), 132), 3)) {
                    Log2.LogFacade.errorFormatted(decodeText(byteArrayOf(), 101), errorMsg)
                }
                callback.onLoadFailed(Resources.NotFoundException(errorMsg))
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
                callback.onLoadFailed(e)
                return
            }
            // Not closed here: Glide reads the stream after onDataReady returns, and cleanup
            // closes it afterwards.
            inputStream = stream

            callback.onDataReady(stream)
        }

        /**
         * Closes the stream before its archive, each in its own try, so a failure on one close
         * still lets the other run. Null fields from an early failure are skipped.
         */
        override fun cleanup() {
            try {
                inputStream?.close()
            } catch (_: Exception) {}
            try {
                zipFile?.close()
            } catch (_: Exception) {}
        }

        /**
         * loadData does all its work before returning, so there is no pending work to stop.
         */
        override fun cancel() {
            // Nothing to cancel for local loading
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }
    }

    /**
     * Each build returns a fresh loader, which holds no state, so teardown has nothing to release.
     */
    class ZipEntryLoaderFactory : ModelLoaderFactory<ZipEntryModel, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ZipEntryModel, InputStream> {
            return ZipEntryLoader()
        }

        override fun teardown() {
            // Nothing to tear down
        }
    }
}
