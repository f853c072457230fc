package com.kwad.sdk.core.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.kwad.sdk.service.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KwadRequestCipherTest {
    // Without the maker's key nothing is encrypted or decrypted: bodies pass as they are, and the sign headers
    // still name the app's package.
    @Test
    public void withoutAKeyBodiesPassUnchanged() {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        RequestProcessor cipher = new RequestCipher();
        assertEquals("{\"ad\":1}", cipher.encryptRequest("{\"ad\":1}"));
        assertEquals("{\"ad\":1}", cipher.getResponseData("{\"ad\":1}"));

        Map<String, String> headers = new HashMap<>();
        cipher.putSignHeaders(headers);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        assertTrue(headers.values().stream().anyMatch(v -> v.startsWith(app)));
    }
}
