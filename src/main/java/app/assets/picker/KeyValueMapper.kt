/*
 * Formats a config item as k1:l1; m1 and path are not used.
 */
package app.assets.picker

import app.account.model.AppConfig

object KeyValueMapper : Function1<AppConfig.ConfigItem, CharSequence> {
    override fun invoke(oo: AppConfig.ConfigItem): CharSequence =
        "${oo.k1}:${oo.l1}"
}
