package app.util.crypto

import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Base64XorTest {
    @Test
    fun base64StepHandsTheDecodedBytesOnWithTheKey() {
        // "QUJD" is base64 for "ABC"; a line break inside is skipped, padding ends a group.
        val expected = NativeStringDecoder.decodeString("ABC".toByteArray(), 7)
        assertEquals(expected, decode("QU\nJD".toByteArray(), 7))
        assertEquals(NativeStringDecoder.decodeString("AB".toByteArray(), 7), decodeText("QUI=".toByteArray(), 7))
    }

    @Test
    fun aLoneTrailingCharacterIsRejected() {
        assertThrows(IllegalArgumentException::class.java) { Base64Xor.decodeText("QUJDR".toByteArray(), 1) }
    }
}
