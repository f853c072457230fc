package com.calraro.lya

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.databinding10.ItemPickerFragment
import app.recyclebin.model.RecycledItem
import com.huandg.charge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The recycle bin opened from the running app shows its two tabs, each a list of recycled items, and keeps its
// restore and delete buttons off while nothing is selected. (Its database's schema is hidden text, so no entry is
// stored or listed here.)
@RunWith(RobolectricTestRunner::class)
class RecycleBinTest {

    @Test
    fun theBinShowsItsTwoTabsWithTheButtonsOffWhileNothingIsSelected() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val from = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()

        val intent = Intent(from, PageSettingsActivity::class.java)
        assertTrue(app.packageManager.queryIntentActivities(intent, 0).isNotEmpty())
        val bin = Robolectric.buildActivity(PageSettingsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = bin.binding.tabLayout
        assertEquals(listOf(bin.getString(R.string.rtf), bin.getString(R.string.cbr)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val shown = bin.supportFragmentManager.fragments.filterIsInstance<ItemPickerFragment>()
        assertTrue(shown.isNotEmpty() && shown.all { it.binding.titleText.text.isNotEmpty() })
        assertFalse(bin.binding.actionButton.isClickable)
        assertEquals(0.5f, bin.binding.exportButton.alpha)
    }

    @Test
    fun anItemAndItsCopyWithAnotherPathAreOneEntryInAHashSet() {
        val item = RecycledItem(7L, "/a.jpg", 10L, "image/jpeg", 1L)
        assertEquals(1, hashSetOf(item, item.copy(originalPath = "/b.jpg")).size)
    }
}
