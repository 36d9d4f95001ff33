/*
 * Holds a settings response made of a message, a status flag and an optional body. The body's
 * Cobranding section carries codes, colors, a logo URL, a font style and a list of menu options.
 * The property names are written in the same form as the payload keys.
 */
package com.zenneto.zenneto.data.json

class GetSettingsJson {
    var message : String? = null
    var status : Boolean = false

    class GetSettingsBody {
        var Cobranding: Cobranding? = null
    }

    var body: GetSettingsBody? = null

    class Cobranding {
        var Code: String? = null
        var FontColor: String? = null
        var LogoUrl: String? = null
        var FontStyle: String? = null
        var BackgroundMenuColor: String? = null
        var BranchCode: String? = null
        var TopBarColor: String? = null
        var RateCode: String? = null
        var AgencyCode: String? = null
        var MobileApplicationCode: String? = null
        /**
         * Starts as an empty array rather than null, so a newly built object can be iterated
         * without a null check.
         */
        var CobrandingMenuOptions: Array<CobrandingMenuOptions> = emptyArray()
    }

    class CobrandingMenuOptions {
        var CobrandingCode: String? = null
        var Position: Int = 0
        var Text_EN: String? = null
        var Text_ES: String? = null
        var Text_PT: String? = null
        var Url: String? = null
    }
}
