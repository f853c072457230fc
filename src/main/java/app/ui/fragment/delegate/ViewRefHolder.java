package app.ui.fragment.delegate;

/**
 * Presenter base that keeps the attached view from attach until release.
 */
public abstract class ViewRefHolder<T extends FragmentLifecycle> implements Attachable<T> {

    public T view;

    @Override
    public void release() {
        // After release, view reads as null, so the presenter no longer refers to the fragment.
        view = null;
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }
}
