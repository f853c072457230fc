package com.zenvafen.selection

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.charge.ui.page.dialog.NoticeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The swipe-sort screen, found through its manifest entry, first asks for the storage permissions; granted,
// it shows its notice and reads the media store (empty here), so it shows its empty state without the card buttons.
// Refused, it closes.
@RunWith(RobolectricTestRunner::class)
class SwipeSortTest {

    private fun startAndAnswer(granted: Boolean): SelectionActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent().setClassName(app, SelectionActivity::class.java.name)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(SelectionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val request = shadowOf(activity).lastRequestedPermission
        val names = request.requestedPermissions
        if (granted) shadowOf(app).grantPermissions(*names)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { answer })
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun grantedItShowsTheNoticeAndTheEmptyState() {
        val activity = startAndAnswer(granted = true)
        assertTrue(activity.supportFragmentManager.fragments.any { it is NoticeDialog })
        for (i in 0 until 100) {
            if (activity.viewModel.itemsLiveData.value != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(emptyList<Any>(), activity.viewModel.itemsLiveData.value)
        assertEquals(View.VISIBLE, activity.binding.loadingText.visibility)
        assertEquals(View.GONE, activity.binding.addButton.visibility)
        assertEquals(View.GONE, activity.binding.bottomSheetView.visibility)
    }

    @Test
    fun refusedItCloses() {
        assertTrue(startAndAnswer(granted = false).isFinishing)
    }
}
