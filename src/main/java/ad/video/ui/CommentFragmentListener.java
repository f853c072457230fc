/*
 * Forwards a comment fragment's attach and detach events to its owner, storing it in
 * owner.fragment.overlay on attach and clearing that field on detach. Fragments that are not
 * DrawCommentFragment are ignored in both cases.
 */
package ad.video.ui;

import app.ui.fragment.delegate.BaseFragment;

public class CommentFragmentListener implements DrawCommentFragment.DrawCommentCallback {

    public final PageListener owner;

    public CommentFragmentListener(PageListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        if (fragment instanceof DrawCommentFragment) {
            owner.fragment.overlay = (DrawCommentFragment) fragment;
        }
    }

    @Override
    public void onFragmentDetached(BaseFragment fragment) {
        if (fragment instanceof DrawCommentFragment) {
            if (owner.fragment.overlay != null) {
                owner.fragment.overlay = null;
            }
        }
    }
}
