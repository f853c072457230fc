package app.animation.viewmodel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ad.AdFacade
import app.ad.AdManager
import app.ad.host.AdHandle
import app.ad.host.AdHost
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.download.model.ResultCallback
import app.report.TileHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The initial resource load, shown through the ad facade, whose engine here answers each placement with a failure. */
@RunWith(RobolectricTestRunner::class)
class AnimationViewModelTest {

    @Test
    fun aFailedInitialLoadReportsFalse() {
        val facade = AdFacade.getInstance()
        val engine = facade.getOrCreate()
        facade.setValue(object : AdManager by engine {
            override fun createHost(taskState: TaskState, host: AdHost, callback: ResultCallback<TileHolder<TaskState>>): AdHandle? {
                callback.accept(TileHolder(taskState, LoadResult.FAILED))
                return null
            }
        })
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val results = mutableListOf<Boolean>()
            AnimationViewModel().loadData(activity) { results += it }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(false), results)
        } finally {
            facade.setValue(engine)
        }
    }
}
