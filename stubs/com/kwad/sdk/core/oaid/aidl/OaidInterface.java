// Stand-in for a phone maker's OAID service interface (outside code, AIDL): the client proxy over its binder.
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.RemoteException;

public interface OaidInterface {
    final class OaidInterfaceProxy {
        private final IBinder binder;

        public OaidInterfaceProxy(IBinder binder) {
            this.binder = binder;
        }

        public String getOaid() throws RemoteException {
            return BinderCalls.string(binder, OaidInterface.class.getName(), 2);
        }
    }
}
