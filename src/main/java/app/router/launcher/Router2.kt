package app.router.launcher

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter

/** Route navigation by path: [build] a postcard, then navigation() gives the page at the path. */
class Router2 private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        @JvmStatic
        var initialized: Boolean = false

        @JvmStatic
        var logger: ILogger? = null

        private val INSTANCE = Router2()

        @JvmStatic
        fun getInstance(): Router2 = INSTANCE
    }
}
