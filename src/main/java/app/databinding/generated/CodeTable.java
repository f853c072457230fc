/*
 * Two static lookup tables from integer codes to strings. Each string is produced while the class
 * initializes, by one of two decoders given a byte array and an integer argument. All decoding
 * runs once, when the class is first loaded, so a decoder that throws makes class initialization
 * fail.
 */
package app.databinding.generated;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CodeTable {
   /**
    * Singleton handle; both maps are static, so lookups need no instance.
    */
   public static final CodeTable instance = new CodeTable();

   /**
    * Covers codes 0 through 9; codes 3 and 6 go through the same decoder with the same arguments.
    */
   public static final HashMap<Integer, String> messagesByCode = MapsKt.hashMapOf(
      new Pair[]{
         TuplesKt.to(
            0,
            NativeStringDecoder.decodeString(
               new byte[]{}, 211
            )
         ),
         TuplesKt.to(1, Base64XorKt.decodeText(new byte[]{}, 51)),
         TuplesKt.to(2, Base64XorKt.decodeText(new byte[]{}, 198)),
         TuplesKt.to(3, NativeStringDecoder.decodeString(new byte[]{}, 216)),
         TuplesKt.to(4, NativeStringDecoder.decodeString(new byte[]{}, 67)),
         TuplesKt.to(5, Base64XorKt.decodeText(new byte[]{}, 97)),
         TuplesKt.to(6, NativeStringDecoder.decodeString(new byte[]{}, 216)),
         TuplesKt.to(7, Base64XorKt.decodeText(new byte[]{}, 155)),
         TuplesKt.to(8, NativeStringDecoder.decodeString(new byte[]{}, 2)),
         TuplesKt.to(9, NativeStringDecoder.decodeString(new byte[]{}, 253))
      }
   );
   /**
    * Has no entries for codes 0 and 2, so HashMap.get returns null for them.
    */
   public static final HashMap<Integer, String> namesByCode = MapsKt.hashMapOf(
      new Pair[]{
         TuplesKt.to(1, Base64XorKt.decodeText(new byte[]{}, 66)),
         TuplesKt.to(3, Base64XorKt.decodeText(new byte[]{}, 11)),
         TuplesKt.to(4, Base64XorKt.decodeText(new byte[]{}, 69)),
         TuplesKt.to(5, Base64XorKt.decodeText(new byte[]{}, 154)),
         TuplesKt.to(6, NativeStringDecoder.decodeString(new byte[]{}, 161)),
         TuplesKt.to(7, Base64XorKt.decodeText(new byte[]{}, 29)),
         TuplesKt.to(8, Base64XorKt.decodeText(new byte[]{}, 229)),
         TuplesKt.to(9, NativeStringDecoder.decodeString(new byte[]{}, 183))
      }
   );
}
