package ad.video.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.telemetry.model.ListingItem;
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

// Holds the view fields of a draw feed item; bind() looks them up from the
// item's layout and wires the seek bar to its listener.
public class DrawItemHolder extends BaseDrawFragment {

    public ListingItem currentItem;
    public int position;
    public TextView authorText;
    public TextView actionCountView;
    public TextView followView;
    public LinearLayout bottomBar;
    public LinearLayout infoLayout;
    public ImageView coverImage;
    public TextView titleView;
    public TextView commentCountView;
    public TextView followText;
    public LinearLayout actionLayout;
    public TextView titleView2;
    public DPLikeButton likeButton;
    public ImageView commentIcon;
    public ImageView avatarView;
    public ImageView followImage;
    public ImageView shareIcon;
    public DPDrawRingtoneView ringtoneView;
    public DPCircleImage avatarImage;
    public DPErrorView errorView;
    public DPPlayerView playerView;
    public DPDrawCoverView coverView;
    public DPDrawSeekLayout seekLayout;
    public FrameLayout adInterstitial;
    public DPMarqueeView marqueeView;
    public DPMusicLayout musicLayout;
    public DPLikeAnimLayout likeAnimLayout;
    public DPDrawLineBar lineBar;
    public RelativeLayout controlLayout;
    public View clickArea;
    /**
     * volatile so that a write from one thread is seen by reads on another.
     */
    public volatile boolean isPaused2 = false;
    public long startTime = 0L;
    public int loadCount = 0;
    public boolean isLoaded = false;
    public DPWidgetDrawParams drawParams;

    @Override
    public void bind(Object data, int position, @NonNull View convertView) {
        // Throws ClassCastException unless data is a ListingItem; null passes the cast and leaves
        // currentItem null.
        ListingItem item = (ListingItem) data;
        // The holder is reused for each new item, so per-item state is cleared first; otherwise
        // load, pause and timing values from the previous item would carry over into this one.
        isLoaded = false;
        isPaused2 = false;
        startTime = 0L;
        loadCount = 0;
        currentItem = item;
        this.position = position;
        // Every view field is looked up again on each bind, so the fields always point into the
        // convertView just passed. findViewById yields null for an id the layout lacks.
        errorView = convertView.findViewById(R.id.ttdp_draw_item_error);
        playerView = convertView.findViewById(R.id.ttdp_draw_item_player);
        controlLayout = convertView.findViewById(R.id.ttdp_draw_item_control_layout);
        lineBar = convertView.findViewById(R.id.ttdp_draw_item_line_bar);
        coverView = convertView.findViewById(R.id.ttdp_draw_item_cover);
        commentIcon = convertView.findViewById(R.id.ttdp_draw_item_play);
        avatarImage = convertView.findViewById(R.id.ttdp_draw_item_avatar);
        authorText = convertView.findViewById(R.id.ttdp_draw_item_name);
        avatarView = convertView.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentCountView = convertView.findViewById(R.id.ttdp_draw_item_comment);
        shareIcon = convertView.findViewById(R.id.ttdp_draw_item_share_icon);
        followText = convertView.findViewById(R.id.ttdp_draw_item_share);
        likeButton = convertView.findViewById(R.id.ttdp_draw_item_like_button);
        actionCountView = convertView.findViewById(R.id.ttdp_draw_item_like);
        titleView2 = convertView.findViewById(R.id.ttdp_draw_item_desc);
        clickArea = convertView.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = convertView.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = convertView.findViewById(R.id.ttdp_draw_item_music_layout);
        marqueeView = convertView.findViewById(R.id.ttdp_draw_item_music_name);
        actionLayout = convertView.findViewById(R.id.ttdp_draw_item_music_name_layout);
        followView = convertView.findViewById(R.id.ttdp_draw_item_ringtone);
        followImage = convertView.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneView = convertView.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = convertView.findViewById(R.id.ttdp_draw_item_like_anim_layout);
        bottomBar = convertView.findViewById(R.id.ttdp_search_layout);
        titleView = convertView.findViewById(R.id.ttdp_search_words);
        adInterstitial = convertView.findViewById(R.id.ttdp_draw_item_ad_interstitial);
        infoLayout = convertView.findViewById(R.id.ttdp_top_left_container);
        coverImage = convertView.findViewById(R.id.ttdp_enter_live_icon);
        // With no params the seek bar keeps the style the layout gives it; drawParams must be
        // assigned before bind for the style to apply.
        if(drawParams!=null){
            seekLayout.setSeekBarStyle(drawParams.mProgressBarStyle);
        }
        // seekLayout is used here without a null check, so the layout must contain
        // ttdp_draw_item_seek_layout. A new listener replaces the previous one on every bind.
        seekLayout.setSeekBarChangeListener(new SeekListener(DrawItemHolder.this));
    }
}
