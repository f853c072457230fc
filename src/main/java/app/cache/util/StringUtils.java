/*
 * Small string helpers: reversing text and a narrow blank check, plus two regex patterns compiled
 * once when the class loads.
 */
package app.cache.util;

import android.text.TextUtils;

import crypto.StringDecryptor;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Public for callers; this class does not use either pattern.
     */
    public static final Pattern pattern;
    public static final Pattern pattern1;

    static {
        pattern = Pattern.compile(StringDecryptor.decodeString(new byte[]{}, 84));
        pattern1 = Pattern.compile(StringDecryptor.decodeString(new byte[]{}, 232));
    }

    public static String reverse2(String text) {
        // Both null and empty input give an empty string, never null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return new StringBuilder(text).reverse().toString();
    }

    /**
     * 判断是否为空字符(null、""、"\t"、"\n"等)
     */
    public static boolean isBlank(String text) {
        if (text != null && !"".equals(text)) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                char c = text.charAt(i);
                // Only these four characters count as blank, so other whitespace, such as a form
                // feed, makes the text non-blank.
                if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                    return false;
                }
            }
        }
        return true;
    }
}
