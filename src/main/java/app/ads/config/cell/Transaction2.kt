package app.ads.config.cell

/** A rule's operator text, parsed once into its [CompareOperator] (AdCell.operatorInfo, AdSlot2.aimInfo). */
class Transaction2 private constructor(val text: String, val operator: CompareOperator?) {
    companion object {
        @JvmStatic
        fun create(text: String) = Transaction2(text, CompareOperator.fromString(text))
    }
}
