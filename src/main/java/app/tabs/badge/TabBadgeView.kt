package app.tabs.badge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** A tab's custom view that shows a count badge; hidden while disabled or while the count is not above zero. */
class TabBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var badgeEnabled = true
    private var badgeCount = 0

    fun setBadgeEnabled(enabled: Boolean) {
        badgeEnabled = enabled
        updateBadge()
    }

    fun setBadgeCount(count: Int) {
        badgeCount = count
        updateBadge()
    }

    private fun updateBadge() {
        text = badgeCount.toString()
        visibility = if (badgeEnabled && badgeCount > 0) View.VISIBLE else View.GONE
    }
}
