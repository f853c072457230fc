/*
 * Holds a single shared set of layout resource ids, two view id arrays and three binders that each
 * take a view and a value. Loading the object runs configure, which sets all of these through the
 * use methods.
 */
package app.ui.view

import android.view.View
import com.huandg.charge.R

/**
 * Configurable layout and binder definitions.
 */
object LayoutConfig {

    /**
     * Declared above the init block, so the binders that configure assigns keep their values after
     * initialization.
     */
    var firstBinder: ((View, Any?) -> Unit)? = null
    var secondBinder: ((View, Any?) -> Unit)? = null
    var binder: ((View, Any?) -> Unit)? = null

    // Runs before the initializers below, which reset the layouts and ids afterwards.
    init {
        configure()
    }

    var layoutMain: Int = -1
    var layoutFooter: Int = -1
    var layoutSecondary: Int = -1

    var idsA: IntArray = intArrayOf()
    var idsB: IntArray = intArrayOf()

    fun useFirstBinder(binder: (View, Any?) -> Unit) {
        firstBinder = binder
    }

    fun useSecondBinder(binder: (View, Any?) -> Unit) {
        secondBinder = binder
    }

    fun useBinder(binder: (View, Any?) -> Unit) {
        this.binder = binder
    }

    /**
     * Calling it again sets the layouts and id arrays once more and replaces all three binders.
     */
    fun configure() {
        layoutMain = R.layout.gth
        layoutSecondary = R.layout.qwb
        layoutFooter = R.layout.u04
        idsB = intArrayOf(R.id.nf4, R.id.nf4)
        idsA = intArrayOf(R.id.x4m, R.id.tew)
        useFirstBinder(FirstTextBinder)
        useSecondBinder(NoOpBinder)
        useBinder(SecondTextBinder)
    }

    object FirstTextBinder : ((View, Any?) -> Unit) {
        override fun invoke(view: View, value: Any?) {
            // A null value leaves the view unchanged; otherwise its toString text is passed to
            // setTextById with id nf4.
            value?.let { setTextById(view, R.id.nf4, it.toString()) }
        }
    }

    object NoOpBinder : ((View, Any?) -> Unit) {
        override fun invoke(view: View, value: Any?) {
            // Intentionally empty
        }
    }

    object SecondTextBinder : ((View, Any?) -> Unit) {
        override fun invoke(view: View, value: Any?) {
            // Same as FirstTextBinder, but targets id tew.
            value?.let { setTextById(view, R.id.tew, it.toString()) }
        }
    }
}
