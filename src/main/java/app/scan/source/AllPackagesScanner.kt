/*
 * Scans every installed non-system package and turns each one into an ItemDetails holding its
 * label, icon and one DownloadItem2 whose mimeType field carries a path. subscribe pulls the
 * package list from ProcessManager, maps each package through toAppInfo and hands the results to
 * the consumer one by one. offer later receives such an item and deletes every path in its
 * options. cancel keeps no state, so a running subscribe cannot be stopped.
 */
package app.scan.source

import android.content.pm.PackageInfo
import app.core.viewmodel.AppContextHolder
import app.net.logging.facade.LogFacade
import app.cache.PackageUtils
import app.download.model.DownloadItem2
import app.download.model.ItemDetails
import app.download.model.StringPair
import app.publish.queue.subscriber.Subscriber
import app.util3.FileUtils2
import app.res.about.ProcessManager
import app.util.crypto.text.decode.decodeText
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * 扫描所有应用程序.
 */
class AllPackagesScanner: Subscriber() {

    companion object {
        @JvmField
        val TAG= NativeStringDecoder.decodeString(byteArrayOf(), 205)
    }
    override fun getName(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 155)
    }

    /**
     * Builds the item for one package; the label falls back to an empty string when PackageUtils
     * returns null, and the icon is fetched again from the application context.
     */
    private fun toAppInfo(info: PackageInfo): ItemDetails {
        val application = AppContextHolder.application()
        val packageName = info.packageName
        val labelStr = with(PackageUtils) { application.getAppLabelByPackageName(packageName) }

        val label = labelStr?.toString() ?:""


        val icon = with(PackageUtils) { AppContextHolder.application().getAppIconByPackageName(packageName) }
        val loaders = ArrayList<DownloadItem2>()

        // The path is decoded from fixed arguments, so every package's item gets the same path,
        // not one derived from its package name.
        val pathStr=decodeText(byteArrayOf(),142)
        val loader=DownloadItem2(name = info.packageName, progress = 6, status = 0, mimeType = pathStr)
        loaders.add(loader)

        val categoryStr=decodeText(byteArrayOf(),231)
        return ItemDetails(6, label, info.packageName, icon, 1L, StringPair(categoryStr), loaders)
    }

    override fun cancel() {
    }

    /**
     * @return 没有可扫描的应用时为 false
     */
    override fun subscribe(emitter: Consumer<ItemDetails>): Boolean {
        // Null entries are dropped first, so a list holding only nulls counts as empty and returns
        // false.
        val source = ProcessManager.getInstalledNonSystemPackages()?.filterNotNull()
        if (source.isNullOrEmpty()) {
            LogFacade.infoFormatted(decodeText(byteArrayOf(), 252), NativeStringDecoder.decodeString(byteArrayOf(), 134))
            return false
        }
        // Emits synchronously in list order on the caller's thread; an exception from toAppInfo or
        // the consumer ends the loop.
        val result = source.iterator()
        while (result.hasNext()) {
            val next = result.next()
            emitter.accept(toAppInfo(next))
        }
        return true
    }



    /**
     * Null options still return true; any exception from deletePath is swallowed and yields false,
     * leaving later paths in the list undeleted.
     */
    override fun offer(item: ItemDetails): Boolean {
        var result=false
        try{
            val options = item.options
            if (options != null) {
                for (loader in options) {
                    FileUtils2.deletePath(loader.mimeType)
                }
            }
            result= true
        }catch (e:Exception){
        }
        return result
    }
}
