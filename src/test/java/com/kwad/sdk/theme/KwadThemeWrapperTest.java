package com.kwad.sdk.theme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KwadThemeWrapperTest {
    @After
    public void wrappingOff() {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
    }

    // With wrapping on, the SDK wraps a host activity and application once each, and every unwrap finds the
    // host's own context again.
    @Test
    public void contextsAreWrappedOnceAndUnwrappedToTheHosts() {
        final Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        ServiceProvider.put(ContextService.class, new ContextService() {
            @Override
            public Context getContext() {
                return app;
            }

            @Override
            public boolean isContextWrapEnabled() {
                return true;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Context wrapped = ContextHelper2.wrapContextIfNeed(activity);
        assertNotSame(activity, wrapped);
        assertFalse(ContextHelper2.isRawContext(wrapped));
        assertSame(wrapped, ContextHelper2.wrapContextIfNeed(activity));
        assertSame(wrapped, ContextHelper2.wrapContextIfNeed(wrapped));
        assertSame(activity, ContextHelper2.unwrapContext(wrapped));
        assertSame(activity, ContextHelper2.findActivity(wrapped));

        Context wrappedApp = ContextHelper2.wrapContextIfNeed(app);
        assertTrue(wrappedApp instanceof ApplicationWrapper);
        assertSame(app, ContextHelper2.unwrapToRaw(wrappedApp));
    }
}
