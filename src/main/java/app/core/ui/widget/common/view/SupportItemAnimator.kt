/*
 * Item animator for a RecyclerView that skips change animations when supportsChangeAnimations is
 * false. In that case it reports each changed holder as finished at once, and attachTo keeps any
 * instance of this type already installed.
 */
package app.core.ui.widget.common.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

open class SupportItemAnimator : DefaultItemAnimator() {

	/**
	 * Returns the animator already set on [recyclerView] if it is a [SupportItemAnimator],
	 * otherwise installs this one.
	 */
	fun attachTo(recyclerView: RecyclerView): SupportItemAnimator {
		return (recyclerView.itemAnimator as? SupportItemAnimator) ?: run {
			recyclerView.itemAnimator = this
			this
		}
	}

	override fun animateChange(
		oldHolder: RecyclerView.ViewHolder,
		newHolder: RecyclerView.ViewHolder,
		preInfo: ItemHolderInfo,
		postInfo: ItemHolderInfo
	): Boolean {
		return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
	}

	override fun animateChange(
		oldHolder: RecyclerView.ViewHolder?,
		newHolder: RecyclerView.ViewHolder?,
		fromLeft: Int,
		fromTop: Int,
		toLeft: Int,
		toTop: Int
	): Boolean {
		return if (supportsChangeAnimations) {
			super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
		} else if (oldHolder == newHolder) {
			if (oldHolder != null) {
				dispatchChangeFinished(oldHolder, true)
			}
			// False tells the caller that nothing is pending, so runPendingAnimations is not
			// needed.
			false
		} else {
			if (oldHolder != null) {
				dispatchChangeFinished(oldHolder, true)
			}
			if (newHolder != null) {
				dispatchChangeFinished(newHolder, false)
			}
			false
		}
	}

}
