/*
 * Exposes a video fragment along with LiveData streams for its video state and its loading state.
 */
package app.video.service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface VideoFragmentService {
    Fragment getFragment() throws RuntimeException;

    LiveData<Object> getVideoState();

    LiveData<Object> getLoadingState();
}
