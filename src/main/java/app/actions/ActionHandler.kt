package app.actions

/**
 * 后台动作: 由任务队列执行, 返回是否已处理
 */
interface ActionHandler {
    fun perform(): Boolean

    // The item or list the action works on
    class ActionWrapper(private val source: Any) {
        fun createAction(): Any = source
    }
}
