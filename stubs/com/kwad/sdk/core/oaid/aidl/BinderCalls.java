// Stand-in for the transaction code of the phone makers' OAID service interfaces (outside code, AIDL):
// sends one call over the bound service's binder and reads the answer.
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class BinderCalls {
    private BinderCalls() {
    }

    static Parcel call(IBinder binder, String descriptor, int index, String... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            for (String arg : args) {
                data.writeString(arg);
            }
            binder.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
            reply.readException();
            return reply;
        } finally {
            data.recycle();
        }
    }

    static String string(IBinder binder, String descriptor, int index, String... args) throws RemoteException {
        Parcel reply = call(binder, descriptor, index, args);
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    static boolean bool(IBinder binder, String descriptor, int index) throws RemoteException {
        Parcel reply = call(binder, descriptor, index);
        try {
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }
}
