package app.reflect.access

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReflectiveAccessorTest {

    @Test
    fun aMethodTakingAPrimitiveIsCalledWithItsBoxedArgument() {
        assertEquals(3, ReflectiveAccessor.create(Math::class.java).invokeMethod<Int>(null, "abs", arrayOf(-3)))
    }
}
