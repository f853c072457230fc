/*
 * Two no-argument hooks, one run on show and one on hide.
 */
package app.binding.layout;

public interface Callbacks {
    void onShow();

    void onHide();
}
