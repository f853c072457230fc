/*
 * Holds one shared, nullable factory that builds a Fragment from an Int and an Options object
 * carrying config, view reuse and animation flags.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import app.account.model.AppConfig2
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactoryHolder {
    var factory: BiFunction<Int, Options, Fragment>? = null

    class Options(
        val config: AppConfig2,
        val reuseView: Boolean,
        val animated: Boolean = false
    ) {
        var consumed: Boolean = false
        var isReuseInstance: Boolean = false
    }
}
