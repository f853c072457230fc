// Stand-in for a phone maker's OAID service interface (outside code, AIDL): the client proxy over its binder.
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

public interface IdHolder {
    final class IdHolderProxy {
        private final IBinder binder;

        public IdHolderProxy(IBinder binder) {
            this.binder = binder;
        }

        public String getID() throws RemoteException {
            return BinderCalls.string(binder, IdHolder.class.getName(), 0);
        }
    }
}
