/*
 * Declares a Binder interface whose stub has a transaction code constant of zero and a proxy that
 * only stores the remote binder and returns it from asBinder.
 */
package analytics.startup;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAppIdService extends IInterface {
    abstract class Stub extends Binder implements IAppIdService {
        public static final int TRANSACTION_CODE = 0;

        public static class Proxy2 implements IAppIdService {
            public IBinder remote;

            public Proxy2(IBinder service) {
                this.remote = service;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }
    }
}
