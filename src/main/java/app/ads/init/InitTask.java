/*
 * Registers a pair of Base64XorKt-decoded strings with the TaskRegistry singleton when DRouter
 * runs it as an Initializer.
 */
package app.ads.init;

import app.init2.TaskRegistry;
import app.util.crypto.Base64XorKt;
import com.didi.drouter.annotation.Service;

@Service(function = TaskRegistry.Initializer.class)
public final class InitTask implements TaskRegistry.Initializer {
    @Override
    public void run() {
        // Both strings use the same decoder with different integers.
        TaskRegistry.getInstance().register(Base64XorKt.decodeText(new byte[]{}, 245),
                Base64XorKt.decodeText(new byte[]{}, 231));
    }
}
