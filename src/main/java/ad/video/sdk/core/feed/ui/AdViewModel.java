/*
 * Binds one feed entry to the views of a full-screen video item. It casts the bound data to a
 * ListingItem, resets per-item playback and reporting state, then sets visibility, margins, text,
 * click listeners, images and the player source from the item and from AppSettings flags. One
 * bottom margin, taken from DrawFragment's bottom bar height and clamped between zero and half the
 * screen height, is shared by the control, seek and line-bar views. Cover, avatar and music icons
 * load through ImageLoader as RGB_565 bitmaps. Binding ends by asking AdCache for ads linked to
 * two kinds of child item.
 */
package ad.video.sdk.core.feed.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.x.q.NativeStringDecoder;
import ad.sdk.feed.text.TextDecoder;
import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import ad.cache.SdkHolder;
import app.cleanup.AppContextHolder;
import app.eventbus.EventBus;
import app.image.ImageLoader;
import app.image.ImageRequest;
import ad.video.ui.*;
import app.dp.content.sdk.core.live.DrawEventListener;
import app.dp.widgetfactory.LiveServiceProxy;

import app.telemetry.model.ListingItem;
import app.ads.config2.AppSettings;
import app.cache.util.AppInfo;
import app.cache.util.ScreenUtil;
import app.cache.util.StringUtils;
import app.cache.util.FlagStore2;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Shares its simple name with its parent in ad.video.ui; the views, listeners and state fields
 * used without declaration below, such as playerView, analytics and commentLoader, are inherited
 * from that parent.
 */
public class AdViewModel extends ad.video.ui.AdViewModel {
    /**
     * Anonymous listener with no overridden methods; it is handed to LiveServiceProxy only when
     * isDetached is computed true during onBind.
     */
    public DrawEventListener drawEventListener = new DrawEventListener() {};

    @Override
    public void onBind(boolean isFav, Object data, int pos, @NonNull View fragmentView) {
        ListingItem item = (ListingItem) data;

        // Registration happens on every call, before any view is configured.
        EventBus.getInstance().register(commentEventListener);

        // The player call is made only when isFav is true; otherwise the player is left as it was
        // before the new URL is set further down.
        if (isFav) {
            playerView.ooOoOooo();
        }
        // init layout
        this.loadCount = 0;
        // Every counter, flag and pending-result field is reset before views are touched, so
        // values left by an earlier bind do not leak into this item's reporting or ad requests.
        this.position = pos;
        startTime = 0;
        lastPosition = -1;
        analytics.reported = false;
        analytics.setParams(itemKey, groupId, extraParams);
        currentItem = item;
        this.isPaused2 = false;
        isLoaded = false;
        commentTask = null;
        extraData = null;
        hasReported = false;
        hasEndReported = false;
        hasEnded = false;

        // The cover view gets the detail's limit and count only when a detail exists; without one
        // it keeps whatever sizing it had.
        if (currentItem.detail != null) {
            coverView.o0Oo0ooo(currentItem.detail.getLimit(), currentItem.detail.getCount());
        }

        errorView.o0Oo0ooo(false);
        commentIcon.clearAnimation();
        coverView.clearAnimation();
        commentIcon.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);

        lineBar.o0Oo0ooo();
        musicLayout.oO00oOo0();
        marqueeView.o0Oo0ooo();
        // The music row depends only on the video setting, while the action row also needs a
        // parent on the item.
        musicLayout.setVisibility(AppSettings.getInstance().isVideoEnabled() ? View.VISIBLE : View.GONE);
        actionLayout.setVisibility(item.hasParent() && AppSettings.getInstance().isVideoEnabled() ? View.VISIBLE : View.GONE);

        // The follow view, follow image and ringtone view are shown only for special items, but
        // their click listeners are attached in every case.
        followView.setVisibility(isSpecialItem() ? View.VISIBLE : View.GONE);
        followView.setOnClickListener(actionClickListener);
        followImage.setVisibility(isSpecialItem() ? View.VISIBLE : View.GONE);
        followImage.setOnClickListener(actionClickListener);

        ringtoneView.setVisibility(isSpecialItem() ? View.VISIBLE : View.GONE);
        ringtoneView.setTextSize(AppSettings.getInstance().store.titleTextSize);
        // The condition reads currentItem.labels and the body reads item.labels; both name the
        // same object because currentItem was assigned item above.
        if (isSpecialItem() && currentItem.labels != null)
            ringtoneView.setTitle(item.labels.title);
        ringtoneView.setOnClickListener(new AdClickHandler(this));

        // The dp height is converted to pixels, negatives become 0, and after the screen metrics
        // are refreshed the result is capped at half the screen height; for example 1200px on a
        // 2000px-high screen becomes 1000px.
        int bottomMargin = ScreenUtil.dpToPx(DrawFragment.getBottomBarHeight(type,
                drawParams.mBottomOffset));
        if (bottomMargin < 0)
            bottomMargin = 0;

        // Metrics must be initialised here because ScreenUtil.screenHeight is read on the next
        // line.
        ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
        bottomMargin = Math.min(bottomMargin, ScreenUtil.screenHeight / 2);
        // Giving the control, seek and line-bar views the same bottom margin keeps them aligned
        // above the bottom bar.
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        contentParams.bottomMargin = bottomMargin;
        controlLayout.setLayoutParams(contentParams);

        ViewGroup.MarginLayoutParams seekParams = (ViewGroup.MarginLayoutParams)
                seekLayout.getLayoutParams();
        seekParams.bottomMargin = bottomMargin;
        seekLayout.setLayoutParams(seekParams);

        ViewGroup.MarginLayoutParams barParams = (ViewGroup.MarginLayoutParams) lineBar.getLayoutParams();
        barParams.bottomMargin = bottomMargin;
        lineBar.setLayoutParams(barParams);

        // The interstitial is sized to two thirds of the screen width with wrap-content height,
        // e.g. 720px on a 1080px-wide screen; layout params are created if the view has none.
        if (adInterstitial != null) {
            ViewGroup.LayoutParams params = adInterstitial.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            ScreenUtil.initScreenMetrics(adInterstitial.getContext());
            params.width = ScreenUtil.screenWidth * 2 / 3;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adInterstitial.setLayoutParams(params);
        }

        // init controls
        controlLayout.setVisibility(View.VISIBLE);
        // A display width of 15 or less hides and disables the seek bar; 16 or more shows it.
        seekLayout.setVisibility(item.getDisplayWidth() > 15 ? View.VISIBLE : View.GONE);
        seekLayout.setSeekEnabled(item.getDisplayWidth() > 15);
        seekLayout.oO00oOo0(false);
        // The maximum is the display width times 1000, so 20 gives 20000; progress is the player's
        // long position narrowed to int.
        seekLayout.setMax(item.getDisplayWidth() * 1000);
        seekLayout.setProgress(Long.valueOf(playerView.getCurrentPosition()).intValue());
        if (item.meta != null) {
            // The author line is the decoded format string filled with meta.subtitle under the
            // default locale; it is set only when meta is present.
            String authorFormat = TextDecoder.decodeText(new byte[]{}, 188);
            Pattern pattern = StringUtils.pattern1;
            authorText.setText(
                    String.format(
                            Locale.getDefault(),
                            authorFormat,
                            item.meta.subtitle));
        }
        authorText.setTextSize(AppSettings.getInstance().store.authorTextSize);
        // Positive counts are shown through AppInfo.formatCount with argument 2; zero or negative
        // counts fall back to a fixed string resource.
        if (item.pageCount > 0) {
            commentCountView.setText(AppInfo.formatCount(item.pageCount, 2));
        } else {
            commentCountView.setText(R.string.ttdp_str_comment_tag1);
        }

        if (item.rowIndex > 0) {
            followText.setText(AppInfo.formatCount(item.rowIndex, 2));
        } else {
            followText.setText(R.string.ttdp_str_share_tag1);
        }
        // init action
        actionCountView.setText(AppInfo.formatCount(item.priority, 2));
        // init content
        titleView2.setText(String.valueOf(item.mimeType));
        titleView2.setTextSize(AppSettings.getInstance().store.countTextSize);
        // The view is hidden when the text it now holds is empty.
        titleView2.setVisibility(TextUtils.isEmpty(titleView2.getText().toString()) ? View.GONE : View.VISIBLE);
        // init parent
        marqueeView.setTextSize(AppSettings.getInstance().store.marqueeTextSize);
        // A parent's loaded text that begins with the decoded prefix is shown unchanged; any other
        // value, including null, is passed through the decoded format first.
        if (item.hasParent()) {
            if (item.parent.loaded != null && item.parent.loaded
                    .startsWith(NativeStringDecoder.decodeString(new byte[]{}, 25))) {
                marqueeView.setText(item.parent.loaded);
            } else {
                String parentFormat = NativeStringDecoder.decodeString(new byte[]{}, 2);
                Pattern pattern = StringUtils.pattern1;
                marqueeView.setText(
                        String.format(Locale.getDefault(),
                                parentFormat,
                                item.parent.loaded));
            }
            marqueeView.ooOoOooo();
        }
        // The author text and avatar image each get their own AvatarClickListener bound to this
        // item, while the comment count and avatarView share one listener and followText and
        // shareIcon share another.
        authorText.setOnClickListener(new AvatarClickListener(this, item));
        clickArea.setOnClickListener(new CopyTextTask(this));
        avatarImage.setOnClickListener(new AvatarClickListener(this, item));
        commentCountView.setOnClickListener(commentClickListener);
        avatarView.setOnClickListener(commentClickListener);

        followText.setOnClickListener(avatarClickListener);
        shareIcon.setOnClickListener(avatarClickListener);

        // init action 2
        likeButton.o0Oo0ooo();
        likeButton.setOnLikeListener(new LikeClickListener(this));
        actionCountView.setOnClickListener(contentClickListener);
        // The like state is set explicitly in both branches: liked when the item is ready or
        // FlagStore2 reports its endTime as bookmarked, otherwise unliked.
        if (currentItem.ready || FlagStore2.getInstance().isBookmarked(currentItem.endTime)) {
            likeButton.setLiked(true);
        } else {
            likeButton.setLiked(false);
        }
        // set status
        boolean isBannerEnabled = AppSettings.getInstance().isBannerEnabled();
        boolean isCommentEnabled = AppSettings.getInstance().store.showShare == 1;
        boolean isFavEnabled = AppSettings.getInstance().store.commentEnabled == 1 && !isSpecialItem();
        // Both branches write the top margin, 14dp or 0, so a margin set during an earlier bind is
        // always replaced.
        if (isBannerEnabled) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) avatarView.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dpToPx(14);
            avatarView.setLayoutParams(layoutParams);

            if (isSpecialItem()) {
                ViewGroup.MarginLayoutParams layoutParams1 =
                        (ViewGroup.MarginLayoutParams) followImage.getLayoutParams();
                layoutParams1.topMargin = ScreenUtil.dpToPx(14);
                followImage.setLayoutParams(layoutParams1);
            }

            actionCountView.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) avatarView.getLayoutParams();
            layoutParams.topMargin = 0;
            avatarView.setLayoutParams(layoutParams);

            if (isSpecialItem()) {
                ViewGroup.MarginLayoutParams layoutParams1 =
                        (ViewGroup.MarginLayoutParams) followImage.getLayoutParams();
                layoutParams1.topMargin = 0;
                followImage.setLayoutParams(layoutParams1);
            }

            actionCountView.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
        }

        if (isFavEnabled) {
            commentCountView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
        } else {
            commentCountView.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
        }
        if (isCommentEnabled) {
            followText.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            followText.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }

        // load image
        String cover = item.label;
        // The cover URL falls back from label to section.title, then to the first non-empty
        // summary among the comments; null entries are skipped, so [null, "", "x"] yields "x".
        if (TextUtils.isEmpty(cover)) {
            if (item.section != null)
                cover = item.section.title;
        }
        if (TextUtils.isEmpty(cover) && item.comments != null) {
            for (ListingItem batch : item.comments) {
                if (batch != null) {
                    cover = batch.summary;
                }
                if (!TextUtils.isEmpty(cover)) {
                    break;
                }
            }
        }
        // The cover request carries a decoded tag and uses RGB_565 bitmaps.
        ImageRequest request = ImageLoader.with(fragmentView.getContext()).load(cover);
        request.tag(NativeStringDecoder.decodeString(new byte[]{}, 194));
        request.data.config = Bitmap.Config.RGB_565;

        // When both detail dimensions are positive the image is resized to half of each before
        // loading, e.g. 720 by 1280 becomes 360 by 640.
        if (currentItem.detail != null && currentItem.detail.getLimit() > 0
                && currentItem.detail.getCount() > 0) {
            request.data.resize(currentItem.detail.getLimit() / 2,
                    currentItem.detail.getCount() / 2);
            request.prepare();
        }
        request.into(coverView, null);
        // load avatar
        String avatarUrl = item.meta != null ? item.meta.footer : null;
        // The avatar URL is meta.footer, or null without meta; it loads as a 24.5dp circle with a
        // default head placeholder.
        ImageRequest avatarRequest = ImageLoader.with(fragmentView.getContext()).load(avatarUrl);
        avatarRequest.tag(NativeStringDecoder.decodeString(new byte[]{}, 150));
        avatarRequest.data.config = Bitmap.Config.RGB_565;
        avatarRequest.data.resize(ScreenUtil.dpToPx(24.5f), ScreenUtil.dpToPx(24.5f));
        avatarRequest.placeholder(R.drawable.ttdp_head);
        avatarRequest.circleCrop = true;
        avatarRequest.into(avatarImage, null);
        // The variable is reused for the music icon: the parent's url when a parent exists,
        // otherwise the avatar URL chosen above.
        avatarUrl = item.hasParent() ? item.parent.url : avatarUrl;
        ImageRequest musicRequest = ImageLoader.with(fragmentView.getContext()).load(avatarUrl);
        musicRequest.tag(NativeStringDecoder.decodeString(new byte[]{}, 160));
        musicRequest.placeholder(R.drawable.ttdp_music_avatar_default);
        musicRequest.data.resize(ScreenUtil.dpToPx(13.5f), ScreenUtil.dpToPx(13.5f));
        musicRequest.data.config = Bitmap.Config.RGB_565;
        musicRequest.circleCrop = true;
        musicRequest.into(musicLayout.getIconView(), null);
        // load animation
        likeAnimLayout.clearAnimation();
        // Child views, running animation and any pending handler messages from an earlier bind are
        // cleared before the new listener is attached.
        likeAnimLayout.removeAllViews();
        if (likeAnimLayout.oOO0OOoo != null && likeAnimLayout.oOO0OOoo.handler != null) {
            likeAnimLayout.oOO0OOoo.handler.removeCallbacksAndMessages(null);
        }
        likeAnimLayout.setListener(new LikeAnimListener(this, fragmentView));
        errorView.setRetryListener(new NetworkRetryListener(this,
                item));
        // prepare play
        playerView.setVideoListener(playerListener);
        // The video listener is attached before the source is set, and section takes priority over
        // detail as the source.
        if (item.section != null) {
            playerView.setUrl(item.section);
        } else {
            playerView.setUrl(item.detail);
        }

        // 直播相关逻辑
        AppSettings appSettings = AppSettings.getInstance();
        // The search bar needs likeEntryEnabled equal to 1 and a non-blank item key.
        boolean isSearchable = appSettings.store.likeEntryEnabled == 1 && (!StringUtils.isBlank(currentItem.key));
        FrameLayout.LayoutParams contentLayParam = ((FrameLayout.LayoutParams) infoLayout.getLayoutParams());
        // With no drawParams or a negative configured margin, the left margin defaults to 16dp
        // when the close button is hidden and 39dp otherwise; a non-negative configured value is
        // used as given, and the top margin likewise keeps its current value unless one is
        // configured.
        int leftMargin = (drawParams == null || drawParams.mSearchLayoutLeftMargin < 0) ?
                ScreenUtil.dpToPx(drawParams != null && drawParams.mIsHideClose ? 16f : 39f)
                : drawParams.mSearchLayoutLeftMargin;
        int topMargin = (drawParams == null || drawParams.mSearchLayoutTopMargin < 0) ?
                contentLayParam.topMargin : drawParams.mSearchLayoutTopMargin;
        contentLayParam.leftMargin = leftMargin;
        contentLayParam.topMargin = topMargin;
        infoLayout.setLayoutParams(contentLayParam);
        // The live listener is installed only when drawMode is non-zero, type is 0 and the draw
        // content type is not 2.
        isDetached = appSettings.store.drawMode != 0 && type == 0 && drawParams.mDrawContentType != 2;
        coverImage.setVisibility(View.GONE);

        if (isDetached) {
            LiveServiceProxy.instance.setLiveListener(drawEventListener);
        }
        // When searchable, the bar shows the item key as its title and opens search on click;
        // otherwise it is hidden.
        if (isSearchable) {
            bottomBar.setVisibility(View.VISIBLE);
            titleView.setText(currentItem.key);
            bottomBar.setOnClickListener(new SearchClickListener(this));
        } else {
            bottomBar.setVisibility(View.GONE);
        }

        // request the ad for the first child item
        if (currentItem != null) {
            // The first ad request goes through commentLoader with an SdkHolder holding the
            // child's description as its name and the current item; VideoAdLoadHandler receives
            // the result, and nothing is requested when the description is empty or commentTask is
            // already set.
            ListingItem commentItem = currentItem.findChildTypeTwo();
            if (commentItem != null) {

                if (!TextUtils.isEmpty(commentItem.description) && commentTask == null) {

                    SdkHolder sdkHolder = new SdkHolder();
                    sdkHolder.name = commentItem.description;
                    sdkHolder.sdkUtils = currentItem;
                    AdCache.getInstance().requestAd(commentLoader, sdkHolder, new VideoAdLoadHandler(this)
                    );
                }

            }
        }

        // request the ad for the second child item
        if (currentItem != null) {
            // The second request uses itemData and AdLoadResultHandler under the same rules, gated
            // on extraData instead of commentTask.
            ListingItem detailItem = currentItem.findTypeThreeChild();
            if (detailItem != null) {
                if (!TextUtils.isEmpty(detailItem.description) && extraData == null) {
                    SdkHolder sdkHolder = new SdkHolder();
                    sdkHolder.name = detailItem.description;
                    sdkHolder.sdkUtils = currentItem;
                    AdCache.getInstance().requestAd(itemData, sdkHolder, new AdLoadResultHandler(this)
                    );
                }
            }
        }


    }
}
