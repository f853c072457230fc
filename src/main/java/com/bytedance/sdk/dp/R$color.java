/*
 * Binds 46 names to int constants running from 2131100368 through 2131100413 with no gaps:
 * 2131100413 − 2131100368 + 1 = 46. Each field is static final with a literal initializer, so each
 * is a constant variable that the Java compiler copies into any class reading it. A class compiled
 * against these numbers keeps them until that class is recompiled too. The class is
 * package-private, so only code in com.bytedance.sdk.dp can name these fields directly.
 */
package com.bytedance.sdk.dp;

/**
 * Carries no instance state and works only as a namespace for its fields. Because the fields are
 * constant variables, they can serve as case labels in a switch.
 */
final class color {
    public static final int ttdp_background_switch_off = 2131100368;
    public static final int ttdp_background_switch_on = 2131100369;
    public static final int ttdp_banner_up_text_color = 2131100370;
    public static final int ttdp_black_color = 2131100371;
    /**
     * Names repeat across tables while values do not. ttdp_dislike_dialog_bg is 2131100372 here
     * but 2131231819 in class drawable, so a value read from one table cannot stand in for the
     * same name in another.
     */
    public static final int ttdp_dislike_dialog_bg = 2131100372;
    public static final int ttdp_dislike_divider_color = 2131100373;
    public static final int ttdp_dislike_index_dislike_color = 2131100374;
    public static final int ttdp_dislike_index_dislike_des_color = 2131100375;
    /**
     * ttdp_divider is 2131100376 here and 2131298284 in class id, which is another name that two
     * tables share with different numbers.
     */
    public static final int ttdp_divider = 2131100376;
    public static final int ttdp_divider_privacy_dialog = 2131100377;
    public static final int ttdp_draw_author_activity_bg = 2131100378;
    public static final int ttdp_draw_comment_error_btn_color = 2131100379;
    public static final int ttdp_edittext_hint_color = 2131100380;
    public static final int ttdp_feed_grid_card_background_color = 2131100381;
    /**
     * The two numbered loading entries sit on adjacent values, 2131100382 and 2131100383, so their
     * order matches the numeric suffix.
     */
    public static final int ttdp_loading_color1 = 2131100382;
    public static final int ttdp_loading_color2 = 2131100383;
    public static final int ttdp_native_ad_click_area_bg_color = 2131100384;
    public static final int ttdp_news_default_color = 2131100385;
    public static final int ttdp_news_detail_like_divide_line_color = 2131100386;
    public static final int ttdp_news_error_toast_bg_color = 2131100387;
    public static final int ttdp_news_error_toast_text_color = 2131100388;
    public static final int ttdp_news_item_divider_color = 2131100389;
    public static final int ttdp_news_no_network_tip_color = 2131100390;
    public static final int ttdp_news_source_text_color = 2131100391;
    public static final int ttdp_news_stick_text_color = 2131100392;
    public static final int ttdp_news_tab_divider_color = 2131100393;
    public static final int ttdp_news_tab_indicator_color = 2131100394;
    public static final int ttdp_news_tab_text_color = 2131100395;
    public static final int ttdp_news_title_text_color = 2131100396;
    public static final int ttdp_news_update_toast_bg_color = 2131100397;
    public static final int ttdp_news_video_duration_bg_color = 2131100398;
    public static final int ttdp_privacy_setting_title_color = 2131100399;
    /**
     * The disabled entry precedes the enabled entry (2131100400 before 2131100401) because 'd'
     * sorts before 'e'. Names are ordered character by character, not by meaning.
     */
    public static final int ttdp_report_btn_background_disabled = 2131100400;
    public static final int ttdp_report_btn_background_enabled = 2131100401;
    public static final int ttdp_report_et_limit_text_color = 2131100402;
    public static final int ttdp_report_split_line_color = 2131100403;
    public static final int ttdp_report_text_color = 2131100404;
    public static final int ttdp_report_title_text_color = 2131100405;
    public static final int ttdp_text_color_privacy_btn = 2131100406;
    public static final int ttdp_text_color_privacy_dialog = 2131100407;
    public static final int ttdp_transparent_color = 2131100408;
    public static final int ttdp_video_card_item_bg_color = 2131100409;
    public static final int ttdp_video_card_load_anim_color = 2131100410;
    public static final int ttdp_video_card_load_text_color = 2131100411;
    public static final int ttdp_webview_error_text_color = 2131100412;
    /**
     * The last value is 2131100413, and class drawable starts at 2131231800, so the two ranges do
     * not overlap.
     */
    public static final int ttdp_white_color = 2131100413;
}
