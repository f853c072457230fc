package app.account.model;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.List;

public abstract class StyleConfigBase extends DeviceChecker {

   @Override
    public void prepare() {
        List<String> styleNames = getStyleNames();
        for (String key : getKeys()) {
            String value = styleNames.contains(key) ? NativeStringDecoder.decodeString(new byte[]{-86}, 245)
                    : Base64XorKt.decodeText(new byte[]{}, 207);
            getValueCache().put(key, value);
        }
    }
    
    public abstract List<String> getStyleNames();
}
