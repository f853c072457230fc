/*
 * Returns SpannableString copies of a text, with size, color, bold or background spans on the
 * first case-sensitive occurrence of given substrings. The methods ending in "All" loop over an
 * array of parts. The single-part methods style one match. Every span is exclusive-exclusive, so
 * text inserted at either edge does not take on the style. A non-positive size, or a color of 0,
 * makes the matching method return the text unstyled.
 */
package app.cache

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanStyler {
    private fun applyBold(spannable: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun applyForegroundColor(spannable: SpannableString, color: Int, start: Int, end: Int) {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyBackgroundColor(spannable: SpannableString, color: Int, start: Int, end: Int) {
        spannable.setSpan(BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyAbsoluteSize(spannable: SpannableString, size: Int, start: Int, end: Int) {
        // The true flag makes the size dip-based, so a size of 14 scales with screen density
        // instead of being raw pixels.
        val sizeSpan = AbsoluteSizeSpan(size, true)
        spannable.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun sizeAllOptionalBold(text: String, parts: Array<String?>, size: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        if (size <= 0) return spannable

        for (part in parts) {
            if (part != null) {
                // The match is case-sensitive and takes only the first occurrence, so later
                // repeats of the same part stay unstyled.
                val start = text.indexOf(part, 0, false)
                // A part that is not found stops the loop for all later parts. For example, parts
                // ["a","zz","b"] in "ab" style only "a". Null parts are skipped without stopping
                // the loop.
                if (start < 0) break
                applyAbsoluteSize(spannable, size, start, start + part.length)
                applyBold(spannable, bold, start, start + part.length)
            }
        }
        return spannable
    }

    fun styleFirstMatch(text: String, part: String?, size: Int, color: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        // Only the color is checked here. When color is 0, the size and bold are skipped as well,
        // and the size itself is applied without a range check.
        if (part != null && color != 0) {
            val start = text.indexOf(part, 0, false)
            if (start >= 0) {
                applyAbsoluteSize(spannable, size, start, start + part.length)
                applyForegroundColor(spannable, color, start, start + part.length)
                applyBold(spannable, bold, start, start + part.length)
            }
        }
        return spannable
    }

    fun colorAll(text: String, parts: Array<String?>, color: Int): SpannableString {
        // The callee only reads the array, so the cloned copy leaves the caller's array untouched
        // either way.
        return colorAllOptionalBold(text, parts.clone(), color, false)
    }

    fun colorAllOptionalBold(text: String, parts: Array<String?>, color: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        if (color == 0) return spannable

        for (part in parts) {
            if (part != null) {
                val start = text.indexOf(part, 0, false)
                // Same early stop as in sizeAllOptionalBold. The first missing part ends the
                // styling of the rest.
                if (start < 0) break
                applyForegroundColor(spannable, color, start, start + part.length)
                applyBold(spannable, bold, start, start + part.length)
            }
        }
        return spannable
    }

    fun sizeAll(text: String, parts: Array<String?>, size: Int): SpannableString {
        return sizeAllOptionalBold(text, parts.clone(), size, false)
    }

    fun styleSizeAndColor(text: String, part: String?, size: Int, background: Int): SpannableString {
        val spannable = SpannableString(text)
        // A background of 0 skips both spans, including the size.
        if (part != null && background != 0) {
            val start = text.indexOf(part, 0, false)
            if (start >= 0) {
                applyAbsoluteSize(spannable, size, start, start + part.length)
                applyBackgroundColor(spannable, background, start, start + part.length)
            }
        }
        return spannable
    }
}
