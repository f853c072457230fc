/*
 * A LinearLayout that inflates its layout into itself and runs a replaceable callback whenever its
 * text view is clicked.
 */
package com.app.webview

class ChargeDismissView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null
) : android.widget.LinearLayout(context, attrs) {
    private val binding: app.charge.databinding.TextLayoutBinding =
        androidx.databinding.DataBindingUtil.inflate(
            android.view.LayoutInflater.from(context),
            com.huandg.charge.R.layout.rbi, this, true
        )
    /**
     * Defaults to a no-op, so clicks before a caller assigns this do nothing.
     */
    var dismissCallback: () -> Unit = EmptyDismissCallback()
        init {
        binding.textView.setOnClickListener {
            // The property is read at click time, so reassigning it later still takes effect.
            dismissCallback.invoke()
        }
    }
     fun reset() {

    }


}
