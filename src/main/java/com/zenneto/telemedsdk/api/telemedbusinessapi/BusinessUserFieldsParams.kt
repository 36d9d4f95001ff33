/*
 * Request body with one user id, sent as a string under "Id".
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BusinessUserFieldsParams(@Expose @SerializedName("Id") val id: String?)
