package app.charge.util.click

import android.view.View
import app.charge.ui.binding.ClickUtils

/** Runs [action] on a click of this view, as [ClickUtils.setThrottledClick] does. */
fun View.setThrottledClick(action: (View) -> Unit) = ClickUtils.setThrottledClick(this, action)
