/*
 * Binds 85 names to int constants from 2131493501 through 2131493585 with no gaps: 2131493585 −
 * 2131493501 + 1 = 85. Names sharing a prefix fall on consecutive values. Each field is a constant
 * variable that other classes copy at compile time, so those classes must be rebuilt to see a
 * renumbering.
 */
package com.bytedance.sdk.dp;

/**
 * A package-private namespace of static constants. It holds no instance state and is reachable by
 * name only from com.bytedance.sdk.dp.
 */
final class layout {
    /**
     * The six ttdp_act_ entries take 2131493501 to 2131493506. The ttdp_activity_ entries follow
     * at 2131493507 because '_' sorts before 'i'.
     */
    public static final int ttdp_act_author = 2131493501;
    public static final int ttdp_act_browser = 2131493502;
    public static final int ttdp_act_draw_play = 2131493503;
    public static final int ttdp_act_fragment_container = 2131493504;
    public static final int ttdp_act_news_detail = 2131493505;
    public static final int ttdp_act_search = 2131493506;
    public static final int ttdp_activity_privacy_setting = 2131493507;
    public static final int ttdp_activity_report = 2131493508;
    public static final int ttdp_banner_view = 2131493509;
    public static final int ttdp_bubble_view = 2131493510;
    public static final int ttdp_dialog_privacy = 2131493511;
    public static final int ttdp_dislike_dialog_index_layout = 2131493512;
    public static final int ttdp_dislike_dialog_layout = 2131493513;
    public static final int ttdp_draw_share_layout = 2131493514;
    /**
     * The eight ttdp_frag_ entries span 2131493515 to 2131493522. ttdp_frag_draw_comment
     * (2131493518) precedes ttdp_frag_draw_comment2 (2131493519) because it is a prefix of that
     * name.
     */
    public static final int ttdp_frag_detail_text = 2131493515;
    public static final int ttdp_frag_detail_video = 2131493516;
    public static final int ttdp_frag_draw = 2131493517;
    public static final int ttdp_frag_draw_comment = 2131493518;
    public static final int ttdp_frag_draw_comment2 = 2131493519;
    public static final int ttdp_frag_grid = 2131493520;
    public static final int ttdp_frag_live_card = 2131493521;
    public static final int ttdp_frag_report = 2131493522;
    public static final int ttdp_icd_draw_item_ringtone_title = 2131493523;
    public static final int ttdp_icd_draw_item_video_ad_big_card = 2131493524;
    public static final int ttdp_icd_draw_item_video_ad_small_card = 2131493525;
    /**
     * The 27 ttdp_item_ entries run from 2131493526 to 2131493552, which makes this the largest
     * group in the table.
     */
    public static final int ttdp_item_draw_video = 2131493526;
    public static final int ttdp_item_draw_video_ad = 2131493527;
    public static final int ttdp_item_draw_video_ad_native = 2131493528;
    public static final int ttdp_item_draw_video_ad_over_layout = 2131493529;
    public static final int ttdp_item_draw_video_live = 2131493530;
    public static final int ttdp_item_grid_ad = 2131493531;
    public static final int ttdp_item_grid_ad_card = 2131493532;
    public static final int ttdp_item_grid_video = 2131493533;
    public static final int ttdp_item_grid_video_card = 2131493534;
    public static final int ttdp_item_live_card = 2131493535;
    public static final int ttdp_item_live_card_ad = 2131493536;
    public static final int ttdp_item_live_follow_list = 2131493537;
    public static final int ttdp_item_news_ad = 2131493538;
    public static final int ttdp_item_news_ad_mix = 2131493539;
    public static final int ttdp_item_news_big_image = 2131493540;
    public static final int ttdp_item_news_no_image = 2131493541;
    public static final int ttdp_item_news_related_ad = 2131493542;
    public static final int ttdp_item_news_related_image = 2131493543;
    public static final int ttdp_item_news_related_video = 2131493544;
    public static final int ttdp_item_news_small_image = 2131493545;
    public static final int ttdp_item_news_small_video = 2131493546;
    public static final int ttdp_item_news_three_image = 2131493547;
    public static final int ttdp_item_news_video = 2131493548;
    public static final int ttdp_item_report_list = 2131493549;
    public static final int ttdp_item_search_word = 2131493550;
    public static final int ttdp_item_share_dialog = 2131493551;
    public static final int ttdp_item_video_card_ad = 2131493552;
    /**
     * ttdp_layer_bottom is 2131493553 and ttdp_layer_bottom_progress is 2131493554. The latter
     * name also exists in class drawable, at 2131231847.
     */
    public static final int ttdp_layer_bottom = 2131493553;
    public static final int ttdp_layer_bottom_progress = 2131493554;
    public static final int ttdp_layer_error = 2131493555;
    public static final int ttdp_layer_fullscreen_title = 2131493556;
    public static final int ttdp_layout_dmt_loading = 2131493557;
    /**
     * The seven ttdp_news_ entries span 2131493558 to 2131493564. ttdp_news_error_view and
     * ttdp_news_refresh_view here differ from the values that class id gives the same names.
     */
    public static final int ttdp_news_detail_like_layout = 2131493558;
    public static final int ttdp_news_error_view = 2131493559;
    public static final int ttdp_news_frag_one_tab = 2131493560;
    public static final int ttdp_news_frag_tabs = 2131493561;
    public static final int ttdp_news_loadmore_view = 2131493562;
    public static final int ttdp_news_refresh_view = 2131493563;
    public static final int ttdp_news_status_view = 2131493564;
    public static final int ttdp_push_view = 2131493565;
    public static final int ttdp_text_chain_item = 2131493566;
    public static final int ttdp_text_chain_view = 2131493567;
    public static final int ttdp_video_card_empty_item = 2131493568;
    public static final int ttdp_video_card_item = 2131493569;
    public static final int ttdp_video_card_item_footer = 2131493570;
    public static final int ttdp_video_card_item_header = 2131493571;
    public static final int ttdp_video_card_view = 2131493572;
    public static final int ttdp_video_single_card_news_view = 2131493573;
    public static final int ttdp_video_single_card_view = 2131493574;
    /**
     * The eleven ttdp_view_ entries take the last values, 2131493575 to 2131493585.
     * ttdp_view_toast precedes ttdp_view_toast_draw because it is a prefix of that name.
     */
    public static final int ttdp_view_draw_ad_comm_layout = 2131493575;
    public static final int ttdp_view_draw_guide = 2131493576;
    public static final int ttdp_view_draw_line_bar = 2131493577;
    public static final int ttdp_view_draw_seek = 2131493578;
    public static final int ttdp_view_error = 2131493579;
    public static final int ttdp_view_like_layout = 2131493580;
    public static final int ttdp_view_loadmore = 2131493581;
    public static final int ttdp_view_music_layout = 2131493582;
    public static final int ttdp_view_refresh = 2131493583;
    public static final int ttdp_view_toast = 2131493584;
    public static final int ttdp_view_toast_draw = 2131493585;
}
