/*
 * Shared mutable loading flag; every callback shown resets it.
 */
package app.feed.nativedata;

public class LoadState {
    public boolean loading = false;
}
