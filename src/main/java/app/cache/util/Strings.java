/*
 * Shared zero-length String arrays that callers can return without allocating.
 */
package app.cache.util;

public class Strings {
    public  static  final String[] EMPTY_LIST = {};
    public static final String[] EMPTY_SET = {};
}
