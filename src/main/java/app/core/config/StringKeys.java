/*
 * Holds three string constants that are decoded once, in the static initializer, when the class
 * first loads. INSTANCE is a single shared object with no state of its own.
 */
package app.core.config;

import com.strings.crypto.StringDecryptor;

import app.util.crypto.Base64XorKt;

public final class StringKeys {
   public static final String firstKey;
   public static final String secondKey;
   public static final String thirdKey;
   public static final StringKeys INSTANCE = new StringKeys();

   static {
      firstKey = Base64XorKt.decodeText(new byte[]{}, 199);
      secondKey = StringDecryptor.decodeString(new byte[]{}, 153);
      thirdKey = Base64XorKt.decodeText(new byte[]{}, 146);
   }
}
