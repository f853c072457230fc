/*
 * A shared click handler that first reports an edit event on each click, then builds a Router2
 * route from a decoded path and navigates to it.
 */
package com.quararo.records

import android.view.View
import app.di.provider.EventReporter
import app.routing.core.api.launcher.Router2
import app.util.crypto.text.codec.TextDecoder

object NavigateOnClick : (View) -> Unit{

    override fun invoke(view: View) = onNavigate(view)
    fun onNavigate(view:View){
        EventReporter.editItem();
        Router2.getInstance().build(TextDecoder.decodeText(byteArrayOf(), 232)).navigation()
    }
}
