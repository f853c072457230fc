/*
 * Registers a string pair with the TaskRegistry singleton when DRouter runs it as an Initializer;
 * the first string comes from NativeStringDecoder, the second from Base64XorKt.
 */
package app.task.alt;

import app.init2.TaskRegistry;
import app.util.crypto.Base64XorKt;
import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

@Service(function = TaskRegistry.Initializer.class)
public final class PrimaryTask implements TaskRegistry.Initializer {
    @Override
    public void run() {
        TaskRegistry.getInstance().register(NativeStringDecoder.decodeString(new byte[]{}, 60),
                Base64XorKt.decodeText(new byte[]{}, 132));
    }
}
