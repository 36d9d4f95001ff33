/*
 * Swaps a static Typeface field, found by name through reflection, for a font resource. Code that
 * reads that field afterwards gets the custom font.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontUtils {
  private fun setStaticField(fieldName: String, typeface: Typeface?) {
    try {
      val staticFieldDefaultFamily = Typeface::class.java.getDeclaredField(fieldName)
      staticFieldDefaultFamily.isAccessible = true
      // The receiver is null because the field is static. A missing or inaccessible field only
      // prints a stack trace and leaves the default font in place.
      staticFieldDefaultFamily[null] = typeface
    } catch (e: NoSuchFieldException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }
  }

  @JvmStatic
  fun overrideFont(context: Context?, staticTypefaceFieldName: String, fontResId: Int) {
    // The context must not be null; the !! throws otherwise.
    val myTypeface = ResourcesCompat.getFont(context!!, fontResId)
    setStaticField(staticTypefaceFieldName, myTypeface)
  }
}
