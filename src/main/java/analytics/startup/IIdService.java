/*
 * Declares the Binder interface for a remote ID service; its proxy keeps the raw IBinder public so
 * ServiceIdConverter can call transact on it directly.
 */
package analytics.startup;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IIdService extends IInterface {

    abstract class Stub extends Binder implements IIdService {
        public static final int TRANSACTION_CODE = 0;

        public static class Proxy2 implements IIdService {
            public IBinder remote;

            public Proxy2(IBinder service) {
                this.remote = service;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

        }
    }

}
