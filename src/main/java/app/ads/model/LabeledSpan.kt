/*
 * Holds a label, tag and optional styled text, all defaulting to empty or null.
 */
package app.ads.model

import android.text.SpannableString

data class LabeledSpan(
    val label: String = "",
    val tag: String = "",
    val spanned: SpannableString? = null
)
