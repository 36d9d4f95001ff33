/*
 * Request parameters that ask for one dynamic form by its id.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * context only reaches the superclass constructor and is not serialized as a field here.
 */
class ObtenerFormularioParams(context: Context, @Expose @SerializedName("IdDynamicForm") val dynamicFormId: Int) : ParametersWithSourceData(context) {
}
