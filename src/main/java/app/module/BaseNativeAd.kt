package app.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.icon.loader.ApplicationIconLoader
import app.icon.loader.AppInfo
import app.icon.loader.ZipEntryLoader
import app.icon.loader.ZipEntryModel
import java.io.InputStream
import oOO00Oo.oO000O0O.ooOoOooo.oOO00Oo_2
import oOO00Oo.oO000O0O.ooOoOooo.oOo00OOO_2
import oOO00Oo.oO000O0O.ooOoOooo.oOoOO00o_2
import oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.oOoOOOOo.oOO0OOoo_2

class BaseNativeAd : oOO00Oo.oO000O0O.ooOoOooo.O0.ooOoOooo() {

    override fun o0Oo0ooo(context: Context, builder: oOoOO00o_2) {
        companionDelegate?.o0Oo0ooo(context, builder)
    }

    override fun ooOoOooo(context: Context, imageLoader: oOO00Oo_2, registry: oOo00OOO_2) {
        val appContext = context.applicationContext

        registry.oOO00Oo(
            ZipEntryModel::class.java,
            InputStream::class.java,
            ZipEntryLoader.ZipEntryLoaderFactory()
        )
        registry.oOO00Oo(
            AppInfo::class.java,
            Drawable::class.java,
            ApplicationIconLoader.IconLoaderFactory(appContext)
        )

        // On API 23 and below, URL loading goes through OkHttp
        if (Build.VERSION.SDK_INT <= 23) {
            registry.oo0OO0oo(
                oOO0OOoo_2::class.java,
                InputStream::class.java,
                oOO00Oo.oO000O0O.ooOoOooo.oOoo00o0.ooOoOooo.oO00oOo0.ooOoOooo(OkHttpClientProvider.provideClient())
            )
        }

        companionDelegate?.ooOoOooo(context, imageLoader, registry)
    }

    companion object {
        @JvmStatic
        var companionDelegate: oOO00Oo.oO000O0O.ooOoOooo.O0.ooOoOooo? = null
    }
}
