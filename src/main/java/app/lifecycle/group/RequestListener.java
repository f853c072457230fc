/*
 * A callback for a ready request, plus a nested callback for completion.
 */
package app.lifecycle.group;

import androidx.annotation.NonNull;

public interface RequestListener {

     void onReady(@NonNull UriRequest request);

    interface Completion{
        void onComplete();
    }
}
