package app.charge.ui2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The recycle bin's video viewer dialog, as the item pager shows it (VideoFragment.create(path).show(...)).
@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {

    @Test
    fun theVideoDialogKeepsItsFileWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        VideoFragment.create("/sdcard/clip.mp4").show(controller.get().supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("video") as VideoFragment
        assertEquals("/sdcard/clip.mp4", dialog.videoPath)
    }
}
