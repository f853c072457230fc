/*
 * Holds the dialog so the item binder can reach its selectListener and dismiss it.
 */
package app.share.dislike;

public class DislikeListener implements DislikeAdapter.Callback2 {

    public final DislikeDialog dialog;

    public DislikeListener(DislikeDialog dialog) {
        this.dialog = dialog;
    }
}
