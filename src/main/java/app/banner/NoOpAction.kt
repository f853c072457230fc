/*
 * A shared callback that does nothing, used as BannerItem's default click action.
 */
package app.banner

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
