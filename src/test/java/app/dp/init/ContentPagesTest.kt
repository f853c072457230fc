package app.dp.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.config2.AppSettings
import app.cache.util.ScreenUtil
import app.cache.util.SpHelper
import app.cleanup.InitFlag
import app.draw.feed.load.FeedLoader
import app.draw.feed.load.FeedWidget
import app.feed.nativedata.DrawNativeDataCallback
import app.feed.nativedata.LoadState
import app.net.model2.ItemsResponse
import app.net.util.UrlHelper
import app.ui.dislike.ItemAdapter
import com.app.widget.chain.item.TextChainView
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetFactoryProxy
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.bytedance.sdk.dp.act.DPNewsDetailActivity
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The content SDK started in the app the manifest names, then its widgets from DPSdk.factory() as the app's
 * news page asks for them, fed by a content API on this machine (UrlHelper's stored base address): the grid
 * and the one-channel news list show the items the API sends; a news row opens the article's detail page.
 */
@RunWith(RobolectricTestRunner::class)
class ContentPagesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private var initResult: Boolean? = null
    private var kind = 0
    private var failing = false

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (failing) return MockResponse().setResponseCode(500)
                val items = (1..3).joinToString(",") {
                    """{"group_id":$it,"item_id":$it,"kind":$kind,"title":"Item $it","source":"S$it","url":"http://localhost/$it",""" +
                        """"video":{"url":"http://localhost/v$it.mp4"}}"""
                }
                return MockResponse().setBody("""{"status":0,"code":"r1","has_more":true,"data":[$items]}""")
            }
        }
        server.start()
        SpHelper.getInstance(UrlHelper.PREFS_NAME, Context.MODE_PRIVATE).prefs.edit()
            .putString(UrlHelper.KEY_BASE_URL, server.url("/feed").toString()).commit()
        InitFlag.started.set(false) // the SDK's start runs once a process; each test is a new start
        DPSdk.init(app, DPSdkConfig.Builder().partner("p").secureKey("k").appId("a")
            .initListener { initResult = it }.build())
        idle()
    }

    /** The pages a test opens; they end as the program ends them, so their pages leave the JVM-wide registries. */
    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    @After
    fun stop() {
        opened.asReversed().forEach { it.close() }
        server.shutdown()
    }

    private fun idle() {
        for (i in 0 until 15) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun show(widget: IDPWidget): Fragment {
        val fragment = widget.fragment
        val activity = open(AppCompatActivity::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.userVisibleHint = true
        idle()
        return fragment
    }

    private fun load(call: (IDPWidgetFactory.Callback) -> Unit): Any? {
        var loaded: Any? = null
        call(object : IDPWidgetFactory.Callback {
            override fun onError(code: Int, msg: String?) {}
            override fun onSuccess(data: Any?) { loaded = data }
        })
        idle()
        return loaded
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun list(view: View?): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) list(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theSdkStartCompletesAndHandsOutTheWidgetFactory() {
        assertEquals(true, initResult)
        assertSame(DPWidgetFactoryProxy.instance, DPSdk.factory())
    }

    @Test
    fun theGridShowsTheItemsTheContentApiSendsAndDropsADislikedOne() {
        val widget = DPSdk.factory().createGrid(null)
        val page = show(widget)
        widget.refresh()
        idle()
        val grid = list(page.view)!!
        assertEquals(3, grid.adapter!!.itemCount)

        // Disliking an item takes it out of the grid
        grid.getChildAt(0).findViewById<View>(com.bytedance.sdk.dp.R.id.ttdp_grid_item_close).performClick()
        shadowOf(app).latestPopupWindow.contentView.performClick()
        idle()
        assertEquals(2, grid.adapter!!.itemCount)
    }

    @Test
    fun theGridStillTracksItsShownItemsWhenTheAppComesBackFromTheBackground() {
        val widget = DPSdk.factory().createGrid(null)
        show(widget)
        opened.last().pause().stop().start().resume() // the user leaves the app and comes back
        idle()
        assertTrue("the shown grid stopped tracking", (widget as app.dp.grid.ui.AdStatusHelper).exposureTracker.startTime >= 0)
    }

    /** The feeds' colours come with the SDK's settings (their defaults are hidden strings). */
    private fun colours() = AppSettings.getInstance().store.apply {
        backgroundColor = "#FFFFFF"; textColor = "#2A90D7"; headerColor = "#FFFFFF"; secondaryColor = "#D0021B"
        accentColor = "#999999"; sourceColor = "#999999"; titleColor = "#222222"
    }

    @Test
    fun theNewsListShowsTheChannelsArticles() {
        colours()
        val params = DPWidgetNewsParams.obtain()
        params.mChannelCategory = "tech"
        val page = show(DPSdk.factory().createNewsOneTab(params))
        val rows = list(page.view)!!
        assertEquals(3, rows.adapter!!.itemCount)
        val first = rows.getChildAt(0)
        assertEquals("Item 1", first.findViewById<android.widget.TextView>(com.bytedance.sdk.dp.R.id.ttdp_news_title).text.toString())
        assertEquals("S1", first.findViewById<android.widget.TextView>(com.bytedance.sdk.dp.R.id.ttdp_news_source).text.toString())
        // A row's tap opens the article's detail page
        first.performClick()
        assertEquals(DPNewsDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewsRowOpensItsArticlePageWithItsRelatedArticlesAndItsLikeButtonLikesItAndTellsTheHost() {
        colours()
        val told = mutableListOf<String>()
        val params = DPWidgetNewsParams.obtain().listener(object : IDPNewsListener() {
            override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) { told.add("enter") }
            override fun onDPNewsLike(map: MutableMap<String, Any>?, data: IDPNativeData?) { told.add("like") }
        })
        params.mChannelCategory = "tech"
        list(show(DPSdk.factory().createNewsOneTab(params)).view)!!.getChildAt(0).performClick()
        val page = open(DPNewsDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        idle()
        val source = page.findViewById<TextView>(com.bytedance.sdk.dp.R.id.ttdp_detail_text_source)
        assertTrue(source.text.startsWith("S1"))
        // The page lists the related articles the content API sends
        assertEquals(listOf("Item 1", "Item 2", "Item 3"), page.page.relatedView.items!!.map { (it as app.telemetry.model.ListingItem).title })
        val like = page.page.likeView
        assertEquals("Like", like.textView.text.toString())
        val t = SystemClock.uptimeMillis()
        like.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        like.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("Liked", like.textView.text.toString())
        assertEquals(listOf("enter", "like"), told)
    }

    @Test
    fun anArticlesRelatedVideoOpensTheVideoPageWhichPlaysItAndTellsTheHost() {
        colours()
        val told = mutableListOf<String>()
        val params = DPWidgetNewsParams.obtain().listener(object : IDPNewsListener() {
            override fun onDPVideoPlay(map: MutableMap<String, Any>?) { told.add("play") }
        })
        params.mChannelCategory = "tech"
        list(show(DPSdk.factory().createNewsOneTab(params)).view)!!.getChildAt(0).performClick()
        kind = 1 // the article's related items are videos
        val article = open(DPNewsDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        idle()
        article.page.relatedView.getChildAt(1).performClick()
        idle()
        val video = open(DPNewsDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        idle()
        assertEquals(2L, video.videoPage.newsItem.itemDetail.groupId)
        assertEquals("Item 2", video.videoPage.videoTitle.text.toString())
        assertEquals("http://localhost/v2.mp4", video.videoPage.videoPlayer.url)
        assertTrue(video.videoPage.videoPlayer.oOo00OOO())
        assertEquals(listOf("play"), told)
    }

    @Test
    fun theNewsListAddsAPageWhenTheUserPullsUpAndARefreshReplacesItAndSaysHowManyCame() {
        colours()
        val params = DPWidgetNewsParams.obtain()
        params.mChannelCategory = "tech"
        val page = show(DPSdk.factory().createNewsOneTab(params))
        val rows = list(page.view)!!
        val refresh = page.requireView().findViewById<DPRefreshLayout>(com.bytedance.sdk.dp.R.id.ttdp_news_refresh_layout)

        // The user pulls up at the end of the list, then pulls down at its top (the refresh frame's gestures are the SDK's)
        refresh.loadListener.a()
        idle()
        assertEquals(6, rows.adapter!!.itemCount)
        refresh.refreshListener.a()
        idle()
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals("3 new items", page.requireView().findViewById<TextView>(com.bytedance.sdk.dp.R.id.ttdp_news_error_toast_text).text.toString())
    }

    @Test
    fun aNewsRowsDislikeTakesItOutOfTheList() {
        colours()
        val params = DPWidgetNewsParams.obtain()
        params.mChannelCategory = "tech"
        val rows = list(show(DPSdk.factory().createNewsOneTab(params)).view)!!

        rows.getChildAt(0).findViewById<View>(com.bytedance.sdk.dp.R.id.ttdp_news_item_dislike).performClick()
        shadowOf(app).latestPopupWindow.contentView.performClick()
        idle()
        assertEquals(2, rows.adapter!!.itemCount)
    }

    @Test
    fun theDrawFeedPagesTheVideosTheContentApiSends() {
        kind = 1
        val params = com.bytedance.sdk.dp.DPWidgetDrawParams.obtain()
        params.mChannelCategory = "tech"
        val page = show(DPSdk.factory().createDraw(params))
        val pager = (page.view as ViewGroup).getChildAt(0) as androidx.viewpager.widget.ViewPager
        assertEquals(3, pager.adapter!!.count)
        assertTrue(pager.childCount > 0)
    }

    @Test
    fun theVideoCardShowsTheFirstVideoTheContentApiSends() {
        kind = 1
        val card = load { DPSdk.factory().loadVideoSingleCard(null, it) } as IDPElement
        assertTrue(texts(card.view).contains("Item 1"))
    }

    @Test
    fun theVideoCardHandsTheHostTheVideosTheContentApiSends() {
        kind = 1
        val card = load { DPSdk.factory().loadVideoCard(null, it) } as app.videocard.ad.AdStatusHelper
        assertEquals(listOf("Item 1", "Item 2", "Item 3"), card.items.map { it.title })
        assertEquals(3, card.displayItems.size)
    }

    @Test
    fun theVideoCardsViewListsTheVideosAndItsDislikeTellsTheHost() {
        kind = 1
        val activity = open(AppCompatActivity::class.java)
        var disliked: String? = null
        val params = com.bytedance.sdk.dp.DPWidgetVideoCardParams.obtain()
        params.mActivity = activity
        params.mDislikeListener = com.bytedance.sdk.dp.DPWidgetVideoCardParams.DislikeListener { disliked = it }
        val card = load { DPSdk.factory().loadVideoCard(params, it) } as IDPElement
        activity.setContentView(card.view)
        idle()
        assertEquals(3 + 1, list(card.view)!!.adapter!!.itemCount) // the videos, then the footer
        assertTrue(texts(card.view).contains("Item 1"))
        card.view.findViewById<View>(com.bytedance.sdk.dp.R.id.ttdp_video_card_dislike).performClick()
        ItemAdapter.getInstance().showing.contentView.performClick()
        assertEquals(app.getString(com.bytedance.sdk.dp.R.string.ttdp_dislike_index_dislike_text), disliked)
    }

    @Test
    fun theVideoCardsListLetGoWithItsFooterPulledInPastHalfSaysRefreshAndSnapsBackToTheFootersEdge() {
        kind = 1
        val activity = open(AppCompatActivity::class.java)
        val card = load { DPSdk.factory().loadVideoCard(null, it) } as IDPElement
        activity.setContentView(card.view)
        idle()
        val list = list(card.view)!!
        val footerText = { card.view.findViewById<TextView>(com.bytedance.sdk.dp.R.id.ttdp_video_card_footer_text) }
        list.scrollToPosition(3)
        idle()
        val footer = footerText().parent as View
        list.smoothScrollBy(footer.left - list.width / 4, 0) // three quarters of the footer in view
        idle()
        assertEquals(app.getString(com.bytedance.sdk.dp.R.string.ttdp_video_card_refresh_text), footerText().text.toString())
        assertEquals(list.width - ScreenUtil.dpToPx(20f), (footerText().parent as View).left)
    }

    @Test
    fun theInnerPushShowsForItsDurationThenHides() {
        val push = load { DPSdk.factory().loadInnerPush(null, it) } as IDPElement
        val view = push.view
        open(AppCompatActivity::class.java).setContentView(view)
        assertEquals(View.GONE, view.visibility)
        push.showInnerPush()
        assertEquals(View.VISIBLE, view.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun theNativeNewsApiHandsTheHostTheArticlesAndOneEntersItsDetail() {
        var items: List<app.feed.nativedata.FeedItemData>? = null
        DPSdk.factory().loadNativeNews(DPWidgetNewsParams.obtain(), object : com.bytedance.sdk.dp.IDPNativeData.DPNativeDataListener {
            override fun onDPError(code: Int, msg: String?) {}
            override fun onDPNativeDataLoad(list: MutableList<com.bytedance.sdk.dp.IDPNativeData>?) {
                items = list?.map { it as app.feed.nativedata.FeedItemData }
            }
        })
        idle()
        assertEquals(listOf("Item 1", "Item 2", "Item 3"), items!!.map { it.detail.title })
        items!![0].enterDetail()
        assertEquals(DPNewsDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUniversalVideoHandsTheHostTheVideosAndOneOpensItsPlayPage() {
        kind = 1
        val params = com.bytedance.sdk.dp.DPWidgetUniversalParams.obtain()
        params.mComponentPosition = com.bytedance.sdk.dp.DPComponentPosition.TAB2
        val feed = load { DPSdk.factory().loadUniversalVideo(params, it) } as IDPElement
        val videos = feed.apiDatas.map { it as app.feed.nativedata.FeedItemData }
        assertEquals(listOf("Item 1", "Item 2", "Item 3"), videos.map { it.detail.title })
        videos[1].enterDetail()
        assertEquals(com.bytedance.sdk.dp.act.DPDrawPlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aUniversalVideoAnswerWithNoVideosLeavesItsLoaderFreeToAskAgain() {
        val errors = mutableListOf<Int>()
        val callback = object : IDPWidgetFactory.Callback {
            override fun onError(code: Int, msg: String?) { errors.add(code) }
            override fun onSuccess(data: Any?) {}
        }
        val loader = FeedLoader()
        loader.params = com.bytedance.sdk.dp.DPWidgetUniversalParams.obtain()
        loader.feedData = FeedWidget("c", loader.params, callback)
        loader.load(callback) // the API's items are articles, no videos
        idle()
        loader.load(callback)
        idle()
        assertEquals(listOf(-3, -3), errors)
    }

    @Test
    fun aNativeVideoAnswerWithNoItemsEndsTheLoad() {
        var error: Int? = null
        val state = LoadState().apply { loading = true }
        DrawNativeDataCallback(state, object : IDPNativeData.DPNativeDataListener {
            override fun onDPError(code: Int, msg: String?) { error = code }
            override fun onDPNativeDataLoad(list: MutableList<IDPNativeData>?) {}
        }).onSuccess(ItemsResponse())
        assertEquals(-3, error)
        assertFalse(state.loading)
    }

    @Test
    fun whenTheContentApiFailsTheVideoCardTellsTheHostAndItsListener() {
        failing = true
        var error: Int? = null
        var listenerFailed = false
        val params = com.bytedance.sdk.dp.DPWidgetVideoCardParams.obtain()
        params.mListener = object : com.bytedance.sdk.dp.IDPDrawListener() {
            override fun onDPRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) { listenerFailed = true }
        }
        DPSdk.factory().loadVideoCard(params, object : IDPWidgetFactory.Callback {
            override fun onError(code: Int, msg: String?) { error = code }
            override fun onSuccess(data: Any?) {}
        })
        idle()
        assertTrue(error != null)
        assertTrue(listenerFailed)
    }

    @Test
    fun theTextChainShowsALineForEachVideoTheContentApiSends() {
        kind = 1
        val chain = load { DPSdk.factory().loadTextChain(null, it) } as IDPElement
        assertEquals(3, (chain.view as TextChainView).flipper.childCount)
    }

    @Test
    fun theBannerShowsTheFirstItemsTitle() {
        val banner = load { DPSdk.factory().loadBanner(null, it) } as IDPElement
        assertTrue(texts(banner.view).contains("Item 1"))
    }

    @Test
    fun theLiveCardListsTheLiveRoomsTheContentApiSendsWhenTheUserAsksForMore() {
        kind = 5
        colours()
        val page = show(DPSdk.factory().createLiveCard(null))
        assertEquals(0, list(page.view)!!.adapter!!.itemCount)
        // The user pulls up at the end of the list (the refresh frame's gesture is the SDK's)
        page.requireView().findViewById<DPRefreshLayout>(com.bytedance.sdk.dp.R.id.ttdp_live_card_refresh_layout).loadListener.a()
        idle()
        assertEquals(3, list(page.view)!!.adapter!!.itemCount)
    }
}
