package com.kwad.components.ad.interstitial;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.KeyValueStore;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KwadInterstitialCounterTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
    }

    // A shown interstitial is stored as today's record: a count of one and the time it was shown.
    @Test
    public void showIsRecordedInTheStore() throws Exception {
        long before = System.currentTimeMillis();
        DailyShowCounter.recordShow(app);
        JSONObject stored = new JSONObject(KeyValueStore.getInterstitialDailyShowData());
        assertEquals(1, stored.getInt(NativeStringDecoder.decode(new byte[]{}, 43)));
        assertEquals(true, stored.getLong(Base64XorKt.decode(new byte[]{}, 254)) >= before);
    }

    // Today's stored count is given back; a record with no show time counts as none.
    @Test
    public void todaysCountIsReadBackAndAStaleRecordIsNone() throws Exception {
        KeyValueStore.saveInterstitialDailyShowData(app, new JSONObject()
                .put(NativeStringDecoder.decode(new byte[]{}, 215), System.currentTimeMillis())
                .put(Base64XorKt.decode(new byte[]{}, 69), 3).toString());
        assertEquals(3, DailyShowCounter.getShowCount());

        KeyValueStore.saveInterstitialDailyShowData(app, new JSONObject()
                .put(NativeStringDecoder.decode(new byte[]{}, 215), -1)
                .put(Base64XorKt.decode(new byte[]{}, 69), 3).toString());
        assertEquals(0, DailyShowCounter.getShowCount());
    }
}
