package app.drawable.items

import java.math.BigDecimal

/**
 * One saved charge record: the item's label and amount, when it was made, and the keys the
 * record lists group it by (its day, its time, its month).
 */
class RecordEntry(
    amount: String,
    totalAmount: BigDecimal,
    timeMillis: Long,
    dateText: String,
    timeText: String,
    greenDate: String,
    grayDate: String
) {
    val title: String = amount
    val amount: BigDecimal = totalAmount
    val sortKey: Long = timeMillis
    val category: String = dateText
    val period: String = timeText
    val year: String = greenDate
    val date: String = grayDate

    fun timestamp(): Long = sortKey
}
