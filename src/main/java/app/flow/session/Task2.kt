/*
 * Pairs one BidInfo with a numeric status (0, 1, 2 or 8, as listed below) and an integer code, and
 * exposes checks on that status plus a match by identity or alias.
 */
package app.flow.session

import ad.space.model.BidInfo

class Task2(
    val key: BidInfo,
    var status: Int
) {
    var code: Int = 0

    // 0: 未加载
    // 1: 加载中
    // 2: 加载错误
    // 8: 准备移除

    val isRetryable: Boolean
        get() = status < 2

    val hasRetriesLeft: Boolean
        get() = status < 2

    /**
     * Both loading (1) and errored (2) tasks count as active.
     */
    val isActive: Boolean
        get() = status == 1 || status == 2

    val isRemovable: Boolean
        get() = status == 8

    val isErrored: Boolean
        get() = status == 2

    val isPending: Boolean
        get() = status == 0

    // 判断任务是否对应该BidInfo（同一对象或alias相同）
    fun matchesKey(info: BidInfo): Boolean =
        key == info || key.alias == info.alias
}
