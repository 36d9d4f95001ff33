/*
 * Response whose "ResponseEntity" key holds the user's info and image, alongside the status fields
 * inherited from ResponseTelemed.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseGetUser(@Expose @SerializedName("ResponseEntity") var responseEntity: ResponseGetUserEntity): ResponseTelemed()
