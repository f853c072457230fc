/*
 * Scans external storage for the paths named by each package's cleanup rules and reports one
 * grouped result per package. For each package, the entry path of every rule under the storage
 * root is walked recursively by scanDirectory. That walk adds an item for each file, and for each
 * folder that is empty or cannot be listed, and passes each size to a callback that keeps a
 * running total. The group is then cut down to the first item for each mimeType and handed to the
 * callback with the app's label, icon and total size. Cancel and scanning flags from the base
 * class decide whether a pass starts and whether it goes on to the next package.
 */
package app.data.loader

import android.os.Build
import androidx.annotation.RequiresApi
import app.cache.PackageUtils
import app.core.viewmodel.AppContextHolder
import app.download.model.DownloadItem2
import app.download.model.ItemDetails
import app.junk.entity.JunkEntity
import app.net.logging.facade.Log2
import app.storage.files.FileManager
import app.util.crypto.Base64Xor as Base64XorKt
import app.util3.FileUtils2
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import kotlin.jvm.internal.Ref

class FileScanner : FileListLoader() {


  @RequiresApi(Build.VERSION_CODES.N)
  override fun scanGroups(
    sensitiveFiles: Map<String, List<JunkEntity>>,
    callback: Consumer<ItemDetails>,
    resultCode: Int,
  ) {
    // A pending cancel request is used up here: the flag is reset and this call returns without
    // scanning, so the next call runs normally.
    if (cancelledFlag().get()) {
      cancelledFlag().set(false)
      return
    }
    scanningFlag().set(true)

    val externalStorageRoot = FileUtils2.getExternalStorageRoot()
    if (externalStorageRoot.isEmpty()) {
      Log2.LogFacade.infoFormatted(
        Base64XorKt.decode(byteArrayOf(), 247),
        Base64XorKt.decode(byteArrayOf(), 14)
      )
      return
    }


    for ((packageName, fileRules) in sensitiveFiles) {
      // This is checked only between packages, so clearing the scanning flag stops the loop before
      // the next package but never partway through one.
      if (!scanningFlag().get()) return

      val matchedFiles = mutableListOf<DownloadItem2>()
      val totalSize = Ref.LongRef()
      var appName = ""


      fileRules.forEach { rule ->
        if (appName.isEmpty()) {
          appName = rule.appName ?: ""
        }

        val rp = FileManager.getEntryPath(rule)
        if (!rp.isNullOrEmpty()) {
          val root = File(externalStorageRoot, rp)
          if (root.exists()) {
            scanDirectory(matchedFiles, root, packageName, rule) { size ->
              totalSize.element += size
            }
          }
        }
      }
      val drawable = with(PackageUtils) { AppContextHolder.getAppContext().getAppIconByPackageName(packageName) }

      val sortedFiles = mutableListOf<DownloadItem2>()
      val endpointSet = HashSet<String?>()
      // HashSet.add returns false for a value already present, so only the first item for each
      // mimeType is kept, in the original order. totalSize still counts every matched file: two
      // 10-byte files with the same mimeType give one item but a total of 20.
      sortedFiles.addAll(matchedFiles.filter { file ->
        endpointSet.add(file.mimeType)
      })


      callback.accept(
        ItemDetails(
          badgeCount = resultCode,
          title = appName,
          subtitle = packageName,
          icon = drawable,
          timestamp = totalSize.element,
          options = sortedFiles
        )
      )
    }


  }


  //递归辅助函数：增加回调通知单个文件大小
  private fun scanDirectory(
    results: MutableList<DownloadItem2>,
    directory: File,
    packageName: String,
    fileRule: JunkEntity,
    onSizeFound: Consumer<Long>,
  ) {
    // A rule path that points at a plain file, rather than a folder, adds nothing to the results.
    if (!directory.isDirectory) {
      return
    }

    val files = directory.listFiles()
    // An empty or unreadable folder is listed as an entry of its own
    if (files.isNullOrEmpty()) {

      // These folder entries use the fixed codes 7 and 7 instead of the rule's own values.
      results.add(
        createDownloadItem(
          7,
          7,
          packageName,
          fileRule.desc,
          directory.name,
          directory.path,
          directory.length(),
        )
      )

      onSizeFound.accept(directory.length())
    }


    // A null listing is skipped by the safe call, and an empty one has nothing to iterate.
    files?.forEach { file ->
      if (file.isDirectory) {
        scanDirectory(results, file, packageName, fileRule, onSizeFound)
      } else {
        val size = file.length()
        onSizeFound.accept(size)
        results.add(
          createDownloadItem(
            fileRule.component4() ?: 0,
            fileRule.fileType ?: 0,
            packageName,
            fileRule.desc,
            file.name,
            file.path,
            size,
          )
        )
      }
    }


  }


  companion object {

    @JvmField
    val lookupKey = Base64XorKt.decode(byteArrayOf(), 72)


  }


}
