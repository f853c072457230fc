// Stand-in for a phone maker's OAID service interface (outside code, AIDL): the client proxy over its binder.
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

public interface IdQuery {
    final class IdQueryProxy {
        private final IBinder binder;

        public IdQueryProxy(IBinder binder) {
            this.binder = binder;
        }

        public String getIdString() throws RemoteException {
            return BinderCalls.string(binder, IdQuery.class.getName(), 0);
        }

        public boolean isIdEnabled() throws RemoteException {
            return BinderCalls.bool(binder, IdQuery.class.getName(), 1);
        }
    }
}
