// Stand-in for the Kuaishou SDK's offline-component start callback (outside code).
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onError(int code);

    void onSuccess(boolean soSourceFlag);
}
