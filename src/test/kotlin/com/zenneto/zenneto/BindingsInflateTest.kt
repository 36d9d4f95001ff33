/*
 * Finds every generated view-binding class in the two databinding packages by listing their
 * compiled class folders. It then calls each class's static inflate(LayoutInflater, ViewGroup,
 * Boolean) by reflection with a context themed with AppTheme. Inflation errors are collected
 * instead of thrown, so a single failing assertion lists every broken layout.
 */
package com.zenneto.zenneto

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every view-binding class inflates its layout through its own inflate() under the app theme. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The themed wrapper lets theme attributes referenced from layouts resolve against
        // AppTheme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Under Robolectric's class loader the code source has no location; the resource lookup
        // finds the compiled classes folder.
        val bindings = listOf("com/zenneto/zenneto/databinding", "com/zenneto/telemedsdk/databinding").flatMap { dir ->
            File(R::class.java.classLoader!!.getResource(dir)!!.toURI())
                .listFiles { f -> Regex("Binding[0-9]*\\.class$").containsMatchIn(f.name) }.orEmpty()
                .map { dir.replace('/', '.') + "." + it.name.removeSuffix(".class") }
        }
        // Pins the number of binding classes found, so adding or removing a layout means changing
        // this count. The regex also counts names with trailing digits, such as FooBinding2.class.
        assertEquals(183, bindings.size)
        val failures = bindings.mapNotNull { name ->
            val inflate = Class.forName(name).getMethod("inflate", LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                // With attachToParent false, the FrameLayout only supplies layout params.
                // Method.invoke wraps anything thrown by inflate in InvocationTargetException,
                // whose target exception is reported.
                inflate.invoke(null, inflater, FrameLayout(context), false)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
