package app.prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs4.EncryptedPreferences
import app.storage.MmkvStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The preferences module, found through the registry at the start, hands the MMKV-backed store to the app's preferences.
@RunWith(RobolectricTestRunner::class)
class PrefsModuleStartTest {

    @Test
    fun theAppsPreferencesWriteThroughMmkvAfterTheStart() {
        ApplicationProvider.getApplicationContext<Application>()
        val preferences = EncryptedPreferences.getInstance()
        assertTrue(preferences.peekValue() is PrefsStore)

        preferences.putInt("launches", 3)
        assertEquals(3, MmkvStore.getInstance().getInt("launches", 0))
    }

    @Test
    fun flushingTheStoreKeepsWhatItHolds() {
        ApplicationProvider.getApplicationContext<Application>()
        val preferences = EncryptedPreferences.getInstance()
        preferences.putInt("launches", 3)
        preferences.peekValue()!!.flush()
        assertEquals(3, preferences.getInt("launches", 0))
    }

    // With no store handed to it, the preferences keep their values in SharedPreferences.
    @Test
    fun theSharedPreferencesStoreGivesBackAnyBytes() {
        ApplicationProvider.getApplicationContext<Application>()
        val preferences = EncryptedPreferences()
        val bytes = byteArrayOf(0xC3.toByte(), 0x28, 0xFF.toByte(), 0x80.toByte())
        preferences.putBytes("key", bytes)
        assertArrayEquals(bytes, preferences.getBytes("key"))
    }
}
