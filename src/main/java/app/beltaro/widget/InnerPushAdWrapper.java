/*
 * Adapts a ListingItem to the DefaultElement interface for an inner-push widget. Accessors read
 * the headline, counts and timestamp from the item, with empty defaults when it is null, and
 * getView builds a BeltaRoView styled from the DPWidgetInnerPushParams. The view is built once and
 * cached. It starts hidden, and showInnerPush reveals it and schedules a HideViewTask after the
 * configured duration. destroy drops the AdCache listener keyed by the params' hash code.
 */
package app.beltaro.widget;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import java.util.ArrayList;
import java.util.List;

import ad.cache.AdCache;
import app.cache.util.AppInfo;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.cleanup.ViewExposureTracker;
import app.dp.report.PositionReporter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.telemetry.model.ListingItem;
import app.ui.fragment.delegate.DefaultElement;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class InnerPushAdWrapper extends DefaultElement {

    public ListingItem adData;
    public DPWidgetInnerPushParams params;
    public String scene;
    /**
     * Built lazily by getView and reused afterwards; until then it is null, so showInnerPush does
     * nothing.
     */
    public BeltaRoView innerView;

    public InnerPushAdWrapper(ListingItem adData, DPWidgetInnerPushParams params, String scene) {
        this.adData = adData;
        this.params = params;
        this.scene = scene;
    }



    @Override
    public void destroy() {
        if (params != null) {
            // Removal is keyed by params.hashCode(), so it only matches an entry stored under the
            // same hash; with null params there is nothing to remove.
            AdCache.getInstance().removeListener(params.hashCode());
        }
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        // Returns a one-element list wrapping the item in a BeltaRoDetailPage, or an empty list
        // when there is no item.
        ArrayList<IDPNativeData> datas = new ArrayList<>();
        if (adData != null) {
            datas.add(new BeltaRoDetailPage(adData, scene, params));
        }
        return datas;
    }

    @Override
    public int getCommentCount() {
        return adData == null ? 0 : adData.pageCount;
    }

    @Override
    public long getPublishTime() {
        // Scales timestamp by 1000, so 1700 becomes 1700000; the 1000L operand keeps the product
        // in long arithmetic.
        return adData == null ? 0 : adData.timestamp * 1000L;
    }

    @Override
    public String getTitle() {
        return adData == null ? "" : adData.headline;
    }

    @Override
    public String getUserName() {
        // Empty string when either the item or its meta is missing.
        return adData == null || adData.meta == null ? "" : adData.meta.subtitle;
    }

    @Override
    public View getView() {
        if (innerView == null) {
            BeltaRoView pushView = new BeltaRoView(AppContextHolder.context);
            pushView.item = adData;
            pushView.params = params;
            pushView.title = scene;
            pushView.presenter = new ViewExposureTracker(null, scene,
                    NativeStringDecoder.decodeString(new byte[]{}, 46), null);
            RelativeLayout layout = (RelativeLayout) pushView.findViewById(R.id.ttdp_push_layout);
            // Each radius in dp is converted to pixels for setCornerRadii. Any exception, such as
            // a background that is not a GradientDrawable or a missing radius array, is swallowed,
            // and the layout keeps its default background.
            try {
                GradientDrawable background = (GradientDrawable) layout.getBackground();
                float[] radii = new float[pushView.params.mBackgroundRadius.length];
                for (int i = 0; i < pushView.params.mBackgroundRadius.length; i++) {
                    radii[i] = ScreenUtil.dpToPx(pushView.params.mBackgroundRadius[i]);
                }
                background.setCornerRadii(radii);
                background.setColor(pushView.params.mBackgroundColor);
            } catch (Exception e) {
            }
            DPRoundImageView coverView = (DPRoundImageView) pushView.findViewById(R.id.ttdp_push_cover);
            ListingItem item = pushView.item;
            // The cover or its URL may be absent, and coverUrl stays null when there are no images
            // either.
            String coverUrl = item.cover != null ? item.cover.url : null;
            // fall back to the first image when there is no cover
            if (coverUrl == null && item.images != null && !item.images.isEmpty()) {
                coverUrl = pushView.item.images.get(0).url;
            }
            ImageRequest request = ImageLoader.with(AppContextHolder.context).load(coverUrl);
            request.tag(Base64XorKt.decodeText(new byte[]{}, 14));
            // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, halving the bitmap
            // memory.
            request.data.config = Bitmap.Config.RGB_565;
            request.deferred = true;
            request.centerCrop();
            request.into(coverView, null);
            try {
                // Reads one value per corner at indices 0, 2, 4 and 6, in top-left, top-right,
                // bottom-right, bottom-left order. Values are cast to int without the dp
                // conversion used for the background. A shorter array throws part-way, and corners
                // set before the failure stay set.
                coverView.setCornerTopLeftRadius((int) pushView.params.mImageRadius[0]);
                coverView.setCornerTopRightRadius((int) pushView.params.mImageRadius[2]);
                coverView.setCornerBottomRightRadius((int) pushView.params.mImageRadius[4]);
                coverView.setCornerBottomLeftRadius((int) pushView.params.mImageRadius[6]);
            } catch (Exception e) {
            }
            TextView titleView = (TextView) pushView.findViewById(R.id.ttdp_push_title);
            // Reapplies the title's existing layout params, which requests a new layout pass.
            titleView.setLayoutParams((LinearLayout.LayoutParams) titleView.getLayoutParams());
            titleView.setText(pushView.item.headline);
            titleView.setTextSize(pushView.params.mTitleTextSize);
            titleView.setTextColor(pushView.params.mTitleTextColor);
            Typeface titleTypeface = pushView.params.mTitleTypeface;
            if (titleTypeface != null) {
                titleView.setTypeface(titleTypeface);
            }
            TextView watchView = (TextView) pushView.findViewById(R.id.ttdp_push_watch_text);
            // The watch count goes through AppInfo.formatCount with argument 2, and a decoded
            // suffix is appended.
            watchView.setText(AppInfo.formatCount(pushView.item.watchCount, 2)
                    + Base64XorKt.decodeText(new byte[]{}, 165));
            watchView.setTextSize(pushView.params.mWatchTextSize);
            watchView.setTextColor(pushView.params.mWatchTextColor);
            Typeface watchTypeface = pushView.params.mWatchTypeface;
            if (watchTypeface != null) {
                watchView.setTypeface(watchTypeface);
            }
            // GONE rather than INVISIBLE, so a hidden watch label takes no space in the layout.
            watchView.setVisibility(pushView.params.mShowWatch ? View.VISIBLE : View.GONE);
            pushView.setOnClickListener(new PushViewClickListener(pushView));
            // Starts hidden so the push only appears once showInnerPush runs.
            pushView.setVisibility(View.GONE);
            innerView = pushView;
        }
        return innerView;
    }

    @Override
    public void reportShow() {
        // Reports a show event with the component position and scene from params, plus the item.
        PositionReporter.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 106), params.mComponentPosition, params.mScene, adData, null);
    }

    @Override
    public void showInnerPush() {
        if (innerView != null) {
            innerView.setVisibility(View.VISIBLE);
            // The hide task is posted on the view itself and runs after mShowDuration
            // milliseconds; calling this twice posts two hide tasks.
            innerView.postDelayed(new HideViewTask(innerView), innerView.params.mShowDuration);
        }
    }
}
