package ad.video.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.cache.util.SpHelper
import app.net.util.UrlHelper
import app.share.dislike.DislikeDialog
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.R
import com.bytedance.sdk.dp.core.vod.DPPlayerView
import com.x.q.NativeStringDecoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * From the start: the app's content SDK starts, the draw feed the widget factory hands out pages the videos a
 * content API on this machine sends, and each video page is the video holder's: its player view, controls and
 * share/comment buttons; a page's comment icon opens the comment panel over the feed.
 */
@RunWith(RobolectricTestRunner::class)
class DrawVideoPageTest {
    private val server = MockWebServer()
    @Volatile private var held: CountDownLatch? = null

    @After
    fun stop() = server.shutdown()

    private fun idle() {
        for (i in 0 until 15) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    /** Starts the content SDK against a local content API and shows the draw feed; answers its fragment. A gate holds the feed's answers until it opens. */
    private fun showDrawFeed(listener: com.bytedance.sdk.dp.IDPDrawListener? = null, gate: CountDownLatch? = null): androidx.fragment.app.Fragment {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                held?.await(10, TimeUnit.SECONDS)
                val items = (1..3).joinToString(",") {
                    """{"group_id":$it,"item_id":${100 + it},"kind":1,"title":"Video $it","url":"http://localhost/$it",""" +
                        """"video":{"url":"http://localhost/v$it.mp4"}}"""
                }
                return MockResponse().setBody("""{"status":0,"code":"r1","has_more":true,"data":[$items]}""")
            }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        SpHelper.getInstance(UrlHelper.PREFS_NAME, Context.MODE_PRIVATE).prefs.edit()
            .putString(UrlHelper.KEY_BASE_URL, server.url("/feed").toString()).commit()
        DPSdk.init(app, DPSdkConfig.Builder().partner("p").secureKey("k").appId("a").build())
        idle()
        held = gate

        val params = DPWidgetDrawParams.obtain()
        params.mChannelCategory = "tech"
        params.mListener = listener
        val fragment = DPSdk.factory().createDraw(params).fragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    @Test
    fun eachVideoOfTheDrawFeedGetsAPageWithItsPlayerAndControls() {
        val root = showDrawFeed().view as ViewGroup
        val pager = root.getChildAt(0) as ViewPager
        assertEquals(3, pager.adapter!!.count)
        val page = pager.getChildAt(0)
        assertNotNull(page.findViewById<DPPlayerView>(R.id.ttdp_draw_item_player))
        assertNotNull(page.findViewById<View>(R.id.ttdp_draw_item_seek_layout))
        assertNotNull(page.findViewById<View>(R.id.ttdp_draw_item_share_icon))
        assertNotNull(page.findViewById<View>(R.id.ttdp_draw_item_comment_icon))
    }

    @Test
    fun aPagesPlayerGetsItsVideosAddressAndItsCopyLinkCopiesTheItemsId() {
        val page = ((showDrawFeed().view as ViewGroup).getChildAt(0) as ViewPager).getChildAt(0)
        val player = page.findViewById<DPPlayerView>(R.id.ttdp_draw_item_player)
        assertEquals("http://localhost/v1.mp4", player.url)

        // The dialog's copy-link option; the clipboard is asked for by a hidden name, so the copy is seen by its toast
        page.findViewById<View>(R.id.ttdp_draw_item_share_icon).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DislikeDialog
        dialog.selectListener.onSelect(NativeStringDecoder.decodeString(byteArrayOf(), 202))
        dialog.dismiss()
        val done = RuntimeEnvironment.getApplication().getString(R.string.ttdp_str_copy_success)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { (it.view as? TextView)?.text.toString() == done })
        idle() // the toast leaves the app's toast queue, which later tests share
    }

    @Test
    fun aPagesCommentIconOpensTheCommentPanelOverTheFeed() {
        val fragment = showDrawFeed()
        val page = ((fragment.view as ViewGroup).getChildAt(0) as ViewPager).getChildAt(0)
        page.findViewById<View>(R.id.ttdp_draw_item_comment_icon).performClick()
        idle()

        val panel = fragment.childFragmentManager.findFragmentById(R.id.ttdp_draw_comment_frame)
        assertNotNull(panel)
        assertNotNull(panel!!.view!!.findViewById<View>(R.id.ttdp_draw_comment_web))
    }

    @Test
    fun aPagesShareIconOpensTheDislikeDialogWithItsOptions() {
        val page = ((showDrawFeed().view as ViewGroup).getChildAt(0) as ViewPager).getChildAt(0)
        page.findViewById<View>(R.id.ttdp_draw_item_share_icon).performClick()

        // Its rows pick icon and title by the option keys, which are hidden strings: the test stops before they bind.
        val dialog = ShadowDialog.getLatestDialog() as DislikeDialog
        assertTrue(dialog.isShowing)
        assertEquals(4, dialog.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun choosingDislikeOnAPageTakesTheVideoOutAndReportsIt() {
        val pager = (showDrawFeed().view as ViewGroup).getChildAt(0) as ViewPager
        pager.getChildAt(0).findViewById<View>(R.id.ttdp_draw_item_share_icon).performClick()
        val requests = server.requestCount

        // The rows bind by hidden keys, so the test does what a row's tap does with the dislike key ReportHost reads.
        val dialog = ShadowDialog.getLatestDialog() as DislikeDialog
        dialog.selectListener.onSelect(NativeStringDecoder.decodeString(byteArrayOf(), 54))
        dialog.dismiss()
        idle()
        assertEquals(2, pager.adapter!!.count)
        assertEquals(requests + 1, server.requestCount)
        // The pager rebuilds its pages: none keeps the disliked video, the pages now play videos 2 and 3.
        val shown = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<DPPlayerView>(R.id.ttdp_draw_item_player).url }
        assertEquals(listOf("http://localhost/v2.mp4", "http://localhost/v3.mp4"), shown.sorted())
    }

    @Test
    fun aPagesLikeButtonCountsTheLikeAndTellsTheHostAndTappingTheCountTakesItBack() {
        val likes = mutableListOf<Boolean>()
        val host = object : com.bytedance.sdk.dp.IDPDrawListener() {
            override fun onDPClickLike(like: Boolean, map: MutableMap<String, Any>?) { likes.add(like) }
        }
        val page = ((showDrawFeed(host).view as ViewGroup).getChildAt(0) as ViewPager).getChildAt(0)
        val count = page.findViewById<TextView>(R.id.ttdp_draw_item_like)

        page.findViewById<View>(R.id.ttdp_draw_item_like_button).performClick()
        assertEquals("1", count.text.toString())
        count.performClick()
        assertEquals("0", count.text.toString())
        assertEquals(listOf(true, false), likes)
    }

    @Test
    fun aFeedLeftBeforeItsFirstPageArrivesStillTellsTheHostTheRequestSucceeded() {
        val results = mutableListOf<String>()
        val host = object : com.bytedance.sdk.dp.IDPDrawListener() {
            override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>?) { results.add("success") }
            override fun onDPRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) { results.add("fail $code") }
        }
        val gate = CountDownLatch(1)
        val fragment = showDrawFeed(host, gate)
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        gate.countDown()
        idle()
        assertEquals(listOf("success"), results)
    }
}
