/*
 * Holds eighteen public static strings. Each is computed once, when the class initializes, by
 * calling Base64XorKt.decodeText or NativeStringDecoder.decodeString with an integer argument,
 * except stringConst03, which starts as null. The fields are not final, so any code can reassign
 * them, and a reader sees whatever value was stored last.
 */
package app.text;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public class TextConstants {

    public static String stringConst01 = Base64XorKt.decodeText(new byte[]{}, 239);

    public static String stringConst02 = NativeStringDecoder.decodeString(new byte[]{}, 174);

    /**
     * This field starts as null, so code that reads it must handle null unless the field has been
     * reassigned first.
     */
    public static String stringConst03 = null;

    public static String stringConst04 = NativeStringDecoder.decodeString(new byte[]{}, 118);

    public static String stringConst05 = NativeStringDecoder.decodeString(new byte[]{}, 45);

    public static String stringConst06 = NativeStringDecoder.decodeString(new byte[]{}, 136);

    public static String stringConst07 = NativeStringDecoder.decodeString(new byte[]{}, 162);

    public static String stringConst08 = NativeStringDecoder.decodeString(new byte[]{}, 133);

    public static String stringConst09 = Base64XorKt.decodeText(new byte[]{}, 205);

    public static String stringConst10 = NativeStringDecoder.decodeString(new byte[]{}, 247);

    public static String stringConst11 = Base64XorKt.decodeText(new byte[]{}, 83);

    public static String stringConst12 = Base64XorKt.decodeText(new byte[]{}, 125);

    public static String stringConst13 = Base64XorKt.decodeText(new byte[]{}, 43);

    public static String stringConst14 = Base64XorKt.decodeText(new byte[]{}, 138);

    public static String stringConst15 = NativeStringDecoder.decodeString(new byte[]{}, 251);

    public static String stringConst16 = Base64XorKt.decodeText(new byte[]{}, 232);

    /**
     * This uses the same call and argument as stringConst06.
     */
    public static String stringConst17 = NativeStringDecoder.decodeString(new byte[]{}, 136);

    public static String stringConst18 = Base64XorKt.decodeText(new byte[]{}, 223);
}
