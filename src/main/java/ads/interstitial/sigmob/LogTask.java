/*
 * Registers one pair of strings with the TaskRegistry singleton; the DRouter Service annotation
 * publishes the class as a TaskRegistry.Initializer.
 */
package ads.interstitial.sigmob;

import app.init2.TaskRegistry;
import app.util.crypto.Base64XorKt;
import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

@Service(function = TaskRegistry.Initializer.class)
public final class LogTask implements TaskRegistry.Initializer {
    @Override
    public void run() {
        // The two arguments come from different decoders, each given its own integer.
        TaskRegistry.getInstance().register(Base64XorKt.decodeText(new byte[]{}, 102),
                NativeStringDecoder.decodeString(new byte[]{}, 72));
    }
}
