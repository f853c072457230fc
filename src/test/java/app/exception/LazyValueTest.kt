package app.exception

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** A lazy value is made once: a caller that waited for the lock while the value was being made gets that same value. */
class LazyValueTest {

    @Test
    fun twoCallersAtOnceGetTheOneValueMadeOnce() {
        val making = CountDownLatch(1)
        val release = CountDownLatch(1)
        val made = AtomicInteger()
        val lazy = object : LazyValue<Any>() {
            override fun createValue(): Any {
                if (made.incrementAndGet() == 1) {
                    making.countDown()
                    release.await(10, TimeUnit.SECONDS)
                }
                return Any()
            }
        }
        var first: Any? = null
        var second: Any? = null
        val a = Thread { first = lazy.obtainValue() }.apply { start() }
        making.await(10, TimeUnit.SECONDS)
        val b = Thread { second = lazy.obtainValue() }.apply { start() }
        while (b.isAlive && b.state != Thread.State.BLOCKED) Thread.sleep(5) // b found no value and waits for the lock
        release.countDown()
        a.join()
        b.join()

        assertEquals(1, made.get())
        assertSame(first, second)
    }
}
