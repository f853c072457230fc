/*
 * Builds a SpannableString by setting its text once and then attaching formatting spans to the
 * first occurrence of given substrings. Each styling method returns the builder so calls can
 * chain, and build hands back the internal instance. Call order matters: text must come first,
 * because matches are searched in the current string and text only replaces it while it holds no
 * characters.
 */
package app.display.util

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan

class SpanBuilder {
  /**
   * Starts with no characters, so styling calls made before text match nothing and are silently
   * skipped.
   */
  private var spannable = SpannableString("")

  // Calls action with the range of the first occurrence of each non-empty text.
  private inline fun forEachMatch(texts: Array<out String>, crossinline action: (Int, Int) -> Unit) {
    for (text in texts) {
      if (text.isEmpty()) continue
      // Only the first occurrence is styled: in "a-b-a" the text "a" gets the range 0 to 1 and the
      // later "a" stays plain; the end offset is exclusive.
      val start = spannable.indexOf(text)
      if (start < 0) continue
      action(start, start + text.length)
    }
  }

  fun superscript(vararg texts: String): SpanBuilder {
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        SuperscriptSpan(),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  fun foregroundColor(color: Int, vararg texts: String): SpanBuilder {
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        ForegroundColorSpan(color),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  fun style(style: Int, vararg texts: String): SpanBuilder {
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        StyleSpan(style),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  fun backgroundColor(color: Int, vararg texts: String): SpanBuilder {
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        BackgroundColorSpan(color),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  fun strikethrough(vararg texts: String): SpanBuilder {
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        StrikethroughSpan(),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  /**
   * Unlike the other methods, this one attaches the caller's span object itself instead of
   * creating a new span per match.
   */
  fun clickable(span: ClickableSpan, vararg texts: String): SpanBuilder {
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        span,
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  /**
   * Takes a plain array rather than vararg so verticalAlignment can keep its default, e.g.
   * image(d, arrayOf(":)")).
   */
  fun image(
    drawable: Drawable,
    texts: Array<String>,
    verticalAlignment: Int = ImageSpan.ALIGN_BASELINE
  ): SpanBuilder {
    forEachMatch(texts) { s, e ->
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

      spannable.setSpan(
        ImageSpan(drawable, verticalAlignment),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  fun subscript(vararg texts: String): SpanBuilder {
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        SubscriptSpan(),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  /**
   * Only the first call with non-empty text takes effect; later calls are ignored, so spans
   * already set are kept.
   */
  fun text(string: String): SpanBuilder {
    if (spannable.isEmpty())
      spannable = SpannableString(string)
    return this
  }

  fun underline(vararg texts: String): SpanBuilder {
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        UnderlineSpan(),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  fun absoluteSize(size: Int, vararg texts: String): SpanBuilder {
    // The true flag makes size device-independent pixels, so 16 means 16dp.
    forEachMatch(texts) { s, e ->
      spannable.setSpan(
        AbsoluteSizeSpan(size, true),
        s,
        e,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return this
  }

  /**
   * Returns the internal instance rather than a copy, so later calls on this builder still change
   * it.
   */
  fun build(): SpannableString = spannable
}
