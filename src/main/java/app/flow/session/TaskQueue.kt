/*
 * Keeps an ordered list of tasks, one per given BidInfo, each starting at status 0, and publishes
 * the current head task to observers through a StateHolder. updateTask, cancelTask and removeTask
 * change the status of the first task matching a key by identity or alias, then republish the
 * head. These methods and findActive lock on the queue, and observe takes the same lock before its
 * first publish.
 */
package app.flow.session

import app.ads.sdk.core.config.AdResult
import ad.space.model.BidInfo
import app.coroutines.StateHolder
import app.coroutines.Value
import app.log.LogConfig
import app.logging2.AdLogger
import app.util.crypto.strings.decoder.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.LinkedList

class TaskQueue(
    val owner: AdResult,
    keys: List<BidInfo>
) {
    private val tasks: MutableList<Task2> = LinkedList()
    private val state: StateHolder<Value<Task2>> = StateHolder()

    init {
        for (info in keys) {
            tasks.add(Task2(info, 0))
        }
    }

    /**
     * An empty list clears the held value with set, while a non-empty list posts the head wrapped
     * in Value.
     */
    private fun publishFirst() {
        val first = tasks.firstOrNull()
        if (first == null) {
            state.set(null)
            return
        }
        state.post(Value(first))
    }

    @Synchronized
    fun updateTask(key: BidInfo, code: Int) {
        AdLogger.log(
            LogConfig.createLogger(decodeText(byteArrayOf(), 218)),
            owner.toString(),
            NativeStringDecoder.decode(byteArrayOf(), 80) + key + "]"
        )
        for (task in tasks) {
            if (task.matchesKey(key)) {
                // Only the first matching task is marked as loading and given the code.
                task.status = 1
                task.code = code
                break
            }
        }
        publishFirst()
    }

    /**
     * Returns the first task that is loading or errored, or null if there is none.
     */
    @Synchronized
    fun findActive(): Task2? = tasks.firstOrNull { it.isActive }

    fun observe(): Flow<Result<Task2>> {
        // The null check runs outside the lock, so the head is published only when nothing is held
        // yet.
        if (state.value == null) {
            synchronized(this@TaskQueue) {
                publishFirst()
            }
        }
        // Successful results are unwrapped from Value, and failures pass their exception through
        // unchanged.
        return state.asFlow().map { result ->
            if (result.isSuccess) {
                Result.success(result.getOrThrow().value)
            } else {
                Result.failure(result.exceptionOrNull()!!)
            }
        }
    }

    /**
     * 将匹配的任务标记为移除状态（8），并从列表中移除；其后连续处于移除状态的任务也一并移除。
     */
    @Synchronized
    fun removeTask(key: BidInfo) {
        AdLogger.log(
            LogConfig.createLogger(NativeStringDecoder.decode(byteArrayOf(), 199)),
            owner.toString(),
            NativeStringDecoder.decode(byteArrayOf(), 178) + key + "]"
        )
        // Tasks before the match are kept even at status 8. From the match on, each task at status
        // 8 is removed until the first one that is not. Example: with statuses [A0, B8, C0, D8]
        // and a key matching A, A and B are removed, the loop stops at C, and [C0, D8] remain.
        var shouldRemove = false
        val iterator = tasks.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (task.matchesKey(key)) {
                task.status = 8
                shouldRemove = true
            }
            if (!shouldRemove) {
                continue
            }
            if (!task.isRemovable) {
                break
            }
            iterator.remove()
        }
        publishFirst()
    }

    /**
     * 只是标记任务失败，但是在整个列表中还是存在的。
     */
    @Synchronized
    fun cancelTask(info: BidInfo) {
        AdLogger.log(
            LogConfig.createLogger(decodeText(byteArrayOf(), 215)),
            owner.toString(),
            decodeText(byteArrayOf(), 52) + info + "]"
        )
        for (task in tasks) {
            if (task.matchesKey(info)) {
                // The task stays in the list, and isActive still counts it.
                task.status = 2
                break
            }
        }
        publishFirst()
    }
}
