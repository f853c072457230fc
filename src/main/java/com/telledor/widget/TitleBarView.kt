/*
 * Provides a title bar that inflates its layout into itself and styles the title and back button.
 * The title setters return the view, so calls can be chained. The back button gets a
 * ViewClickListener built from this view. onBackClick holds a replaceable callback that starts as
 * a no-op.
 */
package com.telledor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.click2.ViewClickListener
import app.view.widget.layout.AdViewHolder
import com.huandg.charge.R

class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * With attachToRoot set to true, the inflated layout is added as a child of this FrameLayout.
     * The binding is ready before the init block runs.
     */
    @JvmField
    val binding = DataBindingUtil.inflate<AdViewHolder>(
        LayoutInflater.from(context),
        R.layout.nq8,
        this,
        true
    )

    /**
     * The empty default lets the callback be invoked safely before any caller replaces it.
     */
    @JvmField
    var onBackClick: () -> Unit = {}

    init {
        binding.backButton.setOnClickListener(ViewClickListener(this))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Returns this, so calls like setTitle(t).setTitleColor(c) chain.
     */
    fun setTitle(title: String): TitleBarView {
        binding.titleText.text = title
        return this
    }

    fun setTitleColor(color: Int): TitleBarView {
        binding.titleText.setTextColor(color)
        return this
    }

    /**
     * The TextView textSize setter reads the value in scaled pixels (sp).
     */
    fun setTitleSize(size: Float): TitleBarView {
        binding.titleText.textSize = size
        return this
    }

    fun setOnBackClick(callback: () -> Unit): TitleBarView  {
        this.onBackClick = callback
        return this
    }

    fun setBackIcon(resId: Int) {
        binding.backButton.setImageResource(resId)
    }

    fun setBackIconColor(color: Int)  {
        binding.backButton.setColorFilter(color)
    }

    /**
     * Changes only the back button. Passing false uses GONE, so the button also gives up its
     * layout space.
     */
    fun setContentVisible(visible: Boolean)  {
        binding.backButton.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
