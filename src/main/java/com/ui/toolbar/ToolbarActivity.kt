/*
 * Hosts screens inside a data-bound layout whose toolbar shows the activity title and sends its
 * navigation tap to back handling. The binding is assigned only in onPrepare, so getContainerId
 * and both title overrides rely on onPrepare having run first.
 */
package com.ui.toolbar

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.host.binding.HostBinding
import app.res.about.StatusBarHelper
import com.jalrato.ContainerActivity
import com.huandg.charge.R

class ToolbarActivity : ContainerActivity() {

    private lateinit var binding: HostBinding

    override fun onPrepare(savedInstanceState: Bundle?) {

        binding = DataBindingUtil.setContentView(this, R.layout.n__)
        StatusBarHelper.setTransparentBars(window)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getContainerId(): Int = binding.container.id

    /**
     * Both overloads pass the title to the framework first, then copy it onto the toolbar so the
     * two stay in step.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbar.setTitle(titleId)
    }

}
