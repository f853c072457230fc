/*
 * Renders one banner item inside a frame inflated from the banner layout, and reports the banner's
 * lifecycle to the listener carried in DPWidgetBannerParams. bind has to run before the view is
 * useful: it stores the item, params and position id, creates an exposure tracker, applies corner
 * radii, and then either shows the empty placeholder or fills the cover image, title and count
 * text. onAttachedToWindow sends a show event keyed by the item's endTime when params, listener
 * and data are all set. handleClick reports through the tracker with the params scene and forwards
 * a click event under the same conditions.
 */
package app.widget.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCornerFrameLayout;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.cache.util.AppInfo;
import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.cleanup.ViewExposureTracker;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;
import app.image.ImageLoader;
import app.image.ImageRequest;

public class BannerView extends FrameLayout {
    /**
     * Null when the banner has no item; bind then shows the empty placeholder instead of content.
     */
    @Nullable
    public ListingItem data;
    public DPWidgetBannerParams params;
    public String posId;
    /**
     * Replaced on every bind, keyed by the latest posId; handleClick reports through it.
     */
    public ViewExposureTracker tracker;

    public BannerView(@NonNull Context context) {
        super(context);
        // Inflates with the application context rather than the one passed in, attaching the
        // layout into this frame.
        LayoutInflater.from(AppContextHolder.appContext).inflate(R.layout.ttdp_banner_view, this);
    }


    /**
     * Takes the view as an argument instead of using this; the tracker report needs only a
     * tracker, while the listener click event needs params, listener and data all non-null.
     */
    public static void handleClick(BannerView view) {
        if (view.tracker != null) {
            view.tracker.report(view.params.mScene);
        }
        if (view.params != null && view.params.mListener != null && view.data != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 169), view.data.endTime);
            view.params.mListener.onDPClick(map);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.trace(NativeStringDecoder.decodeString(new byte[]{}, 233));
        // The show event fires on every attach, so a view that is detached and reattached reports
        // again.
        if (params != null && params.mListener != null && data != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 50), data.endTime);
            params.mListener.onDPClientShow(map);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.trace(Base64XorKt.decodeText(new byte[]{}, 219));
    }

    public void bind(ListingItem data, DPWidgetBannerParams params, String posId) {
        this.data = data;
        this.params = params;
        this.posId = posId;
        this.tracker = new ViewExposureTracker(null, posId, Base64XorKt.decodeText(new byte[]{}, 108), null);
        DPCornerFrameLayout layout = findViewById(R.id.ttdp_banner_layout);
        FrameLayout emptyView = findViewById(R.id.ttdp_banner_empty_view);
        RelativeLayout contentLayout = findViewById(R.id.ttdp_banner_content_container);
        // Any exception while converting radii, for example a null mRadius, is printed and
        // skipped, so the corners keep their previous value and the rest of bind still runs.
        try {
            // Each entry is converted from dp to px by ScreenUtil; the array length follows
            // mRadius.
            float[] radius = new float[params.mRadius.length];
            for (int i = 0; i < radius.length; ++i) {
                radius[i] = ScreenUtil.dpToPx(params.mRadius[i]);
            }
            layout.setRadius(radius);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The placeholder gets DetailViewClickListener, while a view showing content gets
        // ReportViewClickListener on the whole frame.
        if (data == null) {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            emptyView.setOnClickListener(new DetailViewClickListener(this));
        } else {
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            ImageView imageView = findViewById(R.id.ttdp_banner_cover);
            // Cover URL order: frame.title first, else the first comment's summary; with frame
            // null and comments [c1, c2] it uses c1.summary, and with both absent a null URL is
            // passed to load.
            String url = null;
            if (data.frame != null) {
                url = data.frame.title;
            }
            if (url == null && data.comments != null && !data.comments.isEmpty()) {
                url = data.comments.get(0).summary;
            }
            ImageRequest request = ImageLoader.with(AppContextHolder.appContext).load(url);
            request.tag(Base64XorKt.decodeText(new byte[]{}, 115));
            // RGB_565 stores two bytes per pixel instead of four and drops alpha, which suits an
            // opaque, center-cropped cover.
            request.data.config = Bitmap.Config.RGB_565;
            request.centerCrop();
            request.deferred = true;
            request.into(imageView, null);
            LinearLayout titleContainer = findViewById(R.id.ttdp_banner_title_layout);
            final RelativeLayout.LayoutParams titleContainerParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            // The gradient runs from black at alpha 0xB3 (179 of 255, about 70% opaque) to fully
            // transparent, darkening behind the title text.
            int[] colors = {0xB3000000, 0x00000000};
            // Gravity 2 pins the title bar to the bottom with the darkest edge at the bottom; any
            // other value pins it to the top with the darkest edge at the top.
            if (params.mTitleGravity == 2) {
                titleContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // 方向 - 底部到顶部
                GradientDrawable drawable = new GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        colors);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                titleContainer.setBackgroundDrawable(drawable);
            } else {
                titleContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // 方向 - 顶部到底部
                GradientDrawable drawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        colors);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                titleContainer.setBackgroundDrawable(drawable);
            }
            TextView titleView = findViewById(R.id.ttdp_banner_title);
            final LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            // Only the left margin comes from params; the other margins are zero.
            titleParams.setMargins(ScreenUtil.dpToPx(params.mTitleLeftMargin), 0, 0, 0);
            titleView.setLayoutParams(titleParams);
            titleView.setText(data.mimeType);
            titleView.setTextSize(params.mTitleTextSize);
            titleView.setTextColor(params.mTitleTextColor);
            if (params.mTitleTypeface != null) {
                titleView.setTypeface(params.mTitleTypeface);
            }
            TextView upTextView = findViewById(R.id.ttdp_banner_up_text);
            final LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) upTextView.getLayoutParams();
            // The count text keeps a fixed 16dp gap on its left and takes its right margin from
            // params.
            textParams.setMargins(ScreenUtil.dpToPx(16f), 0, ScreenUtil.dpToPx(params.mTitleRightMargin), 0);
            upTextView.setLayoutParams(textParams);
            // The text is formatCount(priority, 2) followed by a fixed suffix; it is set even when
            // mShowUp later hides the view.
            upTextView.setText(AppInfo.formatCount(data.priority, 2) + Base64XorKt.decodeText(new byte[]{}, 39));
            upTextView.setTextSize(params.mUpTextSize);
            upTextView.setTextColor(params.mUpTextColor);
            if (params.mUpTypeface != null) {
                upTextView.setTypeface(params.mUpTypeface);
            }
            upTextView.setVisibility(params.mShowUp ? View.VISIBLE : View.GONE);
            // The frame becomes clickable only when content is bound; in the empty case the
            // listener sits on the placeholder instead.
            setOnClickListener(new ReportViewClickListener(this));
        }
    }
}
