/*
 * Process-wide static string slot, null until some code assigns it.
 */
package app.cache.util;

public class StringHolder {

    public static String value;
}
