package app.databinding.util

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

class SpanBuilder {
    @JvmField
    var spannable = SpannableString("")

    /**
     * For each non-empty text, finds its first occurrence in the source text and passes the start and end positions to action
     */
    fun forEachIndexOf(action: (Int, Int) -> Unit, vararg texts: String) {
        texts.forEach {
            if (it.isNotEmpty()) {
                val index = spannable.indexOf(it)
                if (index >= 0)
                    action(index, index + it.length)
            }
        }
    }

    
    fun setText(text: String): SpanBuilder {
        if(spannable.isEmpty())
            spannable = SpannableString(text)
        return this
    }

    //Style related method
    /**
     * Set a color style for the content and return builder
     * @see ForegroundColorSpan
     */
    fun color(color: Int, vararg texts: String): SpanBuilder {
        forEachIndexOf({ x, y ->
            spannable.setSpan(ForegroundColorSpan(color), x, y, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *texts)
        return this
    }

    /**
     * Set a size style for the content and return builder
     * @see AbsoluteSizeSpan
     * @param size text size in number of dp to be set for content.
     */
    fun absoluteSize(size: Int, vararg texts: String): SpanBuilder {
        forEachIndexOf({ x, y ->
            spannable.setSpan(AbsoluteSizeSpan(size, true), x, y, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *texts)
        return this
    }

    /**
     * Set a style for the content such as font style, bold and italic, and return builder
     *
     * @see StyleSpan, Typeface.ITALIC, Typeface.BOLD, ...
     */
    fun style(style: Int, vararg texts: String): SpanBuilder {
        forEachIndexOf({ x, y ->
            spannable.setSpan(StyleSpan(style), x, y, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *texts)
        return this
    }



    /**
     * Set a clickable action for a string and return builder
     * @see ClickableSpan
     * @param span custom action where user define to meet their goal
     */
    fun clickable(span: ClickableSpan, vararg texts: String): SpanBuilder {
        forEachIndexOf({ x, y ->
            spannable.setSpan(span, x, y, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *texts)
        return this
    }

}
