package app.activity.tracker

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.activity.core.databinding9.binding.ThirdItemBinding
import app.binding.layout.main.databinding.PrimaryLayoutBinding
import app.databinding7.databinding.ItemBinding
import app.databinding7.prompt.TabBinding
import app.databinding8.ActivityBindingImpl
import app.databinding8.ConstraintBindingImpl
import app.databinding8.FifthLayoutBinding
import app.main.databinding.bindings.ViewBinderCase1
import app.ui.binding.ApiClientFactory
import app.ui.binding.LayoutOneBinding
import app.ui.databinding3.binding.SettingsLayoutBinding
import com.huandg.charge.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The module mappers named by the app mapper bind their layouts through the merged mapper. */
@RunWith(RobolectricTestRunner::class)
class ModuleMappersTest {

    private fun inflate(layout: Int): ViewDataBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>()), layout, null, false)

    @Test
    fun theJoinedModuleMappersBindTheirLayouts() {
        val page = inflate(R.layout.eyg)
        assertTrue(page is ConstraintBindingImpl)
        assertSame(page!!.root.findViewById(R.id.qgh), (page as ConstraintBindingImpl).contentView)
        assertTrue(inflate(R.layout.ydt) is ActivityBindingImpl)
        val skin = inflate(R.layout.sk) as FifthLayoutBinding
        assertSame(skin.root.findViewById(R.id.close_button), skin.closeButton)
        assertTrue(inflate(R.layout.x6e) is ThirdItemBinding)
        assertTrue(inflate(R.layout.bz9) is PrimaryLayoutBinding)
        val item = inflate(R.layout.jyd) as LayoutOneBinding
        assertSame(item.root.findViewById(R.id.title_text), item.titleText)
        assertTrue(inflate(R.layout.m3h) is ApiClientFactory)
        assertTrue(inflate(R.layout.erb) is SettingsLayoutBinding)
        assertTrue(inflate(R.layout.xmv) is ViewBinderCase1)
        assertTrue(inflate(R.layout.zdn) is databinding.SwitchBinding) // core mapper, through the main module's
        assertTrue(inflate(R.layout.g21) is app.binding.item.BannerItemBinding) // the banner page's, through the velmevel mapper
        // the prompt dialog's row: the main module's ItemBinding on its layout hjf
        val row = TabBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>()), null, false)
        assertTrue(row is ItemBinding)
    }
}
