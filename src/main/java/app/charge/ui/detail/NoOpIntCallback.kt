/*
 * Default page callback that ignores the value it receives.
 */
package app.charge.ui.detail

/**
 * 默认的空回调
 */
object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // 默认不执行任何操作
    }
}
