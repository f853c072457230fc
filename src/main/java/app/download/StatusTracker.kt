package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import app.util3.AppContext

/** Reads a system download's status and opens the finished file. */
object StatusTracker {

    private fun manager(): DownloadManager =
        AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** The [DownloadManager] status of download [id], or -1 when it is unknown. */
    fun queryDownloadStatus(id: Long): Int {
        val cursor = manager().query(DownloadManager.Query().setFilterById(id)) ?: return -1
        cursor.use {
            if (!it.moveToFirst()) return -1
            return it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
        }
    }

    /** Opens download [id] with a viewer when [status] says it finished; false otherwise. */
    fun openCompletedDownload(id: Long, status: Int): Boolean {
        if (status != DownloadManager.STATUS_SUCCESSFUL) return false
        val context = AppContext.getContext()
        val manager = manager()
        val uri = manager.getUriForDownloadedFile(id) ?: return false
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, manager.getMimeTypeForDownloadedFile(id))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
