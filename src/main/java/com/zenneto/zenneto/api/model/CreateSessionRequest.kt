/*
 * Holds the body of a session-creation request that Gson writes as JSON, each property under its
 * @SerializedName key.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers must supply name, id, email and queue; integration and country fall back to fixed
 * defaults when omitted.
 */
data class CreateSessionRequest(
    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("email")
    val email: String,

    @Expose
    @SerializedName("queue")
    val queue: String,

    @Expose
    @SerializedName("integration")
    val integration: String = "genesys",

    @Expose
    @SerializedName("country")
    val country: String = "NA",

    /*
    "NA" when no conversation id is available.
    */
    @Expose
    @SerializedName("conversationid")
    val conversationid: String = "NA"
)
