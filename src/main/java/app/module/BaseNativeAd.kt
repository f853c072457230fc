/*
 * Sets up Glide for the app by adding a ZipEntryModel-to-InputStream loader and an
 * AppInfo-to-Drawable icon loader, and by routing GlideUrl loading through OkHttp on API 23 and
 * below. The optional companionDelegate gets the same callbacks after this module's own work, so
 * it has to be assigned before Glide initializes.
 */
package app.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.icon.loader.ApplicationIconLoader
import app.icon.loader.AppInfo
import app.icon.loader.ZipEntryLoader
import app.icon.loader.ZipEntryModel
import java.io.InputStream
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.model.GlideUrl

class BaseNativeAd : com.bumptech.glide.module.AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        companionDelegate?.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, imageLoader: Glide, registry: Registry) {
        // The application context goes to the icon factory so it holds no shorter-lived context.
        val appContext = context.applicationContext

        registry.append(
            ZipEntryModel::class.java,
            InputStream::class.java,
            ZipEntryLoader.ZipEntryLoaderFactory()
        )
        registry.append(
            AppInfo::class.java,
            Drawable::class.java,
            ApplicationIconLoader.IconLoaderFactory(appContext)
        )

        // On API 23 and below, URL loading goes through OkHttp
        if (Build.VERSION.SDK_INT <= 23) {
            // Replace drops the GlideUrl loaders already registered, so OkHttp becomes the only
            // network loader on these versions.
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(OkHttpClientProvider.provideClient())
            )
        }

        // The delegate runs last, so its replace calls can override the loaders registered above.
        companionDelegate?.registerComponents(context, imageLoader, registry)
    }

    companion object {
        @JvmStatic
        var companionDelegate: com.bumptech.glide.module.AppGlideModule? = null
    }
}
