/*
 * Holds one app's settings as public, mutable fields: the id and key from the constructor, feature
 * toggles that mostly default to true, a retry count of zero, a cache store, a logger and an
 * optional RemoteConfig.
 */
package app.sdk.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import analytics.startup.HttpClientAdapter;
import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import errors.ErrorMarker;

public class AppConfig {

    public String appId;
    public String appKey;
    public boolean enabled = true;



    public int retryCount =0;
    /**
     * Each instance gets its own HttpClientAdapter, held through the ErrorMarker type.
     */
    public ErrorMarker cacheStore =new HttpClientAdapter();
    public Logger2 logger;
    public boolean debugMode = false;

    public String paramA= NativeStringDecoder.decodeString(  new byte[] {  },177);
    public String paramB=NativeStringDecoder.decodeString(  new byte[] {  },49);

    public boolean uploadEnabled=true;
    public boolean sendEnabled=true;
    public boolean cacheEnabled=true;
    public boolean logEnabled=true;
    public boolean netEnabled=true;
    public RemoteConfig remoteConfig;
    public boolean oaidEnabled=true;
    public boolean profileEnabled=true;

    public AppConfig(@NonNull  String appId,@NonNull String appKey) {
        this.appId= appId;
        this.appKey= appKey;
        // TextUtils.isEmpty is true for null or "", so a missing key is still stored and only an
        // info log is written; no exception stops construction.
        if(TextUtils.isEmpty(appKey)){
            LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[] {  }, 2), NativeStringDecoder.decodeString(  new byte[] {  },240));
        }
    }
}
