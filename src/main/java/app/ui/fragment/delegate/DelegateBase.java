/*
 * Fragment base that makes its presenter in initPresenter, attaches itself to it, and releases it
 * on detach.
 */
package app.ui.fragment.delegate;

public abstract class DelegateBase<P extends Attachable> extends BaseFragment implements FragmentLifecycle {

    public P presenter;

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        presenter.attach(this);
    }

    public abstract P createPresenter();


    @Override
    public void detach() {
        super.detach();
        // The presenter is null if detach runs before initPresenter, for example when no view was
        // created.
        if (presenter != null) {
            presenter.release();
        }
    }
}
