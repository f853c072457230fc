/*
 * Binder interface skeleton. The abstract Impl extends Binder, and its nested Proxy2 stores a
 * remote IBinder and returns it from asBinder. No transaction methods are declared, and
 * DEFAULT_CODE is fixed at 0.
 */
package analytics.startup;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceIdService2 extends IInterface {

    public static abstract class IDeviceIdService2Impl extends Binder implements IDeviceIdService2 {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static class Proxy2 implements IDeviceIdService2 {
            public IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
