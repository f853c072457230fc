package ad.lifecycle

import ads.bridge.AdHelper
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ad.AdManager
import app.ad.AdFacade
import app.ads.model.list.TaskState
import app.ads.reward.ui.BatteryHomeFragment
import app.download.model.ResultCallback
import app.report.TileHolder
import app.router.ServiceRegistry
import app.ui.databinding2.ListItemBindingBase
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The screen-level ad timers, on the reward hub (its route path, as the router makes it). The hub's banner row
// binds a view observer whose zero countdown asks for the banner in the row's container; the hub itself is bound
// to the scheduled reload, whose countdown from the host's five seconds preloads both ad units. Each request
// reaches the facade's engine, which here notes the placements it is asked for and answers none.
@RunWith(RobolectricTestRunner::class)
class ScreenAdTimersTest {

    @Test
    fun bannerRowLoadsItsBannerAtOnceAndTheHubPreloadsBothUnitsAfterItsCountdown() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val facade = AdFacade.getInstance()
        val engine = facade.getOrCreate()
        val asked = mutableListOf<String>()
        facade.setValue(object : AdManager by engine {
            override fun getAdStatus(unitId: String) = 0
            override fun showAd(taskState: TaskState, callback: ResultCallback<TileHolder<TaskState>>): Boolean =
                asked.add(taskState.name)
        })
        try {
            val page = ServiceRegistry.route("/other/battery/home") as BatteryHomeFragment
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            controller.resume()
            val list = (page.binding as ListItemBindingBase).recyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 5000)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<String>(), asked)

            fun advance(seconds: Long) {
                scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS)
                shadowOf(Looper.getMainLooper()).idle()
            }
            advance(1)
            assertEquals(listOf(AdHelper.mapPlacement(AdBanner.adTag)), asked)

            advance(4)
            assertEquals(1, asked.size)
            advance(1)
            assertEquals(
                listOf(AdBanner.adTag, AdBanner.primaryAdUnit, AdBanner.secondaryAdUnit).map(AdHelper::mapPlacement),
                asked
            )
        } finally {
            facade.setValue(engine)
            RxJavaPlugins.reset()
        }
    }
}
