/*
 * Holds a single volatile static InstanceHolder reference; nothing here assigns it.
 */
package app.cache.util;

public class InstanceHolder {

    public static volatile InstanceHolder sInstanceHolder;

}
