/*
 * Holds an immutable count and maximum id that Room fills from the result columns "count" and
 * "max_id" through the constructor. Equality, hashing and copying all rely on both fields
 * together.
 */
package app.data.room.dao;

import androidx.room.ColumnInfo;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class CountMaxId {
   @ColumnInfo(
      name = "count"
   )
   private final int count;
   @ColumnInfo(
      name = "max_id"
   )
   private final int maxId;

   public CountMaxId(int count, int maxId) {
      this.count = count;
      this.maxId = maxId;
   }

   /**
    * Component accessors follow constructor order, so component1 is count and component2 is maxId.
    */
   public final int component2() {
      return this.maxId;
   }

   public final int component1() {
      return this.count;
   }

   public final CountMaxId copy(int count, int maxId) {
      return new CountMaxId(count, maxId);
   }

   // Each bit set in the mask keeps the source's value for that field.
   public static CountMaxId copy$default(CountMaxId source, int count, int maxId, int mask, Object unused) {
      if ((mask & 1) != 0) {
         count = source.count;
      }

      // With mask 3 both fields come from the source, so the result equals the source; with mask 2
      // only maxId is replaced.
      if ((mask & 2) != 0) {
         maxId = source.maxId;
      }

      return source.copy(count, maxId);
   }

   @Override
   public String toString() {
      // The text is decoded label fragments, with count and then maxId, closed by ')'.
      return TextHelper.appendIntCharToString(new StringBuilder()
            .append(Base64XorKt.decode(new byte[]{}, 243)).append(this.count)
            .append(Base64XorKt.decode(new byte[]{}, 212)), this.maxId, ')');
   }

   @Override
   public int hashCode() {
      // For count 2 and maxId 5 this gives 67; large values wrap on int overflow.
      return this.count * 31 + this.maxId;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise both fields must match.
      if (this != other) {
         if (other instanceof CountMaxId) {
            CountMaxId that = (CountMaxId)other;
            if (this.count == that.count && this.maxId == that.maxId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int getCount() {
      return this.count;
   }

   public final int getMaxId() {
      return this.maxId;
   }
}
