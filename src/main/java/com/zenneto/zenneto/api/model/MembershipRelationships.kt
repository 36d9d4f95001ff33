package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One relationship a membership allows: index is the relationship id (the Id of a Parentesco) and
 * value its description.
 */
class MembershipRelationships(@Expose @SerializedName("Index") val index: Int,
                              @Expose @SerializedName("Value") val value: String?)
