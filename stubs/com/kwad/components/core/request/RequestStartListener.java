// Stand-in for the ad SDK's request start listener (outside code): told when a request is sent.
package com.kwad.components.core.request;

public interface RequestStartListener {
    void onRequestStart();
}
