/*
 * DRouter service registered under ServiceContract whose id and name both come from
 * NativeStringDecoder calls made each time they are requested; nothing is cached in fields.
 */
package app.run.jallabex;

import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

import app.core.context.service.ServiceContract;

@Service(
        function = {ServiceContract.class}
)
public final class AdStatusHelper implements ServiceContract {
    static {
        // Decoded once when the class loads; the result is not used.
        NativeStringDecoder.decodeString(new byte[0], 228);
    }

    @Override
    public Object getId() {
        return NativeStringDecoder.decodeString(new byte[0], 137);
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[0], 0);
    }
}
