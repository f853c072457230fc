package app.charge.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ads.model.list.LoadResult
import app.download.model.ResultCallback
import app.report.TileItem
import app.report.ViewPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseItemHolderTest {

    @Test
    fun aHolderRecycledFromAGoneItemShowsTheLiveOne() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = CompactAdapter(ResultCallback { })
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context)) as CompactAdapter.CompactHolder
        adapter.onBindViewHolder(holder, presenter(context).apply { destroy() })
        adapter.onBindViewHolder(holder, presenter(context))
        assertEquals(View.VISIBLE, holder.container.visibility)
    }

    @Test
    fun aCloseEventHidesTheItemsView() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = CompactAdapter(ResultCallback { })
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context)) as CompactAdapter.CompactHolder
        val presenter = presenter(context)
        adapter.onBindViewHolder(holder, presenter)
        presenter.dispatchEvent(LoadResult.CACHED, "")
        assertEquals(View.GONE, holder.container.visibility)
    }

    private fun presenter(context: Context) = object : ViewPresenter(context) {
        override fun render() {}
    }.apply { host = TileItem(0, "", "", View(context), 0, null, "", "", null) }
}
