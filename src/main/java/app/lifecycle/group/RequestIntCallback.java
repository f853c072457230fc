/*
 * A callback that delivers an integer result for a UriRequest.
 */
package app.lifecycle.group;

import androidx.annotation.NonNull;

public interface RequestIntCallback {

    void onResult(@NonNull UriRequest request, int result);
}
