/*
 * Builds the shared DEFAULT_CONFIG once, at class load, from a RemoteConfig.Builder filled with
 * decoder results and an empty headers array.
 */
package app.sdk.api.defaults;

import app.sdk.api.RemoteConfig;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class ConfigDefaults {

   public static final RemoteConfig DEFAULT_CONFIG;

   static {
       // This first builder's RemoteConfig is created and then dropped, so only its decoder calls
       // take effect and nothing from it reaches DEFAULT_CONFIG.
       RemoteConfig.Builder ConfigMain = new RemoteConfig.Builder();
       ConfigMain.host = Base64XorKt.decodeText(new byte[]{}, 40);
       ConfigMain.path = NativeStringDecoder.decodeString(new byte[]{}, 214);
       // Empty arrays, not null, so the resulting headers and params hold zero elements.
       ConfigMain.headers = new String[]{};
       ConfigMain.params = new String[]{};
       ConfigMain.agent = Base64XorKt.decodeText(new byte[]{}, 149);
       ConfigMain.version = NativeStringDecoder.decodeString(new byte[]{}, 220);
       ConfigMain. token = NativeStringDecoder.decodeString(new byte[]{}, 11);
       new RemoteConfig(ConfigMain);

       // This builder also sets mode, region and label but leaves params unset, so
       // DEFAULT_CONFIG.params is null, and label is not carried over.
       RemoteConfig.Builder configMaster = new RemoteConfig.Builder();
       configMaster.host =Base64XorKt.decodeText(new byte[]{}, 8);
       configMaster.path = NativeStringDecoder.decodeString(new byte[]{}, 36);
       configMaster.headers = new String[]{};
       configMaster.mode = NativeStringDecoder.decodeString(new byte[]{}, 7);
       configMaster.agent = NativeStringDecoder.decodeString(new byte[]{}, 119);
       configMaster.region = Base64XorKt.decodeText(new byte[]{}, 246);
       configMaster.label = NativeStringDecoder.decodeString(new byte[]{}, 166);
       configMaster.version = NativeStringDecoder.decodeString(new byte[]{}, 75);
       configMaster.token = NativeStringDecoder.decodeString(new byte[]{}, 209);
       // Assigned last, so the static final field is set exactly once in this initializer.
       DEFAULT_CONFIG=new RemoteConfig(configMaster);
   }
}
