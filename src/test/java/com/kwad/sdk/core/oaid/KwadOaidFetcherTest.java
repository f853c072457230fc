package com.kwad.sdk.core.oaid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.x.q.NativeStringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KwadOaidFetcherTest {
    // The fetcher binds the maker's id service, asks it over the binder and gives back its answer.
    @Test
    public void fetcherReadsTheIdFromTheBoundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeString("oaid-7f3a");
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
                NativeStringDecoder.decodeString(new byte[0], 147), NativeStringDecoder.decodeString(new byte[0], 173)), service);

        FutureTask<String> task = new FutureTask<>(() -> new OaidClassFetcher(app).getOAID());
        new Thread(task).start();
        String oaid = null;
        for (int i = 0; i < 200 && oaid == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                oaid = task.get(20, TimeUnit.MILLISECONDS);
            } catch (java.util.concurrent.TimeoutException ignored) {
            }
        }
        assertEquals("oaid-7f3a", oaid);
    }
}
