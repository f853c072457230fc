package app.report.list.item

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cache.util.SpHelper
import app.net.util.UrlHelper
import app.share.dislike.DislikeDialog
import app.util.crypto.decodeText
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.R
import com.bytedance.sdk.dp.act.DPReportActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The report form from the draw feed: a video page's share icon opens the dislike dialog, whose report option
 * opens the SDK's report page with the app's form of reasons; a chosen reason enables its commit.
 */
@RunWith(RobolectricTestRunner::class)
class ReportPageTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.shutdown()

    private fun idle() {
        for (i in 0 until 15) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun theReportOptionOpensTheFormOfReasonsAndAChosenReasonEnablesItsCommit() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val items = (1..3).joinToString(",") {
                    """{"group_id":$it,"item_id":$it,"kind":1,"title":"Video $it","url":"http://localhost/$it"}"""
                }
                return MockResponse().setBody("""{"status":0,"code":"r1","has_more":true,"data":[$items]}""")
            }
        }
        server.start()
        SpHelper.getInstance(UrlHelper.PREFS_NAME, Context.MODE_PRIVATE).prefs.edit()
            .putString(UrlHelper.KEY_BASE_URL, server.url("/feed").toString()).commit()
        DPSdk.init(app, DPSdkConfig.Builder().partner("p").secureKey("k").appId("a").build())
        idle()
        val reports = mutableListOf<Boolean>()
        val params = DPWidgetDrawParams.obtain()
        params.mChannelCategory = "tech"
        params.mListener = object : IDPDrawListener() {
            override fun onDPReportResult(success: Boolean) { reports.add(success) }
        }
        val feed = DPSdk.factory().createDraw(params).fragment
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        idle()
        val page = ((feed.view as ViewGroup).getChildAt(0) as ViewPager).getChildAt(0)
        page.findViewById<View>(R.id.ttdp_draw_item_share_icon).performClick()

        // The dialog's option keys are hidden strings (its rows can't bind them): the report option is chosen by its
        // key as the decoder gives it, and the dialog closes, as a row's tap does
        val dialog = ShadowDialog.getLatestDialog() as DislikeDialog
        dialog.selectListener.onSelect(decodeText(byteArrayOf(), 29))
        dialog.dismiss()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DPReportActivity::class.java.name, intent.component!!.className)
        val form = Robolectric.buildActivity(DPReportActivity::class.java, intent).setup().get()
        val reasons = form.findViewById<RecyclerView>(R.id.ttdp_report_list)
        val commit = form.findViewById<Button>(R.id.ttdp_btn_report_commit)
        assertEquals(9, reasons.adapter!!.itemCount)
        assertFalse(commit.isEnabled)

        // Choosing a reason enables the commit; choosing another unchecks the first
        reasons.getChildAt(1).findViewById<RadioButton>(R.id.ttdp_item_radio_btn).performClick()
        assertTrue(commit.isEnabled)
        reasons.getChildAt(0).findViewById<RadioButton>(R.id.ttdp_item_radio_btn).performClick()
        assertFalse(reasons.getChildAt(1).findViewById<RadioButton>(R.id.ttdp_item_radio_btn).isChecked)
        assertTrue(commit.isEnabled)

        // The network check asks for the connectivity service by a hidden name, so the commit stops at its toast
        val sent = server.requestCount
        commit.performClick()
        idle()
        val tip = form.getString(R.string.ttdp_report_fail_tip)
        assertTrue(shadowOf(app).shownToasts.any { (it.view as? TextView)?.text.toString() == tip })
        assertEquals(sent, server.requestCount)
        assertEquals(emptyList<Boolean>(), reports)
    }
}
