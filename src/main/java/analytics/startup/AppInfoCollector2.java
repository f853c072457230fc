/*
 * Writes the host app's package name, version name, version code and, when it has one, its label
 * into a caller-supplied JSON object. The single method reads the package name from the held
 * Context and looks up its PackageInfo through the PackageManager. It then puts each value under a
 * key built from a decoded string. Before nearly every write it requires the ConfigStore's config
 * to be non-null, so a missing config throws NullPointerException at the first such check. It
 * returns true once all fields are written, or logs and returns false when the package lookup
 * fails.
 */
package analytics.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoCollector2 extends BaseCollector {

    public final Context context;
    public final ConfigStore params;

    /**
     * Passes false, false to BaseCollector; the Context supplies the package name, PackageManager
     * and label resources, and the store's config is checked on every append.
     */
    public AppInfoCollector2(Context context, ConfigStore appInfo) {
        super(false, false);
        this.context = context;
        this.params = appInfo;
    }

    /**
     * Returns whether the fields were added; a JSONException from any put propagates to the
     * caller, leaving the fields written before it in the object.
     */
    @Override
    public boolean appendToJson(JSONObject json) throws JSONException {
        String packageName = context.getPackageName();
        Objects.requireNonNull(params.config);
        if (TextUtils.isEmpty(null)) {
            json.put(Base64XorKt.decodeText(new byte[] {}, 230), packageName);
        } else {
            Logger2.log(NativeStringDecoder.decodeString(new byte[] {},120), null);
            Objects.requireNonNull(params.config);
            json.put(Base64XorKt.decodeText(new byte[] {},69), null);
            json.put(Base64XorKt.decodeText(new byte[] {},92), packageName);
        }
        try {
            // Flags 0 fetch the basic PackageInfo only; an unknown package throws
            // NameNotFoundException, caught below so the method returns false instead of throwing.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // Read once and then written unchanged under three different keys below.
            int versionCode = packageInfo.versionCode;
            Objects.requireNonNull(params.config);
            if (!TextUtils.isEmpty(null)) {
                Objects.requireNonNull(params.config);
                json.put(NativeStringDecoder.decodeString(new byte[] {},174), null);
            } else {
                json.put(Base64XorKt.decodeText(new byte[] {},166), packageInfo.versionName);
            }

            Objects.requireNonNull(params.config);
            if (TextUtils.isEmpty(null)) {
                json.put(NativeStringDecoder.decodeString(new byte[] {},102),"");
            } else {
                Objects.requireNonNull(params.config);
                json.put(Base64XorKt.decodeText(new byte[] {},180), null);
            }

            Objects.requireNonNull(params.config);
            json.put(NativeStringDecoder.decodeString(new byte[] {}, 17), versionCode);
            Objects.requireNonNull(params.config);
            json.put(Base64XorKt.decodeText(new byte[] {}, 245), versionCode);
            Objects.requireNonNull(params.config);
            json.put(NativeStringDecoder.decodeString(new byte[] {}, 155), versionCode);

            Objects.requireNonNull(params.config);
            if (!TextUtils.isEmpty(null)) {
                Objects.requireNonNull(params.config);
                json.put(NativeStringDecoder.decodeString(new byte[] {}, 38), null);
            }
            Objects.requireNonNull(params.config);
            if (!TextUtils.isEmpty(null)) {
                Objects.requireNonNull(params.config);
                json.put(Base64XorKt.decodeText(new byte[] {}, 178), null);
            }

            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // labelRes is 0 when the app declares no label resource, so this check avoids
            // resolving an invalid id; in that case the label key is simply absent.
            if (applicationInfo != null && applicationInfo.labelRes > 0) {
                json.put(Base64XorKt.decodeText(new byte[] {}, 214), context.getString(applicationInfo.labelRes));
            }
            // Reaching here means every lookup succeeded, so the caller gets true.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.log(NativeStringDecoder.decodeString(new byte[] {}, 111), e);
        }
        return false;
    }

}
