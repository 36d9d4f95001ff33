/*
 * Defines the Compose Material 3 theme. It picks a smaller body text size for narrow screens and
 * builds a light or dark color scheme from app color resources, then wraps the given content in
 * MaterialTheme.
 */
package com.zenneto.zenneto.utiles.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zenneto.zenneto.R

/**
 * Only bodyLarge is customized; every other text style keeps the Material 3 default.
 */
private val typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = Styles.montserratFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 17.sp
    )
)

private val compactTypography = Typography(
    bodyLarge = TextStyle(
        fontFamily = Styles.montserratFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp
    )
)

@Composable
fun AndroidMyACTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    var _typography = typography

    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp

    // Use compact typography if the screen width is at most 360 dp
    if (screenWidthDp <= 360) {
        // For example, a 360 dp wide screen gets 15 sp body text and a 411 dp one gets 17 sp.
        _typography = compactTypography
    }

    // Dark mode defaults to the system setting. The dark scheme sets onPrimary but not primary,
    // and both schemes use the same white background resource.
    val colors : ColorScheme = if (darkTheme) {
        darkColorScheme(
            onPrimary = colorResource(id = R.color.colorPrimary),
            inversePrimary = colorResource(id = R.color.colorPrimaryDark),
            secondary = colorResource(id = R.color.colorAccent),
            background = colorResource(id = R.color.white)
        )
    }
    else  {
        lightColorScheme(
            primary = colorResource(id = R.color.colorPrimaryDark),
            inversePrimary = colorResource(id = R.color.colorPrimary),
            secondary = colorResource(id = R.color.colorAccent),
            background = colorResource(id = R.color.white)
        )
    }

    MaterialTheme(
        colorScheme = colors,
        typography = _typography,
        content = content
    )
}
