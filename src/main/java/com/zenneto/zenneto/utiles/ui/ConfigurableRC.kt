/*
 * Loads a string, styled text or color either from the bundled resource or from ConfigCache, keyed
 * by the resource's entry name. Outside Compose preview the cached value is used. In preview, or
 * when the entry name is empty, the resource itself is read.
 */
package com.zenneto.zenneto.utiles.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zenneto.telemedsdk.ConfigCache

object ConfigurableRC {

    @Composable
    fun loadConfigurableSpannedText(context: Context, identifier: Int): Spanned {
        // getResourceEntryName throws Resources.NotFoundException for an id that is not a
        // resource, so identifier must be a real resource id.
        val keyConfig = context.resources.getResourceEntryName(identifier)
        val isEditMode = if (keyConfig.isNullOrEmpty()) false else !LocalInspectionMode.current

        return if (isEditMode) {
            ConfigCache.getSpanned(context, keyConfig)
        } else {
            SpannableStringBuilder(stringResource(identifier))
        }
    }

    @Composable
    fun loadConfigurableText(context: Context, identifier: Int): String {
        val keyConfig = context.resources.getResourceEntryName(identifier)
        val isEditMode = if (keyConfig.isNullOrEmpty()) false else !LocalInspectionMode.current

        return if (isEditMode) {
            ConfigCache.getString2(context, keyConfig)
        } else {
            stringResource(identifier)
        }
    }

    @Composable
    fun loadConfigurableColor(context: Context, identifier: Int): Color {
        val keyConfig = context.resources.getResourceEntryName(identifier)
        val isEditMode = if (keyConfig.isNullOrEmpty()) false else !LocalInspectionMode.current

        return if (isEditMode) {
            // The cache also receives identifier, and Color reads its int result as a packed ARGB
            // value.
            Color(ConfigCache.getColor(context, keyConfig, identifier))
        } else {
            colorResource(identifier)
        }
    }

}
