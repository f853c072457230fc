/*
 * Immutable transaction record whose generated equality uses BigDecimal.equals, so amounts 1.0 and
 * 1.00 differ.
 */
package app.drawable.items

import java.math.BigDecimal

data class Transaction2(
    val transactionId: String,
    val amount: BigDecimal,
    val timestamp: Long,
    val currency: String,
    val channel: String,
    val note: String,
    val extra: String
)
