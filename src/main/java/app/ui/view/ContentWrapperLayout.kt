package app.ui.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The frame [wrapWithContentLayout] puts in a view's place, holding that view as its content. */
class ContentWrapperLayout(context: Context) : FrameLayout(context) {

    private var content: View? = null

    fun setContent(view: View) {
        content = view
    }
}
