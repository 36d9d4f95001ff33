/*
 * Describes a dynamic form as it arrives in JSON. It carries an id and name, display texts, a
 * background color, optional feature flags, an optional country and an ordered list of
 * DynamicFormItems, each of which becomes one input field. Each property reads the capitalized key
 * given in its @SerializedName, so a Kotlin property can be renamed only if that key is kept.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable Booleans, so a missing key stays null and is not the same as false.
 */
class DinamicFormsEntity(
    @SerializedName("Id")
    @Expose
    val id: Int,
    @SerializedName("Name")
    @Expose
    val name: String,
    @SerializedName("Title")
    @Expose
    val title: String?,
    @SerializedName("SubTitle")
    @Expose
    val subTitle: String?,
    @SerializedName("PrimaryContent")
    @Expose
    val primaryContent: String?,
    @SerializedName("SecondaryContent")
    @Expose
    val secondaryContent: String?,
    @SerializedName("LegalText")
    @Expose
    val legalText: String?,
    @SerializedName("BackgroundColor")
    @Expose
    val backgroundColor: String?,
    @SerializedName("UbicationCot")
    @Expose
    val ubicationCot: String?,
    @SerializedName("TxtTittleMessage")
    @Expose
    val txtTittleMessage: String?,
    @SerializedName("TxtBodyMessage")
    @Expose
    val txtBodyMessage: String?,
    @SerializedName("HasBanner")
    @Expose
    val hasBanner: Boolean?,
    @SerializedName("HasQuoter")
    @Expose
    val hasQuoter: Boolean?,
    @SerializedName("UseLogoAc")
    @Expose
    val useLogoAc: Boolean?,
    @SerializedName("IsAcComMenuPage")
    @Expose
    val isAcComMenuPage: Boolean?,
    @SerializedName("Country")
    @Expose
    val country: DynamicFormCountry?,
    @SerializedName("DynamicFormItems")
    @Expose
    val dynamicFormItems: ArrayList<DynamicFormItems>,
    @SerializedName("CurrentUICulture")
    @Expose
    val currentUICulture: String
)
