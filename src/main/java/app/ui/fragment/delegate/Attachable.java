/*
 * Contract for a presenter bound to one view between attach and release.
 */
package app.ui.fragment.delegate;

public interface Attachable<T extends FragmentLifecycle> {

    void release();

    void attach(T view);
}
