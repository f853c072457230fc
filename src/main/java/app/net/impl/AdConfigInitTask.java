/*
 * DRouter service implementing TaskRegistry.Initializer; when run, it registers one pair of
 * decoded strings with the TaskRegistry singleton.
 */
package app.net.impl;

import com.didi.drouter.annotation.Service;

import app.init2.TaskRegistry;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

@Service(function = TaskRegistry.Initializer.class)
public final class AdConfigInitTask implements TaskRegistry.Initializer {
    @Override
    public void run() {
        TaskRegistry.getInstance().register(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 84), Base64XorKt.decodeText(new byte[]{}, 151));
    }
}
