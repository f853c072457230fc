/*
 * Keeps one public static reference of its own type, marked volatile so a write by one thread is
 * seen by others.
 */
package app.news.item.ui;

public class InstanceHolder {
    public static volatile InstanceHolder instance;
}
