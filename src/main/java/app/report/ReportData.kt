/*
 * Holds four mutable text fields for a report and renders them as one string, with each field
 * preceded by a decoded label and the whole passed through TextHelper.buildWithDecoded.
 */
package app.report

import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ReportData {
    var title: String = ""
    var author: String = ""
    var category: String = ""
    var summary: String = ""

    override fun toString(): String {
        // Labels come from both decodeText and NativeStringDecoder, and the append order fixes the
        // field order as title, author, category, summary.
        return AppendDecoder.buildWithDecoded(byteArrayOf(), 176, StringBuilder().apply {
            append(decodeText(byteArrayOf(), 0x9e))
            append(title)
            append(decodeText(byteArrayOf(), 0xbe))
            append(author)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 132))
            append(category)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 172))
            append(summary)
        })
    }
}
