/*
 * DRouter service registered under ServiceContract. getId and getName return freshly decoded
 * strings on every call instead of cached fields, so repeated calls repeat the decoding.
 */
package app.run.hotdata;

import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

import app.core.context.service.ServiceContract;
import app.util.crypto.Base64XorKt;

@Service(
        function = {ServiceContract.class}
)
public final class HotDataService implements ServiceContract {
    static {
        // Decoded once when the class loads; the result is not used.
        NativeStringDecoder.decodeString(new byte[0], 45);
    }

    @Override
    public Object getId() {
        return NativeStringDecoder.decodeString(new byte[0], 148);
    }

    @Override
    public String getName() {
        return Base64XorKt.decodeText(new byte[0], 219);
    }
}
