/*
 * Describes a serializable country record and, in its companion, a process-wide country list that
 * is loaded once through MyACApiClient and then reused. On the first load, each entry gets a
 * normalized search description, and the list is sorted by it. Every lookup that takes a listener
 * goes through getAllCountriesAsync, so it answers only after that load finishes, or at once when
 * the list is already cached. The synchronous findCountry reads only the cache and returns null
 * until a load has succeeded.
 */
package com.zenneto.zenneto.data

import android.content.Context
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.utiles.EmailValidator
import java.io.Serializable
import java.util.Locale

class ACCountry : Serializable {

    var Code = 0
    var Description_en: String? = null
    var Description_pt: String? = null
    var Description_es: String? = null
    var Region: String? = null
    var Iso2Code = ""
    var Iso3Code = ""
    var CurrentUICulture : String? = null

    var Description_UI : String? = "Default";
    var Description_Search : String? = null
    var UrlImage: String? = null
    var PhoneCode = 0
    var TollFreeNumber: String? = null
    var LanguageCode: String? = null



    /**
     * Falls back to an empty string when Description_UI is null.
     */
    override fun toString(): String {
        return Description_UI ?: ""
    }

    companion object {

        const val COUNTRY_ARGENTINA = 540
        const val COUNTRY_CUBA = 530

        // Cached list, loaded once and kept sorted by the normalized description
        private var allCountries: List<ACCountry>? = null
        /**
         * Delivers the cached list, or loads it first; if the loader hands back null, the cache
         * stays null, the listener gets null, and the next call tries the load again.
         */
        fun getAllCountriesAsync(context: Context?, listener: (List<ACCountry>?)->Unit)
        {
            if (allCountries == null) {
                // A non-null context is needed only while nothing is cached; once the list is
                // stored, context is never read.
                MyACApiClient.loadCountries(context!!) { countries ->
                    allCountries = countries
                    allCountries?.forEach {
                        it.Description_Search = EmailValidator.normalize(it.Description_UI)
                    }
                    // sortedBy places entries whose Description_Search is null ahead of the
                    // others.
                    allCountries = allCountries?.sortedBy { it.Description_Search };
                    listener(allCountries)
                }
            } else {
                listener(allCountries)
            }

        }

        /**
         * Never triggers a load, so it returns null if no call has yet filled the cache.
         */
        fun findCountry(code: Int): ACCountry? {
            return allCountries?.firstOrNull { it.Code == code }
        }

        fun findCountry(context: Context?, iso3Code: String?, listener:(ACCountry?)->Unit) {
            getAllCountriesAsync(context) { countries ->
                listener(countries?.firstOrNull { it.Iso2Code.equals(iso3Code, true) } )
            }
        }

        fun findCountry(context: Context?, code: Int, listener:(ACCountry?)->Unit) {
            getAllCountriesAsync(context) { countries ->
                listener(countries?.firstOrNull { it.Code == code } )
            }
        }

        /**
         * Several countries can share a phone code, so this returns every match, an empty list
         * when none match, and null only when the list could not be loaded.
         */
        fun findCountrysByPhoneCode(context: Context?, code: Int, listener:(List<ACCountry>?)->Unit) {
            getAllCountriesAsync(context) { countries ->
                if (countries!= null) {
                    val list : MutableList<ACCountry> = mutableListOf()
                    countries.forEach() {
                        if (it.PhoneCode == code) list.add(it)
                    }
                    listener(list)
                } else {
                    listener(null)
                }
            }
        }

        /**
         * Matches the whole UI description ignoring case (for example "argentina" finds
         * "Argentina"), not a substring; an empty list means no match.
         */
        fun findCountrysByDescription(context: Context?, description: String, listener:(List<ACCountry>?)->Unit) {
            getAllCountriesAsync(context) { countries ->
                if (countries!= null) {
                    val list : MutableList<ACCountry> = mutableListOf()
                    countries.forEach {
                        if (it.Description_UI?.lowercase() == description.lowercase())
                            list.add(it)
                    }
                    listener(list)
                } else {
                    listener(null)
                }
            }
        }

        fun findCountriesAsync(context: Context?, input: String, listener:(List<ACCountry>?)->Unit) {
            val list : MutableList<ACCountry> = mutableListOf()
            getAllCountriesAsync(context) { countries ->
                if (countries == null) {
                    listener(null)
                    return@getAllCountriesAsync
                }
                countries.forEach {
                    // Case-insensitive substring search in the default locale: "arg" matches
                    // "Argentina", and an empty input matches every country.
                    val descriptionLower = it.Description_UI!!.lowercase(Locale.getDefault())
                    val inputLower = input.lowercase(Locale.getDefault())
                    if (descriptionLower.contains(inputLower))
                        list.add(it)
                }
                listener(list)
            }
        }

    }


}
