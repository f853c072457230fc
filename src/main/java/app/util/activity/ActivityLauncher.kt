package app.util.activity

import android.content.Context
import app.text.builder.TextHelper

/* The name under which its callers reach the text helper's activity start with flags. */

object ActivityLauncher {
    @JvmStatic
    fun start(context: Context, target: Class<*>, flags: Int) = TextHelper.startActivityWithFlags(context, target, flags)
}
