/*
 * Keeps one AppInfoService that can be set only once, because compareAndSet from null makes every
 * later setIfAbsent call return false.
 */
package app.info.api

import java.util.concurrent.atomic.AtomicReference

object ReferenceHolder {
    private val reference = AtomicReference<AppInfoService>()

    fun setIfAbsent(instance: AppInfoService): Boolean =
        reference.compareAndSet(null, instance)

    fun get(): AppInfoService = reference.get()
}
