/*
 * Marker interface with no members; it bounds the view types presenters attach to.
 */
package app.ui.fragment.delegate;

public interface FragmentLifecycle {
}
