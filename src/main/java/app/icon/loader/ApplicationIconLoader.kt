/*
 * Turns an AppInfo into its icon Drawable for Glide, acting as a model loader plus the factory
 * that builds it. buildLoadData looks at the AppInfo and picks one of three fetchers: one for the
 * attached ApplicationInfo, one for an archive file path in data, or one that looks the icon up by
 * the package name in key. Each fetcher asks the PackageManager for the icon and reports exactly
 * one result per loadData call, either onDataReady or onLoadFailed. Fetchers keep no state between
 * calls, so cleanup and cancel do nothing.
 */
package app.icon.loader

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import com.bumptech.glide.Priority as EventHandler
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options as AdStatusHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoaderFactory as AdViewModel
import com.bumptech.glide.load.model.ModelLoader as ChildRule
import com.bumptech.glide.load.model.MultiModelLoaderFactory as MultiLoaderFactory

public class ApplicationIconLoader(context: Context) : ChildRule<AppInfo, Drawable> {
    private val appContext: Context

    init {
        // The application context is kept rather than the caller's context, so a loader that
        // outlives the caller does not hold on to it.
        this.appContext = context.applicationContext
    }

    override fun buildLoadData(
        appInfo: AppInfo,
        width: Int,
        height: Int,
        adStatusHelper: AdStatusHelper
    ): ChildRule.LoadData<Drawable>? {
        // Order matters: an attached ApplicationInfo wins even when data is set, e.g.
        // applicationInfo non-null with data "/x.apk" uses AppInfoIconFetcher; only data "" with
        // no applicationInfo reaches the package-name fetcher.
        return when {
            appInfo.applicationInfo != null -> ChildRule.LoadData(
                ObjectKey(appInfo),
                IconFetcher.AppInfoIconFetcher(this.appContext, appInfo)
            )
            appInfo.data.isNotEmpty() -> ChildRule.LoadData(
                ObjectKey(appInfo),
                IconFetcher.ArchiveIconFetcher(this.appContext, appInfo)
            )
            else -> ChildRule.LoadData(
                ObjectKey(appInfo),
                IconFetcher.PackageNameIconFetcher(this.appContext, appInfo)
            )
        }
    }

    /**
     * Every AppInfo is accepted, because the else branch above always has a fetcher to fall back
     * on.
     */
    override fun handles(appInfo: AppInfo): Boolean = true

    /**
     * The private constructor limits subclasses to the nested fetchers below; the base loadData
     * serves PackageNameIconFetcher.
     */
    public abstract class IconFetcher private constructor(
        val context: Context,
        val model: AppInfo
    ) :
        DataFetcher<Drawable> {
        override fun getDataClass(): Class<Drawable> = Drawable::class.java

        /**
         * Loading is synchronous inside loadData and holds no resources, so there is nothing to
         * release or interrupt.
         */
        override fun cleanup() {}

        override fun cancel() {}

        override fun loadData(
            networkBean: EventHandler,
            callback: DataFetcher.DataCallback<in Drawable>
        ) {
            // Icon from package name
            if (this.model.key.isNullOrEmpty()) {
                // A null or empty key fails at once without touching the PackageManager.
                callback.onLoadFailed(
                    Resources.NotFoundException(NativeStringDecoder.decode(byteArrayOf(), 201))
                )
                return
            }
            val packageManager = this.context.packageManager
            val applicationInfo = try {
                // Flags 0 request no extra data; a package that is not installed throws, and that
                // exception goes straight to the callback.
                packageManager.getApplicationInfo(this.model.key, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            val icon = try {
                packageManager.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            callback.onDataReady(icon)
        }

        /**
         * Icons come from the device, not the network, which Glide uses for its caching decisions.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL

        class PackageNameIconFetcher(context: Context, model: AppInfo) :
            IconFetcher(context, model)

        class AppInfoIconFetcher(context: Context, model: AppInfo) :
            IconFetcher(context, model) {
            override fun loadData(
                networkBean: EventHandler,
                callback: DataFetcher.DataCallback<in Drawable>
            ) {

                // Icon from AppInfo
                var icon: Drawable? = null
                val packageManager = this.context.packageManager
                // If applicationInfo is null here, icon stays null and the failure branch below
                // runs.
                this.model.applicationInfo?.let {
                    try {
                        icon = packageManager.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        // This return leaves loadData itself, since let is inline, so no second
                        // callback follows.
                        return
                    }
                }
                icon?.let { drawable ->
                    callback.onDataReady(drawable)
                } ?: run {
                    callback.onLoadFailed(
                        RuntimeException(NativeStringDecoder.decode(byteArrayOf(), 147))
                    )
                }
            }
        }

        class ArchiveIconFetcher(context: Context, model: AppInfo) :
            IconFetcher(context, model) {
            override fun loadData(
                networkBean: EventHandler,
                callback: DataFetcher.DataCallback<in Drawable>
            ) {
                // data holds the file path of a package archive rather than an installed package
                // name.
                val apkPath = this.model.data
                val packageManager = this.context.packageManager

                //get ApplicationInfo from PackageArchiveInfo
                val applicationInfo = try {
                    // Returns null when the file cannot be parsed as a package, which leads to the
                    // failure branch below.
                    packageManager.getPackageArchiveInfo(
                        apkPath,
                        0
                    )?.applicationInfo
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                applicationInfo?.let {
                    // Get icon from ApplicationInfo
                    // point the source paths at the archive file
                    it.sourceDir = apkPath
                    // getApplicationIcon loads resources from these paths, so for a package that
                    // is not installed the icon can only be read from the archive itself.
                    it.publicSourceDir = apkPath

                    val drawable: Drawable
                    try {
                        drawable = packageManager.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }

                    //load finished
                    callback.onDataReady(drawable)
                } ?: run {
                    // The failure message is built with the archive path appended so the bad file
                    // can be identified.
                    callback.onLoadFailed(
                        RuntimeException(
                            TextHelper.decodeAndAppend(byteArrayOf(), 237, StringBuilder(), apkPath)
                        )
                    )
                }
            }
        }
    }

    public class IconLoaderFactory(private val appContext: Context) : AdViewModel<AppInfo, Drawable> {
        /**
         * Each call builds a fresh loader sharing the factory's application context.
         */
        override fun build(multiFactory: MultiLoaderFactory): ChildRule<AppInfo, Drawable> =
            ApplicationIconLoader(this.appContext)

        /**
         * The factory holds nothing that needs releasing.
         */
        override fun teardown() {
        }
    }
}
