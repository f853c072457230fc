package app.banner

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.binding.item.ImageTextItemBinding
import com.huandg.charge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// F10 image banner: a banner row (layout ies) binds through the banner module's mapper, which the app's merged
// mapper reaches through the first commit's velmevel mapper (app.velmevel.permission.LayoutBinderMapper).
@RunWith(RobolectricTestRunner::class)
class BannerRowF2Test {

    @Test
    fun aBannerRowBindsAndShowsItsText() {
        val item = BannerItem("banner text", R.drawable.vxw)
        val adapter = ImageBannerAdapter(listOf(item))
        val holder = adapter.onCreateHolder(FrameLayout(ApplicationProvider.getApplicationContext<Application>()), 0)
        adapter.onBindView(holder, item, 0, 1)
        assertTrue(holder.binding is ImageTextItemBinding)
        assertEquals("banner text", holder.binding.textView.text.toString())
    }
}
