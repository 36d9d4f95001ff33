/*
 * A coded section holding its items; TemplateBody keeps a list of these, read by Gson.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemplateSections constructor(@Expose @SerializedName("Code") val code:String,
                                   @Expose @SerializedName("TemplateSectionItems") val templateSectionItems: List<TemplateSectionItems>)
