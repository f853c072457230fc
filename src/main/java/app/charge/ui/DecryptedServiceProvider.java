/*
 * Registers a ServiceContract implementation through DRouter's @Service annotation; its id and
 * name both come from identical Base64XorKt.decodeText calls.
 */
package app.charge.ui;

import com.didi.drouter.annotation.Service;

import app.util.crypto.Base64XorKt;

import app.core.context.service.ServiceContract;

@Service(function = ServiceContract.class)
public final class DecryptedServiceProvider implements ServiceContract {
    // Decoded once at class load; the result is not kept.
    static {
        Base64XorKt.decodeText(new byte[]{}, 7);
    }

    @Override
    public Object getId() {
        // Declared as Object, yet it returns the same decoded text as getName.
        return Base64XorKt.decodeText(new byte[]{}, 179);
    }

    @Override
    public String getName() {
        return Base64XorKt.decodeText(new byte[]{}, 179);
    }
}
