/*
 * Registers with DRouter as the ServiceContract implementation. The static initializer and both
 * getters each get their value from NativeStringDecoder.decodeString, each call with its own
 * integer argument.
 */
package app.charge.core;

import com.didi.drouter.annotation.Service;
import com.x.q.NativeStringDecoder;

import app.core.context.service.ServiceContract;

@Service(function = ServiceContract.class)
public final class ChargeServiceImpl implements ServiceContract {

    static {
        // Runs once when the class is initialized, and the returned value is discarded.
        NativeStringDecoder.decodeString(new byte[]{}, 8);
    }

    @Override
    public Object getId() {
        return NativeStringDecoder.decodeString(new byte[]{}, 0x11);
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 0xBC);
    }

}
