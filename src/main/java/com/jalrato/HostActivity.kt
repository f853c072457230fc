/*
 * Hosts fragments in a data-bound layout and mirrors window titles onto its toolbar.
 * getContainerId, setTitle and the back navigation all go through the binding that restoreState
 * creates.
 */
package com.jalrato

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.host.binding.HostBinding
import app.ui.click.BackClickListener
import com.huandg.charge.R
import com.app.FragmentContainerActivity

class HostActivity : FragmentContainerActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: HostBinding

    override fun getContainerId(): Int {
        return binding.container.id
    }

    /**
     * restoreState inflates the layout and assigns the lateinit binding. getContainerId and both
     * setTitle overrides read it, so they fail if called before this runs.
     */
    override fun restoreState(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.n__)
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbar.setTitle(titleId)
    }
}
