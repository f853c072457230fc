/*
 * Result screen that shows a count and a byte size passed in the launching intent and offers two
 * ways to leave. The base activity's hooks drive setup: the layout id, system bar colouring in
 * onPrepare2, ViewModel creation, and then setupViews. setupViews places a fragment into the
 * container, wires the clicks and fills the message text. The action button routes elsewhere,
 * clears a cache and finishes; the close image only finishes.
 */
package com.jalrato

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.charge.feature.databinding.ResultBinding
import app.resource.media.data.cache.CacheStorage
import app.charge.feature.result.viewmodel.ChargeViewModel
import app.charge.ui.base.BaseVmActivity
import app.res.about.FragmentNavigator
import app.res.about.StatusBarHelper
import app.charge.ui.binding.ClickUtils
import app.cache.StorageUtils
import app.cache.ThemeColors
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder
import com.huandg.charge.R

/**
 * 结果页，展示数量与大小信息。
 *
 * 特性：
 * - 操作按钮点击后进行路由跳转并关闭页面
 * - 关闭按钮点击后关闭页面
 */
class ResultPageActivity : BaseVmActivity<ResultBinding, ChargeViewModel>() {

    companion object {
        @JvmField
        val EXTRA_COUNT =
                TextDecoder.decodeText(byteArrayOf(), 18)
        @JvmField
        val EXTRA_SIZE = NativeStringDecoder.decodeString(byteArrayOf(), 6)
    }

    override fun getLayoutId(): Int = R.layout.cr8

    /**
     * 按主题颜色设置窗口的系统栏颜色。
     */
    override fun onPrepare2(savedInstanceState: Bundle?) {
        // The `!!` throws if the activity has no window at this point.
        val window = window!!
        StatusBarHelper.setBarColors(window, ThemeColors.getPrimaryColor(this))
    }

    override fun createViewModel(): ChargeViewModel {
        return ViewModelProvider(this).get(ChargeViewModel::class.java)
    }

    override fun setupViews() {
        FragmentNavigator.navigateTo(
                supportFragmentManager,
                TextDecoder.decodeText(byteArrayOf(), 118),
                binding.fragmentContainer.id
        )

        ClickUtils.setThrottledClick(
                binding.actionButton,
                {
                    // Navigation is started before the cache is cleared and the activity is
                    // finished.
                    Router.getInstance().build(TextDecoder.decodeText(byteArrayOf(), 88)).navigation()
                    CacheStorage.clearCache()
                    finish()
                }
        )

        ClickUtils.setThrottledClick(binding.closeImage) { finish() }
        val apps = intent.getIntExtra(TextDecoder.decodeText(byteArrayOf(), 251), 0)
        val size = intent.getLongExtra(NativeStringDecoder.decodeString(byteArrayOf(), 70), 0L)
        // Both extras default to zero when absent, so a missing or zero count or size shows the
        // fallback string. For example, count 3 with size 2048 takes the formatted branch, while
        // count 3 with size 0 does not.
        if (apps > 0 && size > 0) {
            // The short number and its unit are joined with no separator and passed as the second
            // format argument.
            val sizeFormat = StorageUtils.formatSizeShort(size) + StorageUtils.sizeUnit(size)
            // fromHtml parses the formatted string, so any markup in the resource is rendered
            // rather than shown literally.
            binding.messageText.text =
                    android.text.Html.fromHtml(getString(R.string.fq8, apps, sizeFormat))
        } else {
            binding.messageText.text = getString(R.string.g3_)
        }
    }

    override fun initData() {
    }
}
