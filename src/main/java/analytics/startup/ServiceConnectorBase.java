package analytics.startup;

import android.content.Context;
import android.content.Intent;

/** A connection to a device's id service: its name, the intent that binds it and the call made over it. */
public abstract class ServiceConnectorBase<T> {
    public final String name;

    public ServiceConnectorBase(String name) {
        this.name = name;
    }

    public abstract ServiceBinder.ServiceCall<T, String> createConverter();

    public abstract Intent createIntent(Context context);
}
