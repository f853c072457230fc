@file:JvmName("ViewUtils")

package app.core.ui.widget.common.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.x.q.NativeStringDecoder

/**
 * Shows the soft keyboard in the context of the given view.
 */
fun showKeyboard(view: View) {
	val imm: InputMethodManager =
		view.context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 188)) as InputMethodManager
	imm.showSoftInput(view, 0)
}

/**
 * Removes the given view from its parent, if it is presently in the view tree.
 * @return true if the view was removed successfully, false otherwise.
 */
fun removeFromParent(view: View): Boolean {
	(view.parent as? ViewGroup)?.let {
		it.removeView(view)
		return true
	}
	return false
}

/**
 * Sets the visibility of the given view to showing/visible.
 * @see View.setVisibility
 */
fun setVisible(view: View) {
	view.visibility = View.VISIBLE
}

/**
 * Sets the visibility of the given view to [View.GONE].
 * @see View.setVisibility
 */
fun setGone(view: View) {
	view.visibility = View.GONE
}

/**
 * Replaces the view's layout params with the result of [modifier] and requests a new layout.
 * @return the new layout params, or null if the view has none.
 */
fun modifyLayoutParams(view: View, modifier: (params: ViewGroup.LayoutParams) -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? =
	view.run {
		layoutParams?.let {
			val newParams = modifier(it)
			layoutParams = newParams
			requestLayout()
			newParams
		}
	}

fun RecyclerView.ViewHolder.runAtAdapterPosition(codeBlock: (adapterPosition: Int) -> Unit): Int =
	adapterPosition.also { if (it != RecyclerView.NO_POSITION) codeBlock.invoke(it) }

private fun adjustForKeyboard(
	root: View,
	view: View,
	onKeyboardShow: (() -> Unit)?,
	onKeyboardHide: (() -> Unit)?
) {
	val rect = Rect()
	root.getWindowVisibleDisplayFrame(rect)

	val screenHeight: Int = root.rootView.height
	val keypadHeight: Int = screenHeight - rect.bottom
	// The keyboard counts as shown when it covers more than a quarter of the root view
	if (keypadHeight > screenHeight / 4) {
		val location = IntArray(2)
		view.getLocationInWindow(location) // Get the view's location
		val viewY = location[1]

		// Calculate the amount to scroll
		val scroll = (viewY + root.scrollY + view.height - rect.bottom).coerceAtLeast(0)
		root.scrollTo(0, scroll)
		onKeyboardShow?.invoke()
	} else {
		onKeyboardHide?.invoke()
		root.scrollTo(0, 0) // Reset the scroll when the keyboard is hidden
	}
}

/**
 * Scrolls this root view on every layout pass so that [view] stays above the soft keyboard.
 */
fun View.observeKeyboard(
	view: View,
	onKeyboardShow: (() -> Unit)? = null,
	onKeyboardHide: (() -> Unit)? = null
) {
	viewTreeObserver.addOnGlobalLayoutListener {
		adjustForKeyboard(this, view, onKeyboardShow, onKeyboardHide)
	}
}

/**
 * Hides the soft keyboard in the context of the given view.
 */
fun hideKeyboard(view: View) {
	val imm: InputMethodManager =
		view.context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 213)) as InputMethodManager
	imm.hideSoftInputFromWindow(view.windowToken, 0)
}
