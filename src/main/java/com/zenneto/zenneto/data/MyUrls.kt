/*
 * Builds service addresses and client labels. The API host comes from a system property with a
 * built-in fallback. The global mobile URL fills a template with the device's language-country
 * tag, the UI language is reduced to one of three codes, and the version label comes from package
 * info.
 */
package com.zenneto.zenneto.data

import android.content.Context
import java.util.Locale

object MyUrls {


    val APIMyACHost : String
        get() {
            // The fallback host is returned whenever the property is not set.
            return System.getProperty("zenneto.api.host", "https://api.service.example/")
        }

    const val DEFAULT_PHONE_ASSISTANCE = "+54 11 0000 0000"
    const val PLATFORM_NAME = "android"
    const val PLATFORM_NAME_WHATSAPP = "whatsapp"
    const val PLATFORM_ID = 4

    //region GLOBAL MOBILE
    fun getUrlForGlobalMobile(ctx: Context): String {
        var language = getIdiomaPais(ctx)
        var result = "HOST/LANGUAGE/00000000-0000-0000-0000-000000000000/1.0/"

        result = result.replace("HOST", "https://mobile.service.example")
        result = result.replace("LANGUAGE", if (language.isEmpty()) "en-AR" else language)

        return result
    }
    //endregion



    @JvmStatic
    fun getLanguage(): String {
            // Any language other than Spanish or Portuguese maps to "en", so a French device gets
            // "en".
            return if (Locale.getDefault().language.equals("es", true)) {
                "es"
            }
            else  if (Locale.getDefault().language.equals("pt", true)) {
                "pt"
            } else {
                "en"
            }
        }

    /**
     * Joins the first configured locale's language and country, for example "pt" and "BR" give
     * "pt-BR"; any exception yields "es-AR".
     */
    private fun getIdiomaPais(context: Context): String {
        try {
            return "" +
                context.getResources().getConfiguration().getLocales().get(0).language + "-" +
                context.getResources().getConfiguration().getLocales().get(0).country;
        } catch(ex: Exception) {
            return "es-AR";
        }
    }

        @JvmStatic
    fun getAppVersionLabel(ctx: Context): String {
        var versionCode: String? = null

        try {
            versionCode = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
        } catch (e: Exception) {
        }

        // Stays null when the package lookup throws or when versionName is null, and both cases
        // become "0.00".
        if (versionCode == null) {
            versionCode = "0.00"
        }
        // The format appends an empty string, so the result is the version text itself.
        return String.format("%s%s", versionCode, "")
    }


}
