/*
 * An overlay image for a FrameLayout that stays hidden until showFocusAt centers it on a point,
 * shows the focus image and starts an animation. showSucceedThenHide and showFailThenHide swap in
 * their image and post a hide one second later. The three drawables come from styled attributes,
 * and construction throws if any one is missing.
 */
package com.telretra

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.x.q.NativeStringDecoder
import com.huandg.charge.R

class FocusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val unsetValue = -1
    private var focusImgRes = unsetValue
    private var focusSucceedImgRes = unsetValue
    private var focusFailImgRes = unsetValue
    private var focusAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.n4w)
    /**
     * Handler() binds to the Looper of the constructing thread, so the view must be created on a
     * thread that has one, such as the main thread.
     */
    private var hideHandler = Handler()

    init {
        visibility = GONE
        // 从自定义属性中读取对焦、成功、失败三种图片
        val array = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.knh, R.attr.dzc, R.attr.ydd))
        // TypedArray indexes follow the attribute array order: index 1 (dzc) is focus, 2 (ydd) is
        // success, and 0 (knh) is failure.
        focusImgRes = array.getResourceId(1, unsetValue)
        focusSucceedImgRes = array.getResourceId(2, unsetValue)
        focusFailImgRes = array.getResourceId(0, unsetValue)
        array.recycle()
        if (focusImgRes == unsetValue || focusSucceedImgRes == unsetValue || focusFailImgRes == unsetValue) {
            throw RuntimeException(NativeStringDecoder.decodeString(byteArrayOf(), 27))
        }
    }

    fun showSucceedThenHide() {
        setImageResource(focusSucceedImgRes)
        hideHandler.removeCallbacks(null, null)
        // The hide runs 1000 ms later on the handler's thread.
        hideHandler.postDelayed({ hideAfterSucceed(this) }, 1000)
    }

    fun showFailThenHide() {
        setImageResource(focusFailImgRes)
        hideHandler.removeCallbacks(null, null)
        hideHandler.postDelayed({ hideAfterFailure(this) }, 1000)
    }

    fun showFocusAt(point: Point) {
        // The setters accept any id, including -1, so the check repeats before showing.
        if (focusImgRes == unsetValue || focusSucceedImgRes == unsetValue || focusFailImgRes == unsetValue) {
            throw RuntimeException(NativeStringDecoder.decodeString(byteArrayOf(), 80))
        }
        val layoutParams = layoutParams ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 187))
        // The parent must be a FrameLayout; any other layout params make this cast throw
        // ClassCastException.
        layoutParams as FrameLayout.LayoutParams
        // For example, a point at (300, 500) on an 80x80 view gives topMargin 460 and leftMargin
        // 260. Before the first measure both sizes are 0, so the top-left corner lands on the
        // point.
        layoutParams.topMargin = point.y - measuredHeight / 2
        layoutParams.leftMargin = point.x - measuredWidth / 2
        // Reassigning layoutParams triggers a new layout so the margins take effect.
        this.layoutParams = layoutParams
        visibility = VISIBLE
        setImageResource(focusImgRes)
        startAnimation(focusAnimation)
    }

    fun setFocusImg(@DrawableRes resId: Int) {
        focusImgRes = resId
    }

    fun setFocusSucceedImg(@DrawableRes resId: Int) {
        focusSucceedImgRes = resId
    }

    /**
     * release does nothing, so any hide that is already posted still runs.
     */
    fun release() {
    }

    /**
     * Both hide helpers set the passed view to GONE, which leaves the last image in place for the
     * next show.
     */
    private fun hideAfterSucceed(view: FocusImageView) {
        view.visibility = GONE
    }

    private fun hideAfterFailure(view: FocusImageView) {
        view.visibility = GONE
    }
}
