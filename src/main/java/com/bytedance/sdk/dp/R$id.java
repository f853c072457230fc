/*
 * Binds 299 names to int constants from 2131298225 through 2131298523 with no gaps: 2131298523 −
 * 2131298225 + 1 = 299. Names sharing a prefix sit on consecutive values, so each prefix occupies
 * one unbroken run. An entry's position is its value minus 2131298225. Every field is a constant
 * variable that the compiler copies into calling classes, so renumbering takes effect in those
 * classes only after they are recompiled. No value here falls inside the ranges of the other
 * tables in this package.
 */
package com.bytedance.sdk.dp;

/**
 * A package-private namespace of static constants with no instance data. It is the largest table
 * here, at 299 entries.
 */
final class id {
    /**
     * Names starting ttdp_author_ take the first three values, 2131298225 to 2131298227, at
     * offsets 0 to 2.
     */
    public static final int ttdp_author_browser = 2131298225;
    public static final int ttdp_author_close = 2131298226;
    public static final int ttdp_author_error_view = 2131298227;
    /**
     * Names starting ttdp_banner_ run from 2131298228 to 2131298234, which makes seven entries.
     * ttdp_banner_title (2131298232) precedes ttdp_banner_title_layout (2131298233) because it is
     * a prefix of that name.
     */
    public static final int ttdp_banner_content_container = 2131298228;
    public static final int ttdp_banner_cover = 2131298229;
    public static final int ttdp_banner_empty_view = 2131298230;
    public static final int ttdp_banner_layout = 2131298231;
    public static final int ttdp_banner_title = 2131298232;
    public static final int ttdp_banner_title_layout = 2131298233;
    public static final int ttdp_banner_up_text = 2131298234;
    /**
     * The three ttdp_browser_ entries occupy 2131298235 to 2131298237, immediately after the
     * banner run.
     */
    public static final int ttdp_browser_close = 2131298235;
    public static final int ttdp_browser_error_view = 2131298236;
    public static final int ttdp_browser_web = 2131298237;
    public static final int ttdp_btn_report_commit = 2131298238;
    public static final int ttdp_bubble_text = 2131298239;
    /**
     * ttdp_close here is 2131298240, which differs from the drawable-table field with the same
     * name (2131231813).
     */
    public static final int ttdp_close = 2131298240;
    public static final int ttdp_container = 2131298241;
    /**
     * Names starting ttdp_detail_text_ span 2131298242 to 2131298255, 14 entries. The three status
     * entries sit together at 2131298249 to 2131298251 because ttdp_detail_text_status is a prefix
     * of the other two.
     */
    public static final int ttdp_detail_text_ad1 = 2131298242;
    public static final int ttdp_detail_text_ad2 = 2131298243;
    public static final int ttdp_detail_text_close = 2131298244;
    public static final int ttdp_detail_text_container = 2131298245;
    public static final int ttdp_detail_text_related_view = 2131298246;
    public static final int ttdp_detail_text_scroller_layout = 2131298247;
    public static final int ttdp_detail_text_source = 2131298248;
    public static final int ttdp_detail_text_status = 2131298249;
    public static final int ttdp_detail_text_status_error = 2131298250;
    public static final int ttdp_detail_text_status_loading = 2131298251;
    public static final int ttdp_detail_text_title = 2131298252;
    public static final int ttdp_detail_text_web_comment = 2131298253;
    public static final int ttdp_detail_text_web_comment_error = 2131298254;
    public static final int ttdp_detail_text_web_news = 2131298255;
    /**
     * Names starting ttdp_detail_video_ span 2131298256 to 2131298275, 20 entries. The five
     * ad-prefixed names come first because "ad" sorts before "av" in ttdp_detail_video_avatar.
     */
    public static final int ttdp_detail_video_ad1 = 2131298256;
    public static final int ttdp_detail_video_ad2 = 2131298257;
    public static final int ttdp_detail_video_ad_back = 2131298258;
    public static final int ttdp_detail_video_ad_close_btn = 2131298259;
    public static final int ttdp_detail_video_ad_layout = 2131298260;
    public static final int ttdp_detail_video_ad_logo = 2131298261;
    public static final int ttdp_detail_video_ad_title = 2131298262;
    public static final int ttdp_detail_video_avatar = 2131298263;
    public static final int ttdp_detail_video_close = 2131298264;
    public static final int ttdp_detail_video_container = 2131298265;
    public static final int ttdp_detail_video_layout = 2131298266;
    public static final int ttdp_detail_video_look_more = 2131298267;
    public static final int ttdp_detail_video_name = 2131298268;
    public static final int ttdp_detail_video_player = 2131298269;
    public static final int ttdp_detail_video_ptime = 2131298270;
    public static final int ttdp_detail_video_related_view = 2131298271;
    public static final int ttdp_detail_video_scroller_layout = 2131298272;
    public static final int ttdp_detail_video_title = 2131298273;
    public static final int ttdp_detail_video_web_comment = 2131298274;
    public static final int ttdp_detail_video_web_comment_error = 2131298275;
    /**
     * The eight ttdp_dislike_ entries fill 2131298276 to 2131298283. Sorting places bottom_arrow
     * first and top_arrow last.
     */
    public static final int ttdp_dislike_bottom_arrow = 2131298276;
    public static final int ttdp_dislike_content_view = 2131298277;
    public static final int ttdp_dislike_main_layout = 2131298278;
    public static final int ttdp_dislike_no_dislike_description = 2131298279;
    public static final int ttdp_dislike_no_dislike_icon = 2131298280;
    public static final int ttdp_dislike_no_dislike_item = 2131298281;
    public static final int ttdp_dislike_no_dislike_text = 2131298282;
    public static final int ttdp_dislike_top_arrow = 2131298283;
    /**
     * ttdp_divider is 2131298284 here, while class color has a field with the same name at
     * 2131100376.
     */
    public static final int ttdp_divider = 2131298284;
    public static final int ttdp_dmt_loading_double_loading_view = 2131298285;
    public static final int ttdp_draw_close = 2131298286;
    /**
     * Names starting ttdp_draw_comment_ occupy 2131298287 to 2131298296, ten values.
     * ttdp_draw_close (2131298286) comes just before them because "cl" sorts before "co".
     */
    public static final int ttdp_draw_comment_close = 2131298287;
    public static final int ttdp_draw_comment_container = 2131298288;
    public static final int ttdp_draw_comment_container_layout = 2131298289;
    public static final int ttdp_draw_comment_error_view = 2131298290;
    public static final int ttdp_draw_comment_frame = 2131298291;
    public static final int ttdp_draw_comment_line = 2131298292;
    public static final int ttdp_draw_comment_out = 2131298293;
    public static final int ttdp_draw_comment_swipeback = 2131298294;
    public static final int ttdp_draw_comment_title = 2131298295;
    public static final int ttdp_draw_comment_web = 2131298296;
    public static final int ttdp_draw_copy_link = 2131298297;
    public static final int ttdp_draw_error_view = 2131298298;
    /**
     * The 16 ttdp_draw_item_ad_ entries run from 2131298299 to 2131298314. They precede
     * ttdp_draw_item_avatar (2131298315) because 'd' sorts before 'v' after "a".
     */
    public static final int ttdp_draw_item_ad_avatar = 2131298299;
    public static final int ttdp_draw_item_ad_comm_layout = 2131298300;
    public static final int ttdp_draw_item_ad_comment = 2131298301;
    public static final int ttdp_draw_item_ad_comment_icon = 2131298302;
    public static final int ttdp_draw_item_ad_control_layout = 2131298303;
    public static final int ttdp_draw_item_ad_frame = 2131298304;
    public static final int ttdp_draw_item_ad_interstitial = 2131298305;
    public static final int ttdp_draw_item_ad_l2 = 2131298306;
    public static final int ttdp_draw_item_ad_like = 2131298307;
    public static final int ttdp_draw_item_ad_like_button = 2131298308;
    public static final int ttdp_draw_item_ad_music_layout = 2131298309;
    public static final int ttdp_draw_item_ad_music_name = 2131298310;
    public static final int ttdp_draw_item_ad_music_name_layout = 2131298311;
    public static final int ttdp_draw_item_ad_player = 2131298312;
    public static final int ttdp_draw_item_ad_share = 2131298313;
    public static final int ttdp_draw_item_ad_share_icon = 2131298314;
    /**
     * The plain ttdp_draw_item_ entries run from 2131298315 to 2131298340, 26 values.
     * ttdp_draw_item_l11 (2131298322) precedes ttdp_draw_item_l2 (2131298323) because '1' sorts
     * before '2'.
     */
    public static final int ttdp_draw_item_avatar = 2131298315;
    public static final int ttdp_draw_item_comment = 2131298316;
    public static final int ttdp_draw_item_comment_icon = 2131298317;
    public static final int ttdp_draw_item_control_layout = 2131298318;
    public static final int ttdp_draw_item_cover = 2131298319;
    public static final int ttdp_draw_item_desc = 2131298320;
    public static final int ttdp_draw_item_error = 2131298321;
    public static final int ttdp_draw_item_l11 = 2131298322;
    public static final int ttdp_draw_item_l2 = 2131298323;
    public static final int ttdp_draw_item_like = 2131298324;
    public static final int ttdp_draw_item_like_anim_layout = 2131298325;
    public static final int ttdp_draw_item_like_button = 2131298326;
    public static final int ttdp_draw_item_line_bar = 2131298327;
    public static final int ttdp_draw_item_live_frame = 2131298328;
    public static final int ttdp_draw_item_music_layout = 2131298329;
    public static final int ttdp_draw_item_music_name = 2131298330;
    public static final int ttdp_draw_item_music_name_layout = 2131298331;
    public static final int ttdp_draw_item_name = 2131298332;
    public static final int ttdp_draw_item_play = 2131298333;
    public static final int ttdp_draw_item_player = 2131298334;
    public static final int ttdp_draw_item_ringtone = 2131298335;
    public static final int ttdp_draw_item_ringtone_icon = 2131298336;
    public static final int ttdp_draw_item_ringtone_title = 2131298337;
    public static final int ttdp_draw_item_seek_layout = 2131298338;
    public static final int ttdp_draw_item_share = 2131298339;
    public static final int ttdp_draw_item_share_icon = 2131298340;
    /**
     * The 17 ttdp_draw_item_video_ad_ entries occupy 2131298341 to 2131298357. They fall after
     * ttdp_draw_item_share_icon because 'v' sorts after 's'.
     */
    public static final int ttdp_draw_item_video_ad_big_card_layout = 2131298341;
    public static final int ttdp_draw_item_video_ad_btn = 2131298342;
    public static final int ttdp_draw_item_video_ad_btn_layout = 2131298343;
    public static final int ttdp_draw_item_video_ad_close = 2131298344;
    public static final int ttdp_draw_item_video_ad_content = 2131298345;
    public static final int ttdp_draw_item_video_ad_cover = 2131298346;
    public static final int ttdp_draw_item_video_ad_desc = 2131298347;
    public static final int ttdp_draw_item_video_ad_desc_tv = 2131298348;
    public static final int ttdp_draw_item_video_ad_icon = 2131298349;
    public static final int ttdp_draw_item_video_ad_logo = 2131298350;
    public static final int ttdp_draw_item_video_ad_over_layout = 2131298351;
    public static final int ttdp_draw_item_video_ad_play = 2131298352;
    public static final int ttdp_draw_item_video_ad_retry = 2131298353;
    public static final int ttdp_draw_item_video_ad_small_card_layout = 2131298354;
    public static final int ttdp_draw_item_video_ad_source = 2131298355;
    public static final int ttdp_draw_item_video_ad_source_layout = 2131298356;
    public static final int ttdp_draw_item_video_ad_title = 2131298357;
    public static final int ttdp_draw_linebar_line_below = 2131298358;
    public static final int ttdp_draw_linebar_line_up = 2131298359;
    /**
     * ttdp_draw_pager is 2131298360, at offset 2131298360 − 2131298225 = 135, so it is the 136th
     * entry.
     */
    public static final int ttdp_draw_pager = 2131298360;
    public static final int ttdp_draw_play_frame = 2131298361;
    /**
     * ttdp_draw_progress here is 2131298362, which is not the drawable-table value 2131231827 for
     * the same name.
     */
    public static final int ttdp_draw_progress = 2131298362;
    public static final int ttdp_draw_refresh = 2131298363;
    public static final int ttdp_draw_report_frame = 2131298364;
    /**
     * The five ttdp_draw_seekview_ entries run from 2131298365 to 2131298369. The seekbar and
     * seekcontainer names precede the three tip names.
     */
    public static final int ttdp_draw_seekview_seekbar = 2131298365;
    public static final int ttdp_draw_seekview_seekcontainer = 2131298366;
    public static final int ttdp_draw_seekview_tip_current = 2131298367;
    public static final int ttdp_draw_seekview_tip_layout = 2131298368;
    public static final int ttdp_draw_seekview_tip_total = 2131298369;
    public static final int ttdp_enter_live_icon = 2131298370;
    public static final int ttdp_error_btn = 2131298371;
    public static final int ttdp_error_tip = 2131298372;
    /**
     * Names starting ttdp_grid_ fill 2131298373 to 2131298388, 16 entries. ttdp_grid_recycler_view
     * sits at offset 2131298387 − 2131298225 = 162.
     */
    public static final int ttdp_grid_error_view = 2131298373;
    public static final int ttdp_grid_item_ad_frame = 2131298374;
    public static final int ttdp_grid_item_anchor_view = 2131298375;
    public static final int ttdp_grid_item_author = 2131298376;
    public static final int ttdp_grid_item_author_layout = 2131298377;
    public static final int ttdp_grid_item_avatar = 2131298378;
    public static final int ttdp_grid_item_close = 2131298379;
    public static final int ttdp_grid_item_cover = 2131298380;
    public static final int ttdp_grid_item_desc = 2131298381;
    public static final int ttdp_grid_item_layout = 2131298382;
    public static final int ttdp_grid_item_like = 2131298383;
    public static final int ttdp_grid_item_like_icon = 2131298384;
    public static final int ttdp_grid_layout = 2131298385;
    public static final int ttdp_grid_progress = 2131298386;
    public static final int ttdp_grid_recycler_view = 2131298387;
    public static final int ttdp_grid_refresh = 2131298388;
    public static final int ttdp_icon = 2131298389;
    public static final int ttdp_id_draw_video_music = 2131298390;
    public static final int ttdp_item_radio_btn = 2131298391;
    public static final int ttdp_iv_icon = 2131298392;
    /**
     * The layer entries form three runs back to back: seven ttdp_layer_bottom_ values
     * (2131298393–2131298399), four ttdp_layer_error_ values (2131298400–2131298403), and two
     * ttdp_layer_fullscreen_title_ values (2131298404–2131298405).
     */
    public static final int ttdp_layer_bottom_container = 2131298393;
    public static final int ttdp_layer_bottom_current = 2131298394;
    public static final int ttdp_layer_bottom_fullscreen = 2131298395;
    public static final int ttdp_layer_bottom_pg = 2131298396;
    public static final int ttdp_layer_bottom_play_btn = 2131298397;
    public static final int ttdp_layer_bottom_seekbar = 2131298398;
    public static final int ttdp_layer_bottom_total = 2131298399;
    public static final int ttdp_layer_error_error = 2131298400;
    public static final int ttdp_layer_error_replay_btn = 2131298401;
    public static final int ttdp_layer_error_replay_layout = 2131298402;
    public static final int ttdp_layer_error_replay_tip = 2131298403;
    public static final int ttdp_layer_fullscreen_title_back = 2131298404;
    public static final int ttdp_layer_fullscreen_title_title = 2131298405;
    /**
     * ttdp_layout_report_commit (2131298406) and ttdp_btn_report_commit (2131298238) are distinct
     * names with distinct values, and the two are far apart because the prefix decides the
     * position.
     */
    public static final int ttdp_layout_report_commit = 2131298406;
    public static final int ttdp_like_btn_icon = 2131298407;
    public static final int ttdp_like_btn_line = 2131298408;
    /**
     * The ten ttdp_live_ entries occupy 2131298409 to 2131298418.
     */
    public static final int ttdp_live_card_item_ad_card = 2131298409;
    public static final int ttdp_live_card_item_frame = 2131298410;
    public static final int ttdp_live_card_refresh_layout = 2131298411;
    public static final int ttdp_live_card_rv = 2131298412;
    public static final int ttdp_live_error_toast_layout = 2131298413;
    public static final int ttdp_live_error_toast_text = 2131298414;
    public static final int ttdp_live_error_view = 2131298415;
    public static final int ttdp_live_follow_list_frame = 2131298416;
    public static final int ttdp_live_loading_layout = 2131298417;
    public static final int ttdp_live_loading_view = 2131298418;
    public static final int ttdp_ll_channel = 2131298419;
    public static final int ttdp_ll_report_original_link = 2131298420;
    public static final int ttdp_loading_view = 2131298421;
    /**
     * Names starting ttdp_news_ form the longest run, 41 values from 2131298422 to 2131298462.
     * ttdp_news_rv sits at offset 2131298450 − 2131298225 = 225.
     */
    public static final int ttdp_news_big_image = 2131298422;
    public static final int ttdp_news_bottom_divide_line = 2131298423;
    public static final int ttdp_news_bottom_layout = 2131298424;
    public static final int ttdp_news_comment_count = 2131298425;
    public static final int ttdp_news_comment_scroll_layout = 2131298426;
    public static final int ttdp_news_comment_text = 2131298427;
    public static final int ttdp_news_detail_close = 2131298428;
    public static final int ttdp_news_detail_frame = 2131298429;
    public static final int ttdp_news_detail_like_img = 2131298430;
    public static final int ttdp_news_detail_like_text = 2131298431;
    public static final int ttdp_news_detail_status_view = 2131298432;
    public static final int ttdp_news_error_iv = 2131298433;
    public static final int ttdp_news_error_layout = 2131298434;
    /**
     * ttdp_news_error_toast_text here is 2131298436. Class string has a field with the same name
     * at 2131755856, so the two are not interchangeable.
     */
    public static final int ttdp_news_error_toast_layout = 2131298435;
    public static final int ttdp_news_error_toast_text = 2131298436;
    public static final int ttdp_news_error_tv = 2131298437;
    /**
     * ttdp_news_error_view and, further down, ttdp_news_refresh_view also appear in class layout
     * with other numbers (2131493559 and 2131493563).
     */
    public static final int ttdp_news_error_view = 2131298438;
    public static final int ttdp_news_full_ad_button_text = 2131298439;
    public static final int ttdp_news_item_ad_frame = 2131298440;
    public static final int ttdp_news_item_ad_frame_mix = 2131298441;
    public static final int ttdp_news_item_dislike = 2131298442;
    public static final int ttdp_news_item_view_layout = 2131298443;
    public static final int ttdp_news_ll_source = 2131298444;
    public static final int ttdp_news_ll_three_img = 2131298445;
    public static final int ttdp_news_loading_view = 2131298446;
    public static final int ttdp_news_refresh_layout = 2131298447;
    public static final int ttdp_news_refresh_view = 2131298448;
    public static final int ttdp_news_related_item_ad_frame = 2131298449;
    public static final int ttdp_news_rv = 2131298450;
    public static final int ttdp_news_small_image = 2131298451;
    public static final int ttdp_news_source = 2131298452;
    public static final int ttdp_news_stick = 2131298453;
    public static final int ttdp_news_tab_channel = 2131298454;
    public static final int ttdp_news_three_image1 = 2131298455;
    public static final int ttdp_news_three_image2 = 2131298456;
    public static final int ttdp_news_three_image3 = 2131298457;
    public static final int ttdp_news_title = 2131298458;
    public static final int ttdp_news_tv_video_duration = 2131298459;
    public static final int ttdp_news_video_image = 2131298460;
    public static final int ttdp_news_video_layout = 2131298461;
    public static final int ttdp_news_vp_content = 2131298462;
    /**
     * The four ttdp_push_ entries run from 2131298463 to 2131298466.
     */
    public static final int ttdp_push_cover = 2131298463;
    public static final int ttdp_push_layout = 2131298464;
    public static final int ttdp_push_title = 2131298465;
    public static final int ttdp_push_watch_text = 2131298466;
    public static final int ttdp_rbottom_progress = 2131298467;
    public static final int ttdp_recycler_view = 2131298468;
    /**
     * The seven ttdp_report_ entries run from 2131298469 to 2131298475. ttdp_report_original_link
     * (2131298473) comes just before ttdp_report_original_link_layout (2131298474).
     */
    public static final int ttdp_report_complain_des = 2131298469;
    public static final int ttdp_report_des_count = 2131298470;
    public static final int ttdp_report_limit_sum = 2131298471;
    public static final int ttdp_report_list = 2131298472;
    public static final int ttdp_report_original_link = 2131298473;
    public static final int ttdp_report_original_link_layout = 2131298474;
    public static final int ttdp_report_scroll_container = 2131298475;
    public static final int ttdp_rheader_container = 2131298476;
    public static final int ttdp_rheader_image = 2131298477;
    public static final int ttdp_rheader_second = 2131298478;
    /**
     * The five ttdp_search_ entries occupy 2131298479 to 2131298483, and ttdp_search_word precedes
     * ttdp_search_words.
     */
    public static final int ttdp_search_layout = 2131298479;
    public static final int ttdp_search_recycler_view = 2131298480;
    public static final int ttdp_search_title = 2131298481;
    public static final int ttdp_search_word = 2131298482;
    public static final int ttdp_search_words = 2131298483;
    public static final int ttdp_share_layout_cancel1 = 2131298484;
    public static final int ttdp_share_layout_cancel2 = 2131298485;
    public static final int ttdp_switch_personalized_recommendation = 2131298486;
    public static final int ttdp_text_chain_item_count = 2131298487;
    public static final int ttdp_text_chain_item_text = 2131298488;
    public static final int ttdp_title = 2131298489;
    public static final int ttdp_toast_tip = 2131298490;
    public static final int ttdp_top_left_container = 2131298491;
    /**
     * The five ttdp_tv_ entries run from 2131298492 to 2131298496. ttdp_tv_title precedes
     * ttdp_tv_title_personalized_recommendation because it is a prefix of that name.
     */
    public static final int ttdp_tv_cancel = 2131298492;
    public static final int ttdp_tv_desc = 2131298493;
    public static final int ttdp_tv_settle = 2131298494;
    public static final int ttdp_tv_title = 2131298495;
    public static final int ttdp_tv_title_personalized_recommendation = 2131298496;
    /**
     * The ten ttdp_video_card_ entries (2131298497–2131298506) come before the eleven
     * ttdp_video_single_card_ entries (2131298507–2131298517) because 'c' sorts before 's'.
     */
    public static final int ttdp_video_card_dislike = 2131298497;
    public static final int ttdp_video_card_footer_load_view = 2131298498;
    public static final int ttdp_video_card_footer_text = 2131298499;
    public static final int ttdp_video_card_item_ad_frame = 2131298500;
    public static final int ttdp_video_card_item_iv = 2131298501;
    public static final int ttdp_video_card_item_tv = 2131298502;
    public static final int ttdp_video_card_layout = 2131298503;
    public static final int ttdp_video_card_rv = 2131298504;
    public static final int ttdp_video_card_title_layout = 2131298505;
    public static final int ttdp_video_card_title_tv = 2131298506;
    public static final int ttdp_video_single_card_content_container = 2131298507;
    public static final int ttdp_video_single_card_empty_view = 2131298508;
    public static final int ttdp_video_single_card_iv = 2131298509;
    public static final int ttdp_video_single_card_news_cover = 2131298510;
    public static final int ttdp_video_single_card_news_duration = 2131298511;
    public static final int ttdp_video_single_card_news_other = 2131298512;
    public static final int ttdp_video_single_card_news_play = 2131298513;
    public static final int ttdp_video_single_card_news_title = 2131298514;
    public static final int ttdp_video_single_card_play = 2131298515;
    public static final int ttdp_video_single_card_tv = 2131298516;
    public static final int ttdp_video_single_card_tv_bg = 2131298517;
    public static final int ttdp_view_draw_guide_hand = 2131298518;
    public static final int ttdp_view_flipper = 2131298519;
    public static final int ttdp_view_music_layout_box = 2131298520;
    public static final int ttdp_view_music_layout_icon = 2131298521;
    public static final int ttdp_view_music_layout_note = 2131298522;
    /**
     * The final entry, at offset 2131298523 − 2131298225 = 298, is the 299th and last value in
     * this table.
     */
    public static final int ttdp_word_layout = 2131298523;
}
