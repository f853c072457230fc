/*
 * Connects to a remote service through an explicit component intent and uses ServiceIdConverter to
 * turn the binder into IIdService and read a string ID from it.
 */
package analytics.startup;

import android.content.Context;
import android.content.Intent;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public final class ServiceIdConnection extends ServiceConnectorBase
        <IIdService> {
    public ServiceIdConnection() {
        // The superclass receives a fixed name string.
        super(NativeStringDecoder.decodeString(new byte[]{}, 70));
    }

    @Override
    public ServiceBinder.ServiceCall<IIdService, String> createConverter() {
        return new ServiceIdConverter();
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // An explicit package and class name are needed because the intent sets no action.
        intent.setClassName(NativeStringDecoder.decodeString(new byte[]{}, 35), Base64XorKt.decodeText(new byte[]{}, 105));
        return intent;
    }
}
