/*
 * Context wrapper holding the Router2 instance, letting callers build a route for a path, adjust
 * its Postcard in a lambda, then navigate from the base context and get navigation's result back.
 */
package app.navigation.fragment

import android.content.Context
import android.content.ContextWrapper
import app.router.Router2
import com.alibaba.android.arouter.facade.Postcard

class RouterContextWrapper(base: Context) : ContextWrapper(base) {
    val router: Router2 = Router2.getInstance()

    fun router(): Router2 = router

    fun navigate(path: String, postcard: Postcard.() -> Unit): Any? {
        val card = router.build(path)
        postcard(card)
        return card.navigation(baseContext)
    }
}
