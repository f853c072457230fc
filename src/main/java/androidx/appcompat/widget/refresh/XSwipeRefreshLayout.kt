package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The app's own pull-to-refresh layout (under a borrowed androidx name) that also loads more: when its list
 * is scrolled to the end it asks its load listener for the next page, until it is told there is no more.
 */
class XSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    var loadState = LoadState.NORMAL
        private set

    private var onLoadListener: (() -> Unit)? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    fun setOnLoadListener(listener: () -> Unit) {
        onLoadListener = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    private fun loadMore() {
        if (loadState != LoadState.NORMAL || isRefreshing) return
        val listener = onLoadListener ?: return
        loadState = LoadState.LOADING
        listener()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(scrollListener)
    }
}
