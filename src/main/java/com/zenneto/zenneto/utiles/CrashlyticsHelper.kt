/*
 * Shared helpers for crash reporting, reverse geocoding to an ACCountry, checking API responses
 * and loading images. Every failure path in reverseGeocode delivers an empty ACCountry() instead
 * of nothing, so the listener is called in every case the code handles. Both image loaders use the
 * shared Picasso instance and differ only in the maximum decoded size.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.util.Log
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.telemedsdk.utils.sharedPicasso
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.squareup.picasso.Callback
import retrofit2.Response
import java.util.Locale

private val crashlytics = FirebaseCrashlytics.getInstance()

fun getCrashlytics(): FirebaseCrashlytics {
  return crashlytics
}

/** Devuelve el [ACCountry] respectivo para una coordenadas (LatLng) específicas. */
fun LatLng.reverseGeocode(ctx: Context, listener: (ACCountry) -> Unit) {
  try {
    val geocoder = Geocoder(ctx, Locale.getDefault())

    if (Build.VERSION.SDK_INT >= 33) {
      geocoder.getFromLocation(this.latitude, this.longitude, 1, object : Geocoder.GeocodeListener {
        override fun onGeocode(list: MutableList<Address>) {
          findCountry(ctx, listener, list)
        }

        override fun onError(errorMessage: String?) {
          listener(ACCountry())
        }
      })
    } else {
      val list: MutableList<Address>? =
        @Suppress("DEPRECATION") geocoder.getFromLocation(this.latitude, this.longitude, 1)
      if (list != null) {
        if (list.isNotEmpty()) {
          ACCountry.findCountry(ctx, list[0].countryCode) { country -> deliverGeocodedCountry(listener, country) }
        } else {
          listener(ACCountry())
        }
      } else {
        listener(ACCountry())
      }
    }

  } catch (ex: Exception) {
    // Stores the coordinates as JSON next to the recorded exception so the failing input can be
    // seen in the crash report.
    getCrashlytics().setCustomKey("JSON LAT LNG", Gson().toJson(this))
    getCrashlytics().recordException(ex)
    listener(ACCountry())
  }
}

@RequiresApi(33)
@Suppress("DEPRECATION")
private fun findCountry(ctx: Context, listener: (ACCountry) -> Unit, list: MutableList<Address>) {
  if (list.isNotEmpty()) {
    ACCountry.findCountry(ctx, list[0].countryCode) { country -> deliverCountry(listener, country) }
  } else {
    listener(ACCountry())
  }
}

/**
 * Both deliver helpers turn a null lookup result into an empty ACCountry, so the listener never
 * receives null.
 */
private fun deliverCountry(listener: (ACCountry) -> Unit, country: ACCountry?) {
  listener(country ?: ACCountry())
}

private fun deliverGeocodedCountry(listener: (ACCountry) -> Unit, country: ACCountry?) {
  listener(country ?: ACCountry())
}

fun Response<*>.isResponseOk(): Boolean {
  // Precondition: a non-null body must be an ApiResponse, otherwise the cast throws. A null body
  // counts as not OK.
  return body() != null && (body() as ApiResponse).isStatusCodeOk()
}

fun ImageView.loadImage(url: String?, callback: (() -> Unit)?) {
    // A null or blank URL loads nothing and never calls the callback. The callback also runs only
    // on success, not after an error.
    if (!url.isNullOrBlank()) {
        sharedPicasso(context).apply {
            // All calls share one Picasso instance with its own downloader.
            load(url).error(R.drawable.icon_image_file).resize(2048, 1600).onlyScaleDown().into(this@loadImage, object: Callback {
              override fun onSuccess() {
                Log.i("ImageView.loadUrl-Ok", url)
                callback?.invoke()
              }

              override fun onError() {
                Log.e("ImageView.loadUrl-Error", url)
              }

            })
        }
    }
}

fun ImageView.loadThumbnail(url: String?, callback: (() -> Unit)?) {
  if (!url.isNullOrBlank()) {
    sharedPicasso(context).apply {
      // Same as loadImage but capped at 800×800, for small previews.
      load(url).error(R.drawable.icon_image_file).resize(800, 800).onlyScaleDown().into(this@loadThumbnail, object: Callback {
        override fun onSuccess() {
          Log.i("ImageView.loadUrl-Ok", url)
          callback?.invoke()
        }

        override fun onError() {
          Log.e("ImageView.loadUrl-Error", url)
        }

      })
    }
  }
}
