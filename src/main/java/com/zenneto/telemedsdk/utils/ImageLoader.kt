/*
 * Loads remote images into ImageViews through one lazily built, process-wide Picasso instance that
 * uses CustomSSLCliente's downloader. Both loaders skip null or blank URLs, remove underscores
 * before loading, and apply optional placeholder and error drawables. They log the unmodified URL
 * on success or failure. loadImage also resizes toward a target size without enlarging, while
 * loadImageSimple loads without resizing.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.zenneto.telemedsdk.api.CustomSSLCliente
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Assigned only inside sharedPicasso's lock, so concurrent first calls still build just one
 * instance.
 */
private var picassoInstance: Picasso? = null

/**
 * The one Picasso instance of the app, with CustomSSLCliente's downloader, built on first use.
 */
internal fun sharedPicasso(context: Context): Picasso =
    synchronized(Picasso::class.java) {
        // Built from the application context, so the cached instance keeps no reference to an
        // Activity.
        picassoInstance ?: Picasso.Builder(context.applicationContext)
            .downloader(CustomSSLCliente.getDownloaderForPicasso(context.applicationContext))
            .build().also { picassoInstance = it }
    }

/**
 * Loads url into this ImageView through a shared Picasso instance built on first use with
 * CustomSSLCliente's downloader.
 */
fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholderResId: Int = 0,
    @DrawableRes errorResId: Int = 0,
    width: Int,
    height: Int,
    placeholderDrawable: Drawable? = null,

) {
    if (url.isNullOrBlank()) return

    // Example: "a_b.png" is requested as "ab.png", while the log lines below still print
    // "a_b.png".
    val cleaned = url.replace("_", "")

    val requestCreator =
        sharedPicasso(context)
            .load(cleaned)

    // Zero, the default, means no resource placeholder is set.
    if (placeholderResId != 0)
        requestCreator.placeholder(placeholderResId)

    if (errorResId != 0)
        requestCreator.error(errorResId)

    placeholderDrawable?.let {
        requestCreator.placeholder(it)
    }

    // onlyScaleDown leaves smaller images at their own size; a 100×100 image with 300×300
    // requested is not enlarged.
    requestCreator
        .resize(width, height)
        .onlyScaleDown()
        .into(this, object : Callback {
            override fun onSuccess() {
                Log.i("ImageView.loadUrl", url)
            }

            override fun onError() {
                Log.e("ImageView.loadUrl", url)
            }
        })
}


/**
 * Same steps as loadImage but without resize, so the image keeps its decoded size.
 */
fun ImageView.loadImageSimple(
    url: String?,
    @DrawableRes placeholderResId: Int = 0,
    @DrawableRes errorResId: Int = 0,
    placeholderDrawable: Drawable? = null,

    ) {
    if (url.isNullOrBlank()) return

    val cleaned = url.replace("_", "")

    val requestCreator =
        sharedPicasso(context)
            .load(cleaned)

    if (placeholderResId != 0)
        requestCreator.placeholder(placeholderResId)

    if (errorResId != 0)
        requestCreator.error(errorResId)

    placeholderDrawable?.let {
        requestCreator.placeholder(it)
    }

    requestCreator
        .into(this, object : Callback {
            override fun onSuccess() {
                Log.i("ImageView.loadUrl", url)
            }

            override fun onError() {
                Log.e("ImageView.loadUrl", url)
            }
        })
}
