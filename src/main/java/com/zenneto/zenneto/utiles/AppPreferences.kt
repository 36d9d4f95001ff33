/*
 * Stores app state in one private SharedPreferences file, PREFERENCIAS: auth tokens, the home
 * response as Gson JSON, remote configs, the customer id and assorted flags. The update methods
 * read the home response with getSavedHome, change one part of it and write it back with saveHome,
 * which also tags Crashlytics reports. Writes use apply(), so the in-memory values change at once
 * and the disk write happens later. Getters fall back to defaults instead of failing.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.location.Location
import android.util.ArrayMap
import com.zenneto.zenneto.api.model.Coverage
import com.zenneto.zenneto.api.model.ObtenerHomeResponse
import com.zenneto.zenneto.miassistcard.clienteunico.Customer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

object AppPreferences {

    /**
     * Used by saveHome and saveIdCu to tag crash reports with the home JSON and the customer id.
     */
    private val logger = FirebaseCrashlytics.getInstance()

    /**
     * Every method here opens this same file by name, so all keys share one store.
     */
    private fun getPreferences(context: Context) = context.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)

    /**
     * Returns the empty string when the context is null or the key is unset.
     */
    private fun getAuthorization(context: Context?): String = context?.let { getPreferences(it).getString("Authorization", "") ?: "" } ?: ""

    private fun getRefreshToken(context: Context?): String = context?.let { getPreferences(it).getString("x-refresh-token", "") ?: "" } ?: ""

    /**
     * A missing entry reads as the empty string, which Gson parses to null, so the result falls
     * back to an empty map, as it also does for a null context.
     */
    fun getRemoteConfigs(context: Context?): HashMap<*, *> {
        return if (context != null) {
            val json = context.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
                .getString("currentRemoteConfigs", "")

            val gson = Gson()
            gson.fromJson(json, HashMap::class.java) ?: HashMap<String, Any>()
        } else {
            HashMap<String, Any>()
        }
    }

    fun saveRemoteConfigs(ctx: Context, configs: HashMap<*, *>?) {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        val gson = Gson()
        // A null map is stored as the text null, which getRemoteConfigs reads back as an empty
        // map.
        val json = gson.toJson(configs)
        editor.putString("currentRemoteConfigs", json)
        editor.apply()
    }

    /**
     * Returns 0 when the id is unset or the context is null.
     */
    fun getCurrentIdCu(context: Context?): Int {
        return context?.let {
            val preferences = context.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
            preferences?.getInt("currentIDCU", 0)
        } ?: 0
    }

    /**
     * A null context throws inside the try and yields null, as does unparsable JSON; an empty
     * entry also parses to null.
     */
    fun getSavedHome(context: Context?): ObtenerHomeResponse? {
        return try {
            val preferences = context!!.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
            val gson = Gson()
            gson.fromJson(preferences.getString("currentGetHome", ""), ObtenerHomeResponse::class.java)
        } catch (error: Exception) {
            null
        }
    }

    /**
     * Both keys are always present, with empty values when they are unset.
     */
    fun getAuthHeaders(context: Context?): MutableMap<String, String> {
        val headers = ArrayMap<String, String>()
        headers.put("Authorization", getAuthorization(context))
        headers.put("x-refresh-token", getRefreshToken(context))
        return headers
    }

    /**
     * The permission name itself is the key, and it reads true until savePermission stores false
     * for it.
     */
    fun hasPermission(ctx: Context, permission: String): Boolean {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        return preferences.getBoolean(permission, true)
    }

    fun savePermission(ctx: Context, permission: String, status: Boolean) {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean(permission, status)
        editor.apply()
    }

    /**
     * Reads true until setFirstOpen stores false.
     */
    fun isFirstOpen(ctx: Context): Boolean {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        return preferences.getBoolean("firstOpen", true)
    }

    fun setFirstOpen(ctx: Context, firstOpen: Boolean) {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("firstOpen", firstOpen)
        editor.apply()
    }

    /**
     * A null location stores "0" for both coordinates.
     */
    fun saveLocation(ctx: Context, location: Location?) {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        if (location != null) {
            editor.putString("currentLocationLatitud", location.latitude.toString())
            editor.putString("currentLocationLongitud", location.longitude.toString())
        }
        else {
            editor.putString("currentLocationLatitud", "0")
            editor.putString("currentLocationLongitud", "0")
        }
        editor.apply()
    }

    /**
     * Returns the empty string when no token is stored.
     */
    fun getPushToken(ctx: Context): String? {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        return preferences.getString("currentTokenPush", "")
    }

    /**
     * A null token removes the key, so getPushToken then returns the empty string.
     */
    fun savePushToken(ctx: Context, token: String?) {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("currentTokenPush", token)
        editor.apply()
    }

    /**
     * Returns false until markAppReviewed sets it; nothing in this object clears it.
     */
    fun hasReviewedApp(ctx: Context): Boolean {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        return preferences.getBoolean("didReviewApp", false)
    }

    fun markAppReviewed(ctx: Context) {
        val preferences = ctx.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("didReviewApp", true)
        editor.apply()
    }

    /**
     * Both tokens go into one editor so they are applied together; a null context writes nothing.
     */
    fun saveTokens(context: Context?, authorization: String, refreshToken: String) {
        if (context != null) {
            val preferences = getPreferences(context)
            val editor = preferences.edit()
            editor.putString("Authorization", authorization)
            editor.putString("x-refresh-token", refreshToken)
            editor.apply()
        }
    }

    /**
     * Returns null when nothing is cached, and returns the response unchanged and unsaved when it
     * lacks a responseEntity.
     */
    fun clearTurnTokens(context: Context?): ObtenerHomeResponse? {

        //Get home saved data response
        val homeResponse = context?.let { this.getSavedHome(it) }

        //Verify that we have a response
        if (homeResponse?.responseEntity != null) {

            homeResponse.responseEntity!!.customersCurrentTurnTokens = null

            //Save the updated response
            saveHome(context, homeResponse)
        }

        return homeResponse
    }

    /**
     * A null response is stored as the text null, which getSavedHome reads back as null. The
     * Crashlytics user id comes from the stored customer id, which is 0 if unset.
     */
    fun saveHome(context: Context?, response: ObtenerHomeResponse?) {
        if (context != null) {
            val preferences = context.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            val gson = Gson()
            val json = gson.toJson(response)
            editor.putString("currentGetHome", json)
            editor.apply()

            logger.setCustomKey("JSON GET HOME", json)
            logger.setUserId(getCurrentIdCu(context).toString())
        }
    }

    /**
     * Sets the Crashlytics user id together with the stored value, so both agree.
     */
    fun saveIdCu(context: Context?, idCu: Int) {
        if (context != null) {
            val preferences = context.getSharedPreferences("PREFERENCIAS", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putInt("currentIDCU", idCu)
            editor.apply()

            logger.setUserId(idCu.toString())
        }
    }

    /**
     * Writes only when the cached response has a customer; otherwise it returns the response
     * unsaved, or null when nothing is cached.
     */
    fun updateCoverage(context: Context?, coverage: Coverage?): ObtenerHomeResponse? {

        //Retrieve home response saved on preferences
        val homeResponse = context?.let { this.getSavedHome(it) }

        //Check that we have a response
        if (homeResponse?.responseEntity?.customer != null) {

            //Update the coverage on home response
            homeResponse?.responseEntity!!.coverage = coverage

            //Update the saved home data response
            this.saveHome(context, homeResponse)
        }

        return homeResponse
    }

    /**
     * Copies eleven profile fields onto the cached customer rather than replacing it, so any field
     * not listed keeps its cached value. Runs only when a cached customer exists.
     */
    fun updateCustomer(context: Context?, oneCustomer: Customer): ObtenerHomeResponse? {

        //Retrieve home response saved on preferences
        val homeResponse = context?.let { this.getSavedHome(it) }

        //Check that we have a response
        if (homeResponse?.responseEntity?.customer != null) {

            //Copy the updated field
            val customerWithData = homeResponse!!.responseEntity!!.customer!!

            customerWithData.id = oneCustomer.id
            customerWithData.name = oneCustomer.name
            customerWithData.surname = oneCustomer.surname
            customerWithData.socialName = oneCustomer.socialName
            customerWithData.socialSurname = oneCustomer.socialSurname
            customerWithData.hasSocialName = oneCustomer.hasSocialName
            customerWithData.email = oneCustomer.email
            // Read through getBirthDate() rather than as a property, unlike the other fields.
            customerWithData.birthDate = oneCustomer.getBirthDate()
            customerWithData.gender = oneCustomer.gender
            customerWithData.phoneCountryCode = oneCustomer.phoneCountryCode
            customerWithData.phoneNumber = oneCustomer.phoneNumber
            // Set to true whatever oneCustomer holds.
            customerWithData.emailConfirmed = true

            //Update the customer on the response object
            homeResponse!!.responseEntity!!.customer = customerWithData

            //Set the editing enabled always to false
            homeResponse!!.responseEntity!!.enableEmailEditing = false

            //Update the saved home data response
            this.saveHome(context, homeResponse)
        }

        return homeResponse
    }
}
