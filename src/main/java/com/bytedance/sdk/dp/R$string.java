/*
 * Binds 69 names to int constants from 2131755848 through 2131755916 with no gaps: 2131755916 −
 * 2131755848 + 1 = 69. An entry's position equals its value minus 2131755848. For example,
 * ttdp_str_retry is 2131755906, which gives offset 58. Each field is a constant variable copied
 * into readers at compile time, so a readers' build reflects the values it was compiled against.
 */
package com.bytedance.sdk.dp;

/**
 * A package-private holder of static constants with no instance state. Its range starts well above
 * the end of class layout (2131493585), so no values collide.
 */
final class string {
    public static final int ttdp_back_tip = 2131755848;
    public static final int ttdp_complete = 2131755849;
    public static final int ttdp_dislike_index_dislike_hint = 2131755850;
    public static final int ttdp_dislike_index_dislike_text = 2131755851;
    public static final int ttdp_dislike_toast = 2131755852;
    public static final int ttdp_dislike_video = 2131755853;
    public static final int ttdp_draw_item_native_ad_click_retry_text = 2131755854;
    /**
     * The 16 ttdp_news_ entries run from 2131755855 to 2131755870. ttdp_news_error_toast_text here
     * (2131755856) is a different number from the field with the same name in class id.
     */
    public static final int ttdp_news_draw_video_text = 2131755855;
    public static final int ttdp_news_error_toast_text = 2131755856;
    public static final int ttdp_news_favor_cancel_text = 2131755857;
    public static final int ttdp_news_favor_success_text = 2131755858;
    public static final int ttdp_news_favor_text = 2131755859;
    public static final int ttdp_news_has_favor_text = 2131755860;
    public static final int ttdp_news_has_like_text = 2131755861;
    public static final int ttdp_news_like_text = 2131755862;
    public static final int ttdp_news_loading_text = 2131755863;
    public static final int ttdp_news_no_data = 2131755864;
    public static final int ttdp_news_no_network_tip = 2131755865;
    public static final int ttdp_news_no_update_toast_text = 2131755866;
    public static final int ttdp_news_share_text = 2131755867;
    public static final int ttdp_news_stick_text = 2131755868;
    public static final int ttdp_news_update_toast_text = 2131755869;
    public static final int ttdp_news_update_toast_text_for_recommendation = 2131755870;
    public static final int ttdp_no_more_data_tip = 2131755871;
    public static final int ttdp_open_live_from_micro_video_failed_hint = 2131755872;
    public static final int ttdp_privacy_desc = 2131755873;
    public static final int ttdp_red_first_tip = 2131755874;
    /**
     * The six ttdp_report_ entries occupy 2131755875 to 2131755880. original_correct_link_tip
     * precedes original_link_tip because 'c' sorts before 'l'.
     */
    public static final int ttdp_report_fail_tip = 2131755875;
    public static final int ttdp_report_item_select_tip = 2131755876;
    public static final int ttdp_report_no_network_tip = 2131755877;
    public static final int ttdp_report_original_correct_link_tip = 2131755878;
    public static final int ttdp_report_original_link_tip = 2131755879;
    public static final int ttdp_report_success_tip = 2131755880;
    public static final int ttdp_request_fail_tip = 2131755881;
    public static final int ttdp_search_related = 2131755882;
    /**
     * The 29 ttdp_str_ entries run from 2131755883 to 2131755911. ttdp_str_comment_count
     * (2131755887) precedes ttdp_str_comment_count2 (2131755888) because it is a prefix of that
     * name.
     */
    public static final int ttdp_str_author_page_error = 2131755883;
    public static final int ttdp_str_back = 2131755884;
    public static final int ttdp_str_cancel = 2131755885;
    public static final int ttdp_str_choose = 2131755886;
    public static final int ttdp_str_comment_count = 2131755887;
    public static final int ttdp_str_comment_count2 = 2131755888;
    public static final int ttdp_str_comment_tag1 = 2131755889;
    public static final int ttdp_str_comment_tag2 = 2131755890;
    public static final int ttdp_str_copy_success = 2131755891;
    public static final int ttdp_str_copylink = 2131755892;
    public static final int ttdp_str_draw_comment_error = 2131755893;
    public static final int ttdp_str_draw_guide = 2131755894;
    public static final int ttdp_str_draw_more = 2131755895;
    public static final int ttdp_str_draw_ringtone = 2131755896;
    public static final int ttdp_str_error_tip1 = 2131755897;
    public static final int ttdp_str_look_more = 2131755898;
    public static final int ttdp_str_network_error = 2131755899;
    public static final int ttdp_str_network_error_retry = 2131755900;
    public static final int ttdp_str_no_comment_tip = 2131755901;
    public static final int ttdp_str_no_network_tip = 2131755902;
    public static final int ttdp_str_no_wifi_tip = 2131755903;
    public static final int ttdp_str_privacy_setting = 2131755904;
    public static final int ttdp_str_report = 2131755905;
    public static final int ttdp_str_retry = 2131755906;
    public static final int ttdp_str_seek_net_tip = 2131755907;
    public static final int ttdp_str_settle = 2131755908;
    public static final int ttdp_str_share_tag1 = 2131755909;
    public static final int ttdp_str_video_error = 2131755910;
    public static final int ttdp_str_video_replay = 2131755911;
    public static final int ttdp_title_personalized_recommendation = 2131755912;
    public static final int ttdp_today_hot = 2131755913;
    public static final int ttdp_video_card_load_text = 2131755914;
    public static final int ttdp_video_card_refresh_text = 2131755915;
    /**
     * The last entry, at offset 2131755916 − 2131755848 = 68, is the 69th value, and it closes the
     * highest range among these tables.
     */
    public static final int ttdp_video_card_text = 2131755916;
}
