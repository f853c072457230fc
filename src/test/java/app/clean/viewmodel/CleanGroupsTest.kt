package app.clean.viewmodel

import app.cache.model.CachedPage
import app.cache.model.Playlist
import app.download.model.DownloadItem2
import app.download.model.ItemDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The clean list: the scan's results are grouped by junk kind, each app's files under its group, all selected;
// unselecting one app's files takes their size off the total and the group's mark; expanding a group lists its apps.
@RunWith(RobolectricTestRunner::class)
class CleanGroupsTest {

    @Test
    fun theScanResultsAreGroupedByKindAndTheTotalFollowsTheSelection() {
        val notes = ItemDetails(title = "Notes", subtitle = "org.example.notes", options = listOf(
            DownloadItem2(name = "org.example.notes", progress = 1, downloadedBytes = 100),
            DownloadItem2(name = "org.example.notes", progress = 2, downloadedBytes = 50)))
        val model = CleanViewModel()
        model.loadGroups(listOf(notes))

        val groups = model.items.value!!.map { it as Playlist }
        assertEquals(listOf(100L, 50L), groups.map { it.timestamp })
        assertEquals(150L, model.totalSize.value)

        val cache = groups[0].items!!.single()
        assertEquals("Notes", cache.source.title)
        model.toggleChild(cache)
        assertEquals(50L, model.totalSize.value)
        assertFalse(groups[0].pinned)

        model.toggleGroupExpanded(groups[1])
        assertEquals(listOf<Any>(groups[0], groups[1], groups[1].items!!.single()), model.items.value)
        assertEquals(50L, (model.items.value!![2] as CachedPage).source.timestamp)
    }
}
