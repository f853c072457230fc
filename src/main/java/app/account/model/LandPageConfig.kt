/*
 * Holds landing-page settings read from JSON by Gson: three page strings, a percent kept as text,
 * a style, an on/off flag and a button size.
 */
package app.account.model

import com.google.gson.annotations.SerializedName as oO00oOo0

class LandPageConfig {
    @oO00oOo0("land_page")
    var landPage : String? = null

    @oO00oOo0("land_page_before")
    var landPageBefore : String? = null

    @oO00oOo0("land_page_after")
    var landPageAfter : String? = null

    @oO00oOo0("per")
    var percent : String? = null

    @oO00oOo0("style")
    var style : String = ""

    @oO00oOo0("switch_on") // 是否打开
    var switchOn = 1

    @oO00oOo0("btn_size")
    var btnSize = 100

    /**
     * Copies every field into a fresh instance, so later changes to the copy leave this one
     * untouched.
     */
    fun copy() : LandPageConfig {
        val result = LandPageConfig()
        result.style = style
        result.btnSize = btnSize
        result.landPageAfter = landPageAfter
        result.landPage = landPage
        result.landPageBefore = landPageBefore
        result.switchOn = switchOn
        result.percent = percent
        return result
    }
}
