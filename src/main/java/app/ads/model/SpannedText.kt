/*
 * Pairs plain text content with a styled copy, which may be null.
 */
package app.ads.model

import android.text.SpannableString

data class SpannedText(
    val content: String,
    val spanned: SpannableString?
)
