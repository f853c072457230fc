package app.ui.privacy

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.ads.config2.AppSettings
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity
import com.ra.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The content privacy page, opened as the news and video pages open it: turning its switch off asks first;
 *  the dialog's confirm stores the choice, its cancel turns the switch back on. */
@RunWith(RobolectricTestRunner::class)
class PrivacySwitchTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun openPage(): DPPrivacySettingActivity {
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        DPPrivacySettingActivity.oO000O0O()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(DPPrivacySettingActivity::class.java, intent).setup().get()
    }

    private fun turnOffAndAnswer(page: DPPrivacySettingActivity, button: Int) {
        page.oOO00Oo_4.isChecked = false
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmStoresTheChoiceAndCancelTurnsTheSwitchBackOn() {
        val page = openPage()
        AppSettings.getInstance().setCachedVersion(1)

        turnOffAndAnswer(page, com.bytedance.sdk.dp.R.id.ttdp_tv_settle)
        assertEquals(0, AppSettings.getInstance().cachedVersion)
        assertFalse(page.oOO00Oo_4.isChecked)

        page.oOO00Oo_4.isChecked = true
        assertEquals(1, AppSettings.getInstance().cachedVersion)
        turnOffAndAnswer(page, com.bytedance.sdk.dp.R.id.ttdp_tv_cancel)
        assertTrue(page.oOO00Oo_4.isChecked)
        assertEquals(1, AppSettings.getInstance().cachedVersion)
    }
}
