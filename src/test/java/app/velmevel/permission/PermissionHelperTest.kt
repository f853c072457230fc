package app.velmevel.permission

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.ra.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The route provider the Application hands out: a link handled in a screen opens the launcher with the link's data.
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    @Test
    fun handleIntentOpensTheMainScreenWithTheLinksData() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val link = Uri.parse("charge://open/home")

        PermissionHelper().handleIntent(activity, Intent(Intent.ACTION_VIEW, link))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(link, started.data)
    }
}
