package com.bytedance.sdk.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.dp.core.view.DPCornerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DpResourceIdsTest {

    /** Every content-SDK resource the app has keeps the id written in com/bytedance/sdk/dp/R$*.java. */
    @Test
    public void resourcesKeepTheIdsWrittenInTheSdkRFiles() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Class<?>[][] pairs = {
                {color.class, R.color.class}, {drawable.class, R.drawable.class}, {id.class, R.id.class},
                {layout.class, R.layout.class}, {string.class, R.string.class}};
        int checked = 0;
        for (Class<?>[] pair : pairs) {
            for (Field written : pair[0].getDeclaredFields()) {
                Field made;
                try {
                    made = pair[1].getField(written.getName());
                } catch (NoSuchFieldException notShipped) {
                    continue;
                }
                written.setAccessible(true);
                assertEquals(written.getName(), written.getInt(null), made.getInt(null));
                assertEquals(written.getName(), context.getResources().getResourceEntryName(made.getInt(null)));
                checked++;
            }
        }
        assertTrue("ids checked: " + checked, checked > 200);
    }

    /** The banner layout carries the views BannerView looks up, of the kinds it casts them to. */
    @Test
    public void bannerLayoutInflatesWithTheViewsTheBannerLooksUp() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout root = new FrameLayout(context);
        LayoutInflater.from(context).inflate(R.layout.ttdp_banner_view, root);
        View layout = root.findViewById(R.id.ttdp_banner_layout);
        assertTrue(layout instanceof DPCornerFrameLayout);
        assertEquals(0x7F0907B7, R.id.ttdp_banner_layout);
    }
}
