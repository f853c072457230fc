package app.navigation.web

import com.alibaba.android.arouter.facade.template.IProvider

/** The routed service that takes a file the web page offers for download. */
interface PageService : IProvider {
    fun evictPage(url: String)
}
