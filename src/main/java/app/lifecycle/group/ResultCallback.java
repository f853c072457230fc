/*
 * Callback that receives a UriRequest together with a Builder, neither of which may be null.
 */
package app.lifecycle.group;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void handle(@NonNull UriRequest uriRequest, @NonNull Builder builder);
}
