// Stand-in for a phone maker's OAID service interface (outside code, AIDL): the client proxy over its binder.
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

public interface IdProvider {
    final class IdProviderProxy {
        private final IBinder binder;

        public IdProviderProxy(IBinder binder) {
            this.binder = binder;
        }

        public String getID() throws RemoteException {
            return BinderCalls.string(binder, IdProvider.class.getName(), 0);
        }
    }
}
