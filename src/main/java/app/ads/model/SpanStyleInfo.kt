/*
 * Describes one styled text run by offset and length, with font, style and color strings.
 */
package app.ads.model

data class SpanStyleInfo(
    val offset: Int,
    val fontFamily: String,
    val fontStyle: String,
    val color: String,
    val length: Int
)
