/*
 * Shows one video item as a card in one of two layouts picked by cardType, or an empty placeholder
 * when no item is bound. bind stores the item, params and source tag, rebuilds the child views,
 * loads the cover image, applies the hide flags from params and sets a click listener. It also
 * creates the exposure tracker the first time it runs. onAttachedToWindow reports a show event
 * with the item id on every attach. startDrawPlay copies the bound item and params into static
 * fields of DPDrawPlayActivity before launching it, so bind must have run with non-null params
 * first.
 */
package app.dp.videocard.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.x.q.NativeStringDecoder;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import app.ads.config2.AppSettings;
import app.cache.util.AppInfo;
import app.cache.util.Logger2;
import app.cleanup.AppContextHolder;
import app.cleanup.ViewExposureTracker;
import app.dp.report.PositionReporter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.telemetry.model.ListingItem;
import app.util.activity.ActivityLauncher;
import app.util.crypto.Base64XorKt;

public class VideoSingleCardView extends FrameLayout {
    /**
     * Null means the placeholder is shown; onAttachedToWindow and startDrawPlay also read it.
     */
    public ListingItem cardData;
    /**
     * 1 selects the news-style layout and any other value the plain one, while the tracker
     * position and startDrawPlay test for 0 specifically.
     */
    public int cardType = 0;
    public String sourceTag;
    @NonNull
    public DPWidgetVideoSingleCardParams params;
    /**
     * Created lazily at the end of the first bind and kept across later binds, so its tag and
     * position come from that first call.
     */
    public ViewExposureTracker adSlot;

    public VideoSingleCardView(@NonNull final Context context) {
        // No children are built here; content only appears after bind.
        super(context);
    }

    public void bind(final int cardType, final ListingItem data,
                     @NonNull final DPWidgetVideoSingleCardParams params,
                     String sourceTag) {
        this.cardType = cardType;
        this.cardData = data;
        this.params = params;
        this.sourceTag = sourceTag;
        if (cardType == 1) {
            // Clearing first keeps repeated binds from stacking one inflated layout on top of
            // another.
            removeAllViews();
            inflate(AppContextHolder.context, R.layout.ttdp_video_single_card_news_view, this);
            final FrameLayout emptyView = findViewById(R.id.ttdp_video_single_card_empty_view);
            final LinearLayout contentContainer = findViewById(R.id.ttdp_video_single_card_content_container);
            if (cardData == null) {
                emptyView.setVisibility(VISIBLE);
                contentContainer.setVisibility(GONE);
                // The placeholder gets OwnerClickListener here, while the plain layout uses
                // RetryClickListener.
                emptyView.setOnClickListener(new OwnerClickListener(this));
            } else {
                emptyView.setVisibility(GONE);
                contentContainer.setVisibility(VISIBLE);
                final DPRoundImageView cover = findViewById(R.id.ttdp_video_single_card_news_cover);
                final ImageView playIcon = findViewById(R.id.ttdp_video_single_card_news_play);
                final TextView title = findViewById(R.id.ttdp_video_single_card_news_title);
                final TextView duration = findViewById(R.id.ttdp_video_single_card_news_duration);
                final TextView other = findViewById(R.id.ttdp_video_single_card_news_other);
                if (cardData != null) {
                    // The cover URL comes from frame.title, falling back to the first comment's
                    // summary; when both are missing the URL stays null and is still passed to
                    // load.
                    String imageUrl = cardData.frame != null ? cardData.frame.title : null;
                    if (imageUrl == null && cardData.comments != null && !cardData.comments.isEmpty()) {
                        imageUrl = cardData.comments.get(0).summary;
                    }
                    final ImageRequest request = ImageLoader.with(AppContextHolder.context).load(imageUrl);
                    request.tag(Base64XorKt.decodeText(new byte[]{}, 202));
                    // RGB_565 stores two bytes per pixel instead of four and drops alpha, which
                    // suits opaque cover images.
                    request.data.config = Bitmap.Config.RGB_565;
                    request.noFade = true;
                    // A coverScaleMode of 1 means center-inside. The same scale type is set on
                    // both the request and the view so the loaded bitmap and the view agree.
                    final boolean enableCdnImageScale = AppSettings.getInstance().store.coverScaleMode == 1;
                    if (enableCdnImageScale) {
                        request.centerInside();
                        cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        request.centerCrop();
                        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    request.into(cover, null);
                    float radius = AppSettings.getInstance().store.coverCornerRadius;
                    cover.setCornerRadius(radius);
                    // The hide flags only change visibility; the text below is still set, so the
                    // views can be shown again later without a rebind.
                    if (params != null && params.mIsHidePlay) {
                        playIcon.setVisibility(GONE);
                    }
                    if (params != null && params.mIsHideTitle) {
                        title.setVisibility(GONE);
                    }
                    title.setText(cardData.mimeType);
                    // The value from getDisplayWidth is passed through AppInfo.formatDuration to
                    // build the duration label.
                    duration.setText(AppInfo.formatDuration(cardData.getDisplayWidth()));
                    final SimpleDateFormat format = new SimpleDateFormat(NativeStringDecoder.decodeString(new byte[]{}, 67));
                    // The bottom line is built from two fixed pieces, then the subtitle plus a
                    // fixed piece when the subtitle is non-empty, then pageCount followed by
                    // another fixed piece.
                    final StringBuilder sb = new StringBuilder();
                    sb.append(Base64XorKt.decodeText(new byte[]{}, 145));
                    sb.append(Base64XorKt.decodeText(new byte[]{}, 116));
                    if (cardData.detail != null && !TextUtils.isEmpty(cardData.detail.subtitle)) {
                        sb.append(cardData.detail.subtitle);
                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 102));
                    }
                    sb.append(cardData.pageCount).append(Base64XorKt.decodeText(new byte[]{}, 255));
                    if (params != null && params.mIsHideBottomInfo) {
                        other.setVisibility(GONE);
                    }
                    other.setText(sb.toString());
                    // The whole card becomes clickable only when content is shown; the placeholder
                    // sets its listener on the empty view instead.
                    setOnClickListener(new ItemClickListener(this));
                }
            }
        } else {
            removeAllViews();
            inflate(AppContextHolder.context, R.layout.ttdp_video_single_card_view, this);
            final FrameLayout emptyView = findViewById(R.id.ttdp_video_single_card_empty_view);
            final FrameLayout contentContainer = findViewById(R.id.ttdp_video_single_card_content_container);
            if (cardData == null) {
                emptyView.setVisibility(VISIBLE);
                contentContainer.setVisibility(GONE);
                // Here the placeholder click goes to RetryClickListener rather than
                // OwnerClickListener.
                emptyView.setOnClickListener(new RetryClickListener(this));
            } else {
                emptyView.setVisibility(GONE);
                contentContainer.setVisibility(VISIBLE);
                final ImageView cover = findViewById(R.id.ttdp_video_single_card_iv);
                final TextView title = findViewById(R.id.ttdp_video_single_card_tv);
                final RelativeLayout titleBg = findViewById(R.id.ttdp_video_single_card_tv_bg);
                final ImageView playIcon = findViewById(R.id.ttdp_video_single_card_play);
                if (cardData != null) {
                    String imageUrl = cardData.frame != null ? cardData.frame.title : null;
                    if (imageUrl == null && cardData.comments != null && !cardData.comments.isEmpty()) {
                        imageUrl = cardData.comments.get(0).summary;
                    }
                    final ImageRequest request = ImageLoader.with(AppContextHolder.context).load(imageUrl);
                    request.tag(Base64XorKt.decodeText(new byte[]{}, 191));
                    request.data.config = Bitmap.Config.RGB_565;
                    request.noFade = true;
                    // This layout always center-crops and ignores coverScaleMode and
                    // coverCornerRadius.
                    request.centerCrop();
                    request.into(cover, null);
                    if (params != null && params.mIsHidePlay) {
                        playIcon.setVisibility(GONE);
                    }
                    if (params != null && params.mIsHideTitle) {
                        title.setVisibility(GONE);
                        // The title background is hidden together with the title so no empty strip
                        // is left behind.
                        titleBg.setVisibility(GONE);
                    }
                    title.setText(cardData.mimeType);
                    setOnClickListener(new CardClickListener(this));
                }
            }
        }
        if (adSlot == null) {
            // The position starts from a default and is replaced for types 0 and 1, so any other
            // cardType keeps the default.
            String position = NativeStringDecoder.decodeString(new byte[]{}, 124);
            if (this.cardType == 0) {
                position = Base64XorKt.decodeText(new byte[]{}, 92);
            } else if (this.cardType == 1) {
                position = Base64XorKt.decodeText(new byte[]{}, 85);
            }
            // The first and last constructor arguments are passed as null.
            this.adSlot = new ViewExposureTracker(null, sourceTag, position, null);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // This runs on every attach, so a card that is detached and reattached reports its show
        // event again.
        super.onAttachedToWindow();
        Logger2.trace(NativeStringDecoder.decodeString(new byte[]{}, 250));
        // All three must be present, so placeholder cards and cards without a listener report
        // nothing.
        if (params != null && params.mListener != null && cardData != null) {
            final HashMap<String, Object> values = new HashMap<>();
            // The map has a single entry holding the item id.
            values.put(NativeStringDecoder.decodeString(new byte[]{}, 140), cardData.itemId);
            params.mListener.onDPClientShow(values);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching only writes a trace line and sends no event.
        Logger2.trace(NativeStringDecoder.decodeString(new byte[]{}, 244));
    }

    // Hands the card's data to DPDrawPlayActivity through its static fields, starts it and reports the click.
    public static void startDrawPlay(VideoSingleCardView view) {
        // Both branches set the same fields and differ only in the integer stored in oOooO: 10 for
        // type 0 and 4 for every other type.
        if (view.cardType == 0) {
            DPDrawPlayActivity.O0 = view.cardData;
            DPDrawPlayActivity.oO0Oo000 = view.params.mVideoCardInnerAdCodeId;
            DPDrawPlayActivity.ooO0o00o = view.params.mVideoCardInnerNativeAdCodeId;
            DPDrawPlayActivity.OOOO = view.params.mScene;
            DPDrawPlayActivity.oOooO = 10;
            DPDrawPlayActivity.oO00oO0 = view.params.mListener;
            DPDrawPlayActivity.ooOOOOOo = view.params.mAdListener;
            DPDrawPlayActivity.o0oooOO0 = view.params.mReportTopPadding;
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which Android requires when
            // an activity is started from a context that is not an Activity.
            ActivityLauncher.start(AppContextHolder.context, DPDrawPlayActivity.class, 268435456);
        } else {
            DPDrawPlayActivity.O0 = view.cardData;
            DPDrawPlayActivity.oO0Oo000 = view.params.mVideoCardInnerAdCodeId;
            DPDrawPlayActivity.ooO0o00o = view.params.mVideoCardInnerNativeAdCodeId;
            DPDrawPlayActivity.OOOO = view.params.mScene;
            DPDrawPlayActivity.oOooO = 4;
            DPDrawPlayActivity.oO00oO0 = view.params.mListener;
            DPDrawPlayActivity.ooOOOOOo = view.params.mAdListener;
            DPDrawPlayActivity.o0oooOO0 = view.params.mReportTopPadding;
            ActivityLauncher.start(AppContextHolder.context, DPDrawPlayActivity.class, 268435456);
        }

        // The report position has a default that type 0 overrides. It is sent after the launch
        // call, using the same params and item that were copied into the activity.
        String position = NativeStringDecoder.decodeString(new byte[]{}, 7);
        if (view.cardType == 0) {
            position = NativeStringDecoder.decodeString(new byte[]{}, 63);
        }
        // The last argument is passed as null.
        PositionReporter.reportPositionEvent(position, view.params.mComponentPosition, view.params.mScene, view.cardData, null);
    }
}
