/*
 * String helpers: a null-safe emptiness check and a test that text is non-null and does not fully
 * match a fixed regular expression.
 */
package app.core.util;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.x.q.NativeStringDecoder;

/**
 * 字符串工具类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StringUtils {
    /**
     * 文本非空且不匹配预设模式时返回 true
     */
    public static boolean isValidText(String text) {
        // String.matches requires the whole text to match the pattern, so a partial match still
        // counts as valid.
        return text != null && !text.matches(NativeStringDecoder.decode(new byte[]{}, 108));
    }

    /**
     * 检查字符串是否为空
     */
    public static boolean isEmpty(@Nullable CharSequence cs) {
        // Null and zero-length inputs both count as empty; whitespace-only text does not.
        return cs == null || cs.length() == 0;
    }
}
