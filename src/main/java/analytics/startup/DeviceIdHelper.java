package analytics.startup;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONObject;

/** The device's advertising id: looked up once in the background; the header keeps what was found. */
public final class DeviceIdHelper {
    public static final String TAG = DeviceIdHelper.class.getSimpleName();

    private DeviceIdHelper() {
    }

    public static Factory getFactory(Context context) {
        return new Factory(context.getApplicationContext());
    }

    /** The id in an id object of the header. */
    public static String extractId(JSONObject ids) {
        return ids == null ? null : ids.optString("id", null);
    }

    public static final class Factory {
        private final Context context;

        Factory(Context context) {
            this.context = context;
        }

        public void start() {
            app.util.device.info.executor.ExecutorHolder.executor.submit(() -> {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    Logger2.log(TAG + (info == null ? " none" : " found"), null);
                } catch (Throwable e) {
                    Logger2.log(TAG, e);
                }
            });
        }
    }
}
