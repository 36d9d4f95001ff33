/*
 * User entity pairing the "UserInfo" and "Image" JSON objects; Java serialization of it works only
 * if both nested types are serializable too.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.videocall.TelemedUserImage
import com.zenneto.telemedsdk.videocall.TelemedUserInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ResponseGetUserEntity(@Expose @SerializedName("UserInfo") val userInfo: TelemedUserInfo,
                            @Expose @SerializedName("Image") val image: TelemedUserImage) : Serializable
