/*
 * Turns a bound IBinder into an IIdService and makes one synchronous Binder transaction on it to
 * read a string ID.
 */
package analytics.startup;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.x.q.NativeStringDecoder;

import java.util.Objects;

public class ServiceIdConverter implements ServiceBinder.ServiceCall {
    @Override
    public Object requestId(Object iface) throws RemoteException {
        // The argument must be the proxy that toService returns for a binder from another process.
        IIdService.Stub.Proxy2 mService = (IIdService.Stub.Proxy2) iface;
        Objects.requireNonNull(mService);
        String res;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The interface token lets the remote side verify the caller's descriptor. Transaction
            // code 1 with flags 0 is a blocking call that waits for the reply.
            _data.writeInterfaceToken(
                    NativeStringDecoder.decodeString(new byte[]{}, 226)
            );
            mService.remote.transact(1, _data, _reply, 0);
            // readException rethrows an error raised on the remote side before the string is read.
            // The finally block recycles both parcels on either path.
            _reply.readException();
            res = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return res;
    }

    @Override
    public Object toService(IBinder service) {
        IIdService mService;
        int transactionCode = IIdService.Stub.TRANSACTION_CODE;
        // A null binder maps to a null service.
        if (service == null) {
            mService = null;
        } else {
            IInterface iin = service
                    .queryLocalInterface(NativeStringDecoder.decodeString(new byte[]{}, 178));
            // queryLocalInterface returns an object only for a binder in the same process.
            // Otherwise the binder is wrapped in the proxy so requestId can transact on it.
            if (iin == null || !(iin instanceof IIdService)) {
                mService = new IIdService.Stub.Proxy2(service);
            } else {
                mService = (IIdService) iin;
            }
        }
        return mService;
    }
}
