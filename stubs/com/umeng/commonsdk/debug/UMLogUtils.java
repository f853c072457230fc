// Stand-in for the Umeng common SDK's UMLogUtils (outside code that can't be had).
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    /** Gives the text as a link-like string: the text itself, as no Umeng help page can be reached here. */
    public static String makeUrl(String text) {
        return text;
    }
}
