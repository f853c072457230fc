// Stand-in for a phone maker's OAID service interface (outside code, AIDL): the client proxy over its binder.
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

public interface SerialIdService {
    final class SerialIdServiceProxy {
        private final IBinder binder;

        public SerialIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        public String getSerID(String packageName, String signatureHash, String idType) throws RemoteException {
            return BinderCalls.string(binder, SerialIdService.class.getName(), 0, packageName, signatureHash, idType);
        }
    }
}
