/*
 * A plain View whose measured height always equals the status bar height, whatever height its
 * parent offers.
 */
package com.app.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.res.about.StatusBarHelper

class CachedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 高度固定为状态栏高度
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the usual measure spec rules, while the height spec is ignored entirely.
        val width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec)

        val statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext())

        setMeasuredDimension(width, statusBarHeight)
    }
}
