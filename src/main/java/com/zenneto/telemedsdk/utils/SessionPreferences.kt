/*
 * Stores SDK session data in the private SharedPreferences file PREFERENCES: a turn token, a
 * temporary-session flag, a business user and questions. The user and the questions are stored as
 * Gson JSON. Every write uses apply, so later reads see the change at once while the disk write
 * happens in the background.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.ResponseTurnQuestionB2BEntity
import com.google.gson.Gson

class SessionPreferences{

    companion object {
        private const val TELEMED_TOKEN = "TurnToken"
        private const val TEMPORAL_SESSION = "TemporalSesion"
        private const val BUSINESS_USER = "BusinessUser"
        private const val QUESTIONS = "QUESTIONS"
    }

    fun getTurnToken(ctx: Context): String {
        // Returns an empty string when no token is stored.
        return ctx.getSharedPreferences("PREFERENCES", MODE_PRIVATE)
            .getString(TELEMED_TOKEN, "")!!
    }

    fun saveTurnToken(ctx: Context, token: String?) {
        var tokenToSave = ""
        token?.let {
            tokenToSave = it
        }
        val editor = ctx.getSharedPreferences("PREFERENCES", MODE_PRIVATE).edit()
        editor.putString(TELEMED_TOKEN, tokenToSave)
        // A null or blank token resets the temporary-session flag and blanks the stored questions.
        // saveQuestions uses its own editor and applies it before this one.
        if (tokenToSave.isBlank()){
            editor.putBoolean(TEMPORAL_SESSION,false)
            saveQuestions(ctx,null)
        }
        editor.apply()
    }

    fun getBusinessUser(ctx: Context): BusinessUser? {
        val user = ctx.getSharedPreferences("PREFERENCES", MODE_PRIVATE)
            .getString(BUSINESS_USER, "")
        // With no stored user the JSON is empty, and Gson returns null for that.
        return Gson().fromJson(user, BusinessUser::class.java)
    }

    fun saveBusinessUser(ctx: Context, user: BusinessUser) {
        val editor = ctx.getSharedPreferences("PREFERENCES", MODE_PRIVATE).edit()
        val json = Gson().toJson(user)
        editor.putString(BUSINESS_USER, json)
        editor.apply()
    }

    /**
     * Removes every key in PREFERENCES, including the token, the user, the flag and the questions.
     */
    fun clearPreferences(ctx: Context) {
        val preferences = ctx.getSharedPreferences("PREFERENCES", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    fun setTemporalSession(ctx: Context, isTemporal: Boolean) {
        val preferences = ctx.getSharedPreferences("PREFERENCES", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean(TEMPORAL_SESSION, isTemporal)
        editor.apply()
    }

    fun isTemporalSession(ctx: Context): Boolean {
        val preferences = ctx.getSharedPreferences("PREFERENCES", MODE_PRIVATE)
        return preferences.getBoolean(TEMPORAL_SESSION, false)
    }

    fun saveQuestions(ctx: Context, questions: ResponseTurnQuestionB2BEntity?) {
        val editor = ctx.getSharedPreferences("PREFERENCES", MODE_PRIVATE).edit()
        if (questions !=null){
            val json = Gson().toJson(questions)
            editor.putString(QUESTIONS, json)
        }else{
            // A null argument stores an empty string instead of removing the key.
            editor.putString(QUESTIONS, "")
        }
        editor.apply()
    }
}
