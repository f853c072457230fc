/*
 * Shows a dialog that wraps its content, sits in the center of the screen and holds a single line
 * of text from an inflated layout. setMessage always stores the text in a field. onCreate applies
 * the stored value once the text view exists, so a message set before the dialog is created still
 * appears.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.huandg.charge.R

internal class MessageDialog : Dialog {
    constructor(context: Context) : this(context, R.style.rz0)

    constructor(context: Context, style: Int) : super(context, style)

    private var textView: TextView? = null

    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // window can be null, in which case the dialog's size and gravity are left as the style
        // defines them.
        val attributes = window?.attributes
        attributes?.run {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }

        val view = View.inflate(context, R.layout.fkr, null)
        textView = view.findViewById(R.id.z8)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        setContentView(view, layoutParams)
        // Applies any message stored before onCreate ran, because at that time textView was still
        // null.
        setMessage(message)
    }

    fun setMessage(message: String?) {
        this.message = message
        // Before onCreate, textView is null, so only the field is updated.
        textView?.let {
            // A null or empty message sets the view to GONE so it takes no space; any other
            // message is shown.
            it.visibility = if (!TextUtils.isEmpty(message)) {
                it.text = message
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
