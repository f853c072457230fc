/*
 * Wraps a string in a new spannable whose whole text carries one foreground color.
 */
package app.di.provider

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class ColoredTextBuilder {
    fun colorText(text: String, color: Int): SpannableStringBuilder
    {
        val spannable = SpannableStringBuilder()
        spannable.append(text)

        // Exclusive-inclusive flags mean text appended later at the end also takes the color.
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return spannable
    }
}
