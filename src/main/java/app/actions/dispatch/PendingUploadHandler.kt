/*
 * Turns a pending media item into a recoverable recycled record, or bulk-deletes a list. perform
 * asks the ActionWrapper for a value. A single MediaItem is first copied into the app cache, then
 * its original is deleted through a MediaStore helper chosen by path prefix, and only a DELETED
 * event writes a RecycledItem pointing at the cached copy. A List goes straight to
 * MediaStoreHelper.deleteFiles with no copy. Events from both paths are passed on to the optional
 * callback property, and perform returns true once handling is started.
 */
package app.actions.dispatch

import android.content.Context
import app.actions.ActionHandler
import app.charge.ui.model.ActionEvent
import app.charge.ui.model.MediaItem
import app.cache.FileUtils
import app.di.provider.StorageUtil
import app.recyclebin.model.RecycledItem
import app.di.provider.ServiceProvider2
import app.media.picker.MediaStoreHelper
import app.media.picker.VideoMediaStore
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * 文件名: PendingUploadHandler
 * 描述: 将单个文件复制到应用缓存目录，删除原文件后记录为回收项；列表数据则直接批量删除。
 */
class PendingUploadHandler(
    private val dataSource: ActionHandler.ActionWrapper,
    var context: Context,
    var callback: ((ActionEvent) -> Unit)? = null
) : ActionHandler {

    companion object {
        @JvmField
        val TAG = decodeText(byteArrayOf(), 248)
    }

    override fun perform(): Boolean {
        LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 102), decodeText(byteArrayOf(), 66))

        when (val data = dataSource.createAction()) {
            is MediaItem -> {
                val item = data
                // For a MediaItem, subtitle is read as the original file path; if it is null, the
                // item is dropped without any event.
                val originalPath = item.subtitle
                if (originalPath != null) {
                    // A null result means no app cache directory is available, which also ends
                    // handling silently.
                    val targetCachePath = buildCachePath(originalPath)
                    if (targetCachePath != null) {
                        LogFacade.errorFormatted(
                            NativeStringDecoder.decodeString(byteArrayOf(), 40),
                            decodeText(byteArrayOf(), 107) + targetCachePath
                        )

                        // The copy must succeed before deletion starts, so the content survives in
                        // the cache; if it fails, the original is left untouched.
                        val success = StorageUtil.copyFile(item.subtitle!!, targetCachePath)
                        LogFacade.errorFormatted(
                            NativeStringDecoder.decodeString(byteArrayOf(), 234),
                            NativeStringDecoder.decodeString(byteArrayOf(), 31) + success
                        )

                        if (success) {
                            dispatch(item) {
                                when (it) {
                                    ActionEvent.DELETED -> {
                                        // The record's mimeType holds a source label from the
                                        // prefix checks. The secondary prefix is tested first, so
                                        // an item matching both prefixes gets that label, and an
                                        // item matching neither gets null.
                                        val fileSource = when {
                                            item.hasSecondaryPathPrefix() -> decodeText(byteArrayOf(), 133)
                                            item.hasPathPrefix() -> NativeStringDecoder.decodeString(byteArrayOf(), 76)
                                            else -> null
                                        }
                                        val galleryDao = ServiceProvider2.instance.createGalleryDao()
                                        // The row stores the cache path as originalPath and the
                                        // current time in milliseconds, which ExpiredRecordPurger
                                        // later reads to age and delete it; size is filled from
                                        // duration.
                                        galleryDao.insertItem(
                                            RecycledItem(
                                                recordId = item.id!!,
                                                originalPath = targetCachePath,
                                                size = item.duration,
                                                mimeType = fileSource,
                                                recycledTime = System.currentTimeMillis()
                                            )
                                        )
                                        callback?.invoke(it)
                                    }
                                    // No recycled record is written for this event; the callback
                                    // is notified before the path is deleted.
                                    ActionEvent.PERMISSION_REQUESTED -> {
                                        callback?.invoke(it)
                                        FileUtils.deletePath(item.subtitle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is List<*> -> {
                LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 174), decodeText(byteArrayOf(), 30) + data)
                val itemList = data as List<MediaItem>
                // Both events are only forwarded; list input creates no cache copies and no
                // recycled records.
                deleteFiles(itemList) {
                    when (it) {
                        ActionEvent.DELETED -> {
                            callback?.invoke(it)
                        }
                        ActionEvent.PERMISSION_REQUESTED -> {
                            callback?.invoke(it)
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * 单文件删除
     */
    private fun dispatch(fileInfo: MediaItem, callback: (ActionEvent) -> Unit) {
        // Only secondary-prefix items use MediaStoreHelper; every other item, including one with
        // only hasPathPrefix, goes to VideoMediaStore. The callback parameter here shadows the
        // class property.
        if (fileInfo.hasSecondaryPathPrefix()) {
            val deleter = MediaStoreHelper()
            deleter.deleteFile(context, fileInfo, callback)
        } else {
            val deleter = VideoMediaStore()
            deleter.deleteVideo(context, fileInfo, callback)
        }
    }

    /**
     * 批量删除（调用 MediaStoreHelper.deleteFiles 的统一入口）
     */
    private fun deleteFiles(files: List<MediaItem>, callback: (ActionEvent) -> Unit) {
        // A new helper is created on each call, so nothing is kept between batches.
        val deleter = MediaStoreHelper()
        deleter.deleteFiles(context, files, callback)
    }

    /**
     * The result is the cache directory's absolute path joined with what StorageUtil.getFileName
     * returns, so two sources that yield the same name map to one cache path.
     */
    private fun buildCachePath(filePath: String): String? {
        val cacheDir = StorageUtil.appCacheDir
        if (cacheDir == null) return null
        val fileName = StorageUtil.getFileName(filePath)
        return "${cacheDir.absolutePath}/$fileName"
    }
}
