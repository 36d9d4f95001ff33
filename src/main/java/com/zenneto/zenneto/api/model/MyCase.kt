/*
 * Holds one case record as read from or written to JSON through Gson, with each property tied to a
 * capitalized JSON key by its SerializedName annotation. It has no behaviour of its own. Being
 * Serializable, it can also travel through Java serialization as a single object.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use. A key missing from the JSON then keeps its default, such as an empty string, 0 or false. An
 * explicit JSON null still clears any nullable property. The Expose annotations only take effect
 * when the Gson instance is built to exclude unannotated fields.
 */
data class MyCase(
        @SerializedName("CaseId")
        @Expose
        var caseId: String? = "",

        @SerializedName("IdCustomer")
        @Expose
        var customerId: Int? = 0,

        @SerializedName("FullName")
        @Expose
        var fullName: String? = "",

        @SerializedName("OpeningDate")
        @Expose
        var openingDate: String? = "",

        @SerializedName("Country")
        @Expose
        var country: String? = "",

        @SerializedName("City")
        @Expose
        var city: String? = "",

        @SerializedName("State")
        @Expose
        var state: String? = "",

        @SerializedName("Status")
        @Expose
        var status: String? = "",

        @SerializedName("Type")
        @Expose
        var type: String? = "",

        @SerializedName("Category")
        @Expose
        var category: String? = "",

        @SerializedName("CaseReportedIssue")
        @Expose
        var caseReportedIssue: String? = "",

        @SerializedName("AssistanceTypeId")
        @Expose
        var assistanceTypeId: Int = 0,

        @SerializedName("AssistanceANRTypeId")
        @Expose
        var assistanceANRTypeId: Int = 0,

        @SerializedName("AssistanceANRTypeDescription")
        @Expose
        var assistanceANRTypeDescription: String? = "",

        @SerializedName("WhatsappPhoneNumber")
        @Expose
        var whatsappPhoneNumber: String? = "",

        @SerializedName("ShowWhatsapp")
        @Expose
        var showWhatsapp: Boolean = false,

        @SerializedName("ShowChat")
        @Expose
        var showChat: Boolean = false,

        @SerializedName("CaseIsClosed")
        @Expose
        var caseIsClosed: Boolean = false,

        @SerializedName("CurrentUICulture")
        @Expose
        var currentUICulture: String? = ""

): Serializable
