package app.ui.fragment.delegate;

public interface PresenterView extends FragmentLifecycle {
}
