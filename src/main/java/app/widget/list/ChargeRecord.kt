/*
 * Models a charge entry keyed by timestamp and amount, so equality and hashing use both fields,
 * and the text form wraps the timestamp and amount in fragments decoded at runtime.
 */
package app.widget.list

import app.util.crypto.Base64Xor as Base64XorKt
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

 class ChargeRecord(val timestamp: String, val amount: Int) {
  override fun equals(other: Any?): Boolean {
   if (this === other) return true
   if (other !is ChargeRecord) return false
   if (timestamp != other.timestamp) return false
   if (amount != other.amount) return false

   return true
  }

  override fun hashCode(): Int {
   var result = timestamp.hashCode()
   // Combines with multiplier 31, so a timestamp hash of 10 and an amount of 5 give 315.
   result = 31 * result + amount
   return result
  }

  override fun toString(): String {
   // appends the amount and the closing ')' to the builder and returns its text
   return TextHelper.appendAndBuild(
    StringBuilder()
     .append(Base64XorKt.decode(byteArrayOf(), 138)).append(timestamp)
     .append(NativeStringDecoder.decode(byteArrayOf(), 49)), amount, ')'
   )
  }
 }
