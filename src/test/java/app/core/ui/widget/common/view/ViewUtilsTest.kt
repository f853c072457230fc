package app.core.ui.widget.common.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// observeKeyboard on a screen whose lower half the soft keyboard covers (the visible frame ends mid-screen).
@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    private class KeyboardRoot(context: Context) : FrameLayout(context) {
        override fun getWindowVisibleDisplayFrame(outRect: Rect) {
            outRect.set(0, 0, rootView.width, rootView.height / 2)
        }
    }

    @Test
    fun aViewAlreadyAboveTheKeyboardLeavesTheRootUnscrolled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = KeyboardRoot(activity)
        val field = View(activity)
        root.addView(field, FrameLayout.LayoutParams(100, 50))
        root.observeKeyboard(field)

        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, root.scrollY)
    }

    @Test
    fun aViewBelowTheKeyboardStaysJustAboveItOnTheNextLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = KeyboardRoot(activity)
        val field = View(activity)
        root.addView(field, FrameLayout.LayoutParams(100, 50, Gravity.BOTTOM))
        root.observeKeyboard(field)
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()

        root.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        val location = IntArray(2)
        field.getLocationInWindow(location)
        assertEquals(root.rootView.height / 2, location[1] + field.height)
    }
}
