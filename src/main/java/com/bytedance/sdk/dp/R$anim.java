/*
 * Binds seven names to compile-time int constants, 2130772063 through 2130772069, one value per
 * name with no gaps, listed in the character order of the names.
 */
package com.bytedance.sdk.dp;

final class anim {
    public static final int ttdp_anim_comment_in = 2130772063;
    public static final int ttdp_anim_comment_out = 2130772064;
    public static final int ttdp_anim_no_anim = 2130772065;
    public static final int ttdp_anim_right_in = 2130772066;
    public static final int ttdp_anim_right_out = 2130772067;
    public static final int ttdp_text_chain_in = 2130772068;
    public static final int ttdp_text_chain_out = 2130772069;
}
