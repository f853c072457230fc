// Stand-in for the ad SDK's context-wrapper contract (outside code): a wrapper gives back the context it wraps.
package com.kwad.sdk.theme;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextDelegate {
    @NonNull
    Context getDelegatedContext();
}
