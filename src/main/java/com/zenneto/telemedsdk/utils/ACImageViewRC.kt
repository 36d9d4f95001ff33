package com.zenneto.telemedsdk.utils

import android.content.ContentResolver
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenneto.telemedsdk.ConfigCache

/**
 * Image view that shows the images configured in ConfigCache by name.
 */
class ACImageViewRC(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * A configured remote image is downloaded; otherwise ConfigCache gives the bundled drawable
     * of that name, which is set directly.
     */
    fun setImageByName(imageName: String) {
        // An unknown name leaves the current image unchanged.
        val uri = ConfigCache.getImageUri(context, imageName) ?: return
        // An android.resource URI names a bundled drawable and is set directly. Any other scheme
        // goes through loadImageSimple.
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            setImageURI(uri)
        } else {
            loadImageSimple(uri.toString())
        }
    }
}
