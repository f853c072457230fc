package app.charge.ui.page.dialog

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.huandg.charge.R
import com.zenvafen.selection.SelectionActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The swipe-sort screen's notice (shown once storage may be read, the screen found through its manifest entry):
// its close button only closes the notice; its OK button closes the notice and leaves the screen.
@RunWith(RobolectricTestRunner::class)
class SortNoticeTest {

    private fun noticeOnSortScreen(): Pair<SelectionActivity, NoticeDialog> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent().setClassName(app, SelectionActivity::class.java.name)
        val activity = Robolectric.buildActivity(SelectionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Asked once; granted, a later start goes straight on.
        shadowOf(activity).lastRequestedPermission?.let { request ->
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
    }

    private fun tap(notice: NoticeDialog, id: Int) {
        notice.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun closeKeepsTheScreenAndOkLeavesIt() {
        val (kept, closed) = noticeOnSortScreen()
        tap(closed, R.id.secondary_button)
        assertFalse(closed.isAdded)
        assertFalse(kept.isFinishing)

        val (left, accepted) = noticeOnSortScreen()
        tap(accepted, R.id.primary_button)
        assertFalse(accepted.isAdded)
        assertTrue(left.isFinishing)
    }
}
