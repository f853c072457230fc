/*
 * Builds a SpannableString of the given text and styles substrings with size, foreground or
 * background color and bold. Each public method finds a target by its first occurrence via
 * indexOf, sets spans through private extension helpers with SPAN_EXCLUSIVE_EXCLUSIVE, and returns
 * the text unstyled when the target is null or the color is zero; colorAll and sizeAll reuse the
 * combined methods with bold off.
 */
package app.device

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanStyler {
    /**
     * Returns the object itself, giving Java callers an instance to call through.
     */
    val instance: SpanStyler get() = this
   fun styleOne(
        text: String,
        target: String?,
        sizePx: Int,
        color: Int,
        bold: Boolean
    ): SpannableString {
        val sp = SpannableString(text)
        if (target == null || color == 0) return sp
        val start = text.indexOf(target); if (start < 0) return sp
        // For text "Total 5" and target "5", start is 6 and end is 7, so only the digit gets
        // styled.
        val end = start + target.length


        sp.applyAbsoluteSize(sizePx, start, end)
        sp.applyForegroundColor(color, start, end)
        sp.applyBold(bold, start, end)
        return sp
    }

    fun styleBackground(text: String, target: String?, sizePx: Int, bgColor: Int): SpannableString {
        val sp = SpannableString(text)
        if (target == null || bgColor == 0) return sp
        val start = text.indexOf(target); if (start < 0) return sp
        val end = start + target.length
        sp.applyAbsoluteSize(sizePx, start, end)
        sp.applyBackgroundColor(bgColor, start, end)

        return sp
    }




    private fun SpannableString.applyAbsoluteSize(sizePx: Int, s: Int, e: Int) {
        // The true flag makes AbsoluteSizeSpan read sizePx as density-independent pixels.
        setSpan(AbsoluteSizeSpan(sizePx, true), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun SpannableString.applyBackgroundColor(color: Int, s: Int, e: Int) {
        setSpan(BackgroundColorSpan(color), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun SpannableString.applyForegroundColor(color: Int, s: Int, e: Int) {
        setSpan(ForegroundColorSpan(color), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun SpannableString.applyBold(bold: Boolean, s: Int, e: Int) {
        if (bold) setSpan(StyleSpan(Typeface.BOLD), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun sizeAndBoldAll(text: String, targets: Array<String?>, sizePx: Int, bold: Boolean): SpannableString {
        val sp = SpannableString(text)
        if (sizePx <= 0) return sp
        targets.forEach { t ->
            if (t == null) return@forEach
            // This return leaves the whole method, not just the lambda: with targets "a", "x", "b"
            // in text "a b", "a" is styled and "b" is not, since "x" is missing.
            val start = text.indexOf(t); if (start < 0) return sp
            sp.applyAbsoluteSize(sizePx, start, start + t.length)
            sp.applyBold(bold, start, start + t.length)
        }
        return sp
    }

    fun colorAndBoldAll(text: String, targets: Array<String?>, color: Int, bold: Boolean): SpannableString {
        val sp = SpannableString(text)
        if (color == 0) return sp
        targets.forEach { t ->
            if (t == null) return@forEach
            val start = text.indexOf(t); if (start < 0) return sp
            sp.applyForegroundColor(color, start, start + t.length)
            sp.applyBold(bold, start, start + t.length)
        }
        return sp
    }

    fun colorAll(text: String, targets: Array<String?>, color: Int): SpannableString {
        return colorAndBoldAll(text, targets, color, false)
    }
    fun sizeAll(text: String, targets: Array<String?>, sizePx: Int): SpannableString {
        return sizeAndBoldAll(text, targets, sizePx, false)
    }


}
