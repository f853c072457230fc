/*
 * Styling like SpanStyleInfo, but the run is given by start and end indexes.
 */
package app.ads.model

data class StyledSpanInfo(
    val offset: Int,
    val fontFamily: String,
    val fontStyle: String,
    val color: String,
    val startIndex: Int,
    val endIndex: Int
)
