/*
 * Callback that takes loaded items, or null when a request fails.
 */
package app.livecard.presenter;

import app.ui.fragment.delegate.FragmentLifecycle;

import java.util.List;

public interface ResultListener extends FragmentLifecycle {
	public void onLoaded(boolean fromCache, List result);
}
