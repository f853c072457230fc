package app.charge.wallpaper

import app.core.viewmodel.AppContextHolder
import app.util.crypto.decodeText
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The live charging wallpaper, its engine made as the system makes it from the manifest's wallpaper service:
// the wallpaper's on/off setting is kept in its store. (The engine's drawing reads the system wallpaper, whose
// manager this Robolectric cannot load on SDK 35.)
@RunWith(RobolectricTestRunner::class)
class ChargeWallpaperTest {

    @Test
    fun engineKeepsTheWallpaperSwitch() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val service = Robolectric.setupService(ChargeWallpaperService::class.java)
        val engine = service.onCreateEngine() as ChargeWallpaperService.ChargeEngine
        val store = MMKV.mmkvWithID(decodeText(byteArrayOf(), 155))
        val key = decodeText(byteArrayOf(), 174)

        engine.setChargingState(false)
        assertFalse(store.decodeBool(key, true))
        engine.setChargingState(true)
        assertTrue(store.decodeBool(key, false))
    }
}
