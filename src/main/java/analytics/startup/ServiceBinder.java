package analytics.startup;

import android.os.IBinder;
import android.os.RemoteException;

/** Holds the call made over a bound id service: the binder as the service, then the id it answers. */
public final class ServiceBinder {
    private ServiceBinder() {
    }

    public interface ServiceCall<S, R> {
        S toService(IBinder binder);

        R requestId(S service) throws RemoteException;
    }
}
