/*
 * Home screen payload as the server sends it. It combines the cobranding settings, active service,
 * customer, template and coverage with counts of open cases and reimbursements, a badge number,
 * several service URLs, the current UI culture and a map of customer turn tokens keyed and valued
 * by strings. Only cobranding, badgeNumber and currentUICulture are read-only; the rest are var,
 * so callers can change them after parsing.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.data.json.GetSettingsJson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Several parameters lack defaults, so Kotlin emits no no-argument constructor, and the false
 * defaults for ShowSocialName and EnableEmailEditing apply only when the constructor is called
 * directly.
 */
class ObtenerHomeBody(
                      @SerializedName("Cobranding") @Expose val cobranding: GetSettingsJson.Cobranding?,
                      @SerializedName("ActiveService") @Expose var cctiveService: String,
                      @SerializedName("Customer") @Expose var customer: Pasajero?,
                      @SerializedName("Template") @Expose var template: TemplateBody?,
                      @SerializedName("BadgeNumber") @Expose val badgeNumber: Int,
                      @SerializedName("CasesOpen") @Expose var casesOpen: Int,
                      @SerializedName("ReimbursementsOpen") @Expose var reimbursementsOpen: Int,
                      @SerializedName("LandingUrl") @Expose var landingUrl: String?,
                      @SerializedName("HouseCallUrl") @Expose var houseCallUrl : String?,
                      @SerializedName("TelemedUrl") @Expose var telemedUrl: String?,
                      @SerializedName("CustomersCurrentTurnTokens") @Expose var customersCurrentTurnTokens: HashMap<String, String>?,
                      @SerializedName("Coverage") @Expose var coverage: Coverage?,
                      @SerializedName("ShowSocialName") @Expose var showSocialName : Boolean = false,
                      @SerializedName("EnableEmailEditing") @Expose var enableEmailEditing : Boolean = false,
                      @SerializedName("GeneralSurveyUrl") @Expose var generalSurveyUrl : String?,
                      @SerializedName("CurrentUICulture") @Expose val currentUICulture: String)
