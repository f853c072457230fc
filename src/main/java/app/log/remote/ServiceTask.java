/*
 * Registers two NativeStringDecoder strings, each decoded with a different integer, with the
 * TaskRegistry singleton when DRouter runs it as an Initializer.
 */
package app.log.remote;

import app.init2.TaskRegistry;
import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

@Service(function = TaskRegistry.Initializer.class)
public final class ServiceTask implements TaskRegistry.Initializer {
    @Override
    public void run() {
        TaskRegistry.getInstance().register(NativeStringDecoder.decodeString(new byte[]{}, 172),
                NativeStringDecoder.decodeString(new byte[]{}, 219));
    }
}
