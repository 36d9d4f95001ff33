/*
 * Builds the app's shared Compose text and button widgets, all using one Montserrat font family.
 * Button colors and labels are looked up through ConfigurableRC by resource id. Borders,
 * plain-text colors and link colors come straight from resources through colorResource or
 * ContextCompat. HtmlText places a Spanned in a native TextView inside AndroidView, and its
 * resource-id overload only resolves the text before delegating to it. The three buttons that take
 * an enabled flag share one pattern: alpha drops to 0.45 when disabled, elevation is zero, and a
 * Box centers the label while the loading variants overlay a spinner in the bottom-end corner.
 * Compose font sizes go through fontDimensionResource, and every widget's contentDescription
 * string is also used as its test tag.
 */
package com.zenneto.zenneto.utiles.ui

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R

/**
 * Helpers Compose para textos y botones AC.
 * - TextAC / textACStyle: texto plano y su estilo base
 * - HtmlText: renderiza HTML (resId o Spanned) en un TextView nativo
 * - TextClickableACLink: texto con enlace <a> dentro de un botón
 * - TextButtonAC / LoadingButtonAC / LoadingIconButtonAC: botones
 * - fontDimensionResource: dimensión dp->sp centralizada
 * - montserratFamily: tipografía global
 */
object Styles {

    // Familia tipográfica global usada por textos y botones AC
    val montserratFamily = FontFamily(
        Font(R.font.montserrat_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.montserrat_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.montserrat_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.montserrat_bold, FontWeight.Bold, FontStyle.Normal)
    )

    /**
     * Resuelve un resId HTML a Spanned y lo renderiza con HtmlText.
     */
    @Composable
    fun HtmlText(
        htmlTextRes: Int,
        modifier: Modifier = Modifier,
        colorRes: Int = R.color.ac_textview,
        bgTextoDetalleID: Int = R.color.Transparent,
        textSizeID: Int = R.dimen.texto_mediano,
        gravity: Int = Gravity.CENTER,
        contentDescription: String = "",
        onAccionHtml: (Int) -> Unit = {}
    ) {
        // The resource is resolved through ConfigurableRC on every recomposition. The remaining
        // arguments are then passed by position to the Spanned overload, so both overloads must
        // keep the same parameter order.
        val ctx = LocalContext.current
        HtmlText(
            ConfigurableRC.loadConfigurableSpannedText(ctx, htmlTextRes),
            modifier, colorRes, bgTextoDetalleID, textSizeID, gravity, contentDescription, onAccionHtml
        )
    }

    /**
     * Renderiza un Spanned usando AndroidView <TextView>.
     */
    @Composable
    fun HtmlText(
        text: Spanned,
        modifier: Modifier = Modifier,
        colorRes: Int = R.color.ac_textview,
        bgTextoDetalleID: Int = R.color.Transparent,
        textSizeID: Int = R.dimen.texto_mediano,
        gravity: Int = Gravity.CENTER,
        contentDescription: String = "",
        onAccionHtml: (Int) -> Unit = {}
    ) {
        // Color, size, gravity and the click callback are captured only when the factory first
        // creates the TextView. On later recompositions only the update block runs, so the text is
        // the only argument whose new values reach the view.
        val ctx = LocalContext.current
        // The text color is read directly from resources with ContextCompat, not through
        // ConfigurableRC as the background color is.
        val textColor = ContextCompat.getColor(ctx, colorRes)
        // The dimension is read as whole pixels and applied with COMPLEX_UNIT_PX, so the TextView
        // does not rescale it. Unlike the Compose widgets, this size does not go through
        // fontDimensionResource.
        val textSize = ctx.resources.getDimensionPixelSize(textSizeID).toFloat()

        /** (B) Vista nativa para links y spans con áreas clickeables */
        AndroidView(
            modifier = modifier
                .background(ConfigurableRC.loadConfigurableColor(ctx, bgTextoDetalleID))
                .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                .testTag(contentDescription),
            factory = {
                val view = TextView(ctx, null, R.style.TextAC, R.style.TextAC)
                view.setTextColor(textColor)
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                view.gravity = gravity
                view.movementMethod = LinkMovementMethod.getInstance()
                view.isClickable = true
                // El click informa el id del TextView
                view.setOnClickListener { onAccionHtml(view.id) }
                view
            },
            update = { it.text = text }
        )
    }

    /**
     * Botón con loader local opcional (deshabilitado => semitransparente).
     */
    @Composable
    fun LoadingButtonAC(
        modifier: Modifier = Modifier,
        textoID: Int,
        onBtnClick: () -> Unit = {},
        colorFondoID: Int = R.color.ac_primary,
        colorTextoID: Int = R.color.white,
        colorBorderID: Int = R.color.ac_button_secundary,
        textSizeID: Int = R.dimen.texto_mediano,
        mayuscula: Boolean = false,
        enabled: Boolean = true,
        loaderLocal: Boolean = false,
        contentDescription: String = ""
    ) {
        /** (C) Tokens y textos desde la RC */
        val ctx = LocalContext.current
        // Uppercasing is applied to the text after ConfigurableRC lookup. With mayuscula false,
        // the label is used exactly as returned.
        val label = if (mayuscula) ConfigurableRC.loadConfigurableText(ctx, textoID).uppercase()
        else ConfigurableRC.loadConfigurableText(ctx, textoID)

        // keyframes with a 1 ms duration makes the change between 1 and 0.45 practically immediate
        // while still using the animation API. disabledContainerColor equals the enabled container
        // color, so this alpha is the only visual sign that the button is disabled.
        val alpha by animateFloatAsState(
            targetValue = if (enabled) 1f else 0.45f,
            animationSpec = keyframes { durationMillis = 1 },
            label = "enabled"
        )

        /** (C) Estilo para CTA */
        Button(
            onClick = onBtnClick,
            modifier = modifier
                .fillMaxWidth()
                .shadow(0.dp)
                .alpha(alpha)
                .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                .testTag(contentDescription),
            enabled = enabled,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ConfigurableRC.loadConfigurableColor(ctx, colorFondoID),
                contentColor = ConfigurableRC.loadConfigurableColor(ctx, colorTextoID),
                disabledContainerColor = ConfigurableRC.loadConfigurableColor(ctx, colorFondoID)
            ),
            elevation = ButtonDefaults.elevatedButtonElevation(0.dp, 0.dp, 0.dp, 0.dp),
            border = BorderStroke(1.dp, colorResource(id = colorBorderID)),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.boton_ac_padding)),
        ) {
            /** (C) Contenido con spinner opcional */
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The label is centered across the full-width Box. fontDimensionResource reads the
                // dimen's dp value as sp, so a 16dp dimen gives 16.sp, which follows the user's
                // font scale.
                Text(
                    text = label,
                    modifier = Modifier.align(Alignment.Center),
                    color = ConfigurableRC.loadConfigurableColor(ctx, colorTextoID),
                    fontSize = fontDimensionResource(textSizeID),
                    fontWeight = FontWeight(700),
                    fontFamily = montserratFamily,
                    letterSpacing = 1.3.sp,
                    textAlign = TextAlign.Center
                )
                // This row is aligned to the Box's bottom-end, so it overlays the label instead of
                // sharing space with it, and showing the spinner never moves the text.
                Row(modifier = Modifier.align(Alignment.BottomEnd)) {
                    Spacer(Modifier.width(4.dp))
                    // The spinner animates in and out when loaderLocal changes. The button stays
                    // clickable while it is visible, because only enabled controls clicks.
                    AnimatedVisibility(visible = loaderLocal) {
                        // The spinner is 18dp, drawn in the same configurable color as the label,
                        // over a transparent color read from resources.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .background(Color(ContextCompat.getColor(ctx, R.color.Transparent)))
                                .size(18.dp),
                            color = ConfigurableRC.loadConfigurableColor(ctx, colorTextoID)
                        )
                    }
                }
            }
        }
    }

    /**
     * Botón con icono y loader local opcional.
     */
    @Composable
    fun LoadingIconButtonAC(
        modifier: Modifier = Modifier,
        iconID: Int,
        textoID: Int,
        onBtnClick: () -> Unit = {},
        colorFondoID: Int,
        colorTextoID: Int,
        textSizeID: Int = R.dimen.texto_mediano,
        enabled: Boolean = true,
        loaderLocal: Boolean = false,
        contentDescription: String = ""
    ) {
        /** (C) Tokens y textos desde la RC */
        val ctx = LocalContext.current

        // Uses the same near-instant fade as LoadingButtonAC: 1 when enabled and 0.45 when
        // disabled, with the container color unchanged.
        val alpha by animateFloatAsState(
            targetValue = if (enabled) 1f else 0.45f,
            animationSpec = keyframes { durationMillis = 1 },
            label = "EnabledButton"
        )

        // Unlike LoadingButtonAC, the border color is fixed to ac_button_secundary and there is no
        // uppercase option. colorFondoID and colorTextoID have no defaults and must be passed.
        Button(
            onClick = onBtnClick,
            modifier = modifier
                .fillMaxWidth()
                .shadow(0.dp)
                .alpha(alpha)
                .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                .testTag(contentDescription),
            enabled = enabled,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ConfigurableRC.loadConfigurableColor(ctx, colorFondoID),
                contentColor = ConfigurableRC.loadConfigurableColor(ctx, colorTextoID),
                disabledContainerColor = ConfigurableRC.loadConfigurableColor(ctx, colorFondoID)
            ),
            elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp),
            border = BorderStroke(1.dp, colorResource(id = R.color.ac_button_secundary)),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.boton_ac_padding)),
        ) {
            // Three layers share one Box: the icon row at center-start, the label centered across
            // the full width, and the spinner row at bottom-end. Because the icon is in its own
            // layer, it never pushes the label off center.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Icono al inicio, texto centrado y loader al final
                Row(modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart)) {
                    // The 4dp spacer insets the icon from the start edge of the button's content
                    // area.
                    Spacer(Modifier.width(4.dp))
                    // Tint Unspecified keeps the drawable's own colors instead of tinting it with
                    // the button's content color.
                    Icon(
                        painter = painterResource(id = iconID),
                        contentDescription = "drawable_icons",
                        modifier = Modifier.size(18.dp),
                        tint = Color.Unspecified
                    )
                }
                // Weight is 500 here, versus 700 in LoadingButtonAC, and the text is shown exactly
                // as ConfigurableRC returns it.
                Text(
                    text = ConfigurableRC.loadConfigurableText(ctx, textoID),
                    modifier = Modifier.align(Alignment.Center),
                    color = ConfigurableRC.loadConfigurableColor(ctx, colorTextoID),
                    fontSize = fontDimensionResource(textSizeID),
                    fontWeight = FontWeight(500),
                    fontFamily = montserratFamily,
                    letterSpacing = 1.3.sp,
                    textAlign = TextAlign.Center
                )
                Row(modifier = Modifier.align(Alignment.BottomEnd)) {
                    Spacer(Modifier.width(4.dp))
                    // Shown only while loaderLocal is true, in the label's color. It sits over the
                    // bottom-end corner without moving the label.
                    AnimatedVisibility(visible = loaderLocal) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .background(Color(ContextCompat.getColor(ctx, R.color.Transparent)))
                                .size(18.dp),
                            color = ConfigurableRC.loadConfigurableColor(ctx, colorTextoID)
                        )
                    }
                }
            }
        }
    }

    /**
     * Texto plano con color/tamaño customizables.
     */
    @Composable
    fun TextAC(
        modifier: Modifier = Modifier,
        text: String,
        colorTextoID: Int = R.color.ac_textview,
        bgTextoDetalleID: Int = R.color.Transparent,
        textSizeID: Int = R.dimen.texto_mediano,
        textAlign: TextAlign = TextAlign.Start,
        fontWeight: FontWeight = FontWeight.Normal,
        contentDescription: String = ""
    ) {
        // Colors here come from colorResource directly, not ConfigurableRC. In the modifier chain
        // below, padding comes before background, so the background fills only the area inside the
        // margin_large padding.
        val style = textACStyle(
            color = colorResource(id = colorTextoID),
            textSizeID = textSizeID,
            textAlign = textAlign,
            fontWeight = fontWeight
        )
        /** (A) Texto estilizado + a11y */
        Text(
            text = text,
            modifier = modifier
                .padding(dimensionResource(id = R.dimen.margin_large))
                .background(colorResource(id = bgTextoDetalleID))
                .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                .testTag(contentDescription),
            style = style
        )
    }

    /**
     * Texto clickeable (botón-texto).
     */
    @Composable
    fun TextButtonAC(
        modifier: Modifier = Modifier,
        textoID: Int,
        onBtnClick: () -> Unit = {},
        colorFondoID: Int,
        colorTextoID: Int,
        textSizeID: Int = R.dimen.texto_mediano,
        enabled: Boolean = true,
        subrayado: Boolean = false,
        fontWeight: FontWeight = FontWeight(500),
        contentDescription: String = ""
    ) {
        /** (C) Tokens y textos desde la RC */
        val ctx = LocalContext.current

        // Uses the same 1 ms fade between 1 and 0.45 as the other buttons, under its own animation
        // label.
        val alpha by animateFloatAsState(
            targetValue = if (enabled) 1f else 0.45f,
            animationSpec = keyframes { durationMillis = 1 },
            label = "EnabledText"
        )
        // null leaves the Text's inherited decoration in place instead of forcing None.
        val decoration = if (subrayado) TextDecoration.Underline else null

        /** (C) Botón ligero para acciones secundarias */
        Button(
            onClick = onBtnClick,
            modifier = modifier
                .shadow(0.dp)
                .alpha(alpha)
                .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                .testTag(contentDescription),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = ConfigurableRC.loadConfigurableColor(ctx, colorFondoID),
                contentColor = ConfigurableRC.loadConfigurableColor(ctx, colorTextoID),
                disabledContainerColor = ConfigurableRC.loadConfigurableColor(ctx, colorFondoID)
            ),
            elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.boton_ac_padding)),
        ) {
            // The Box wraps only the label, so this button sizes to its text plus
            // boton_ac_padding. No shape or border is passed, so Button's defaults apply.
            Box(contentAlignment = Alignment.Center) {
                // The caller sets fontWeight, which defaults to 500, and the underline comes from
                // the decoration chosen above.
                Text(
                    text = ConfigurableRC.loadConfigurableText(ctx, textoID),
                    modifier = Modifier.align(Alignment.Center),
                    color = ConfigurableRC.loadConfigurableColor(ctx, colorTextoID),
                    fontSize = fontDimensionResource(textSizeID),
                    fontWeight = fontWeight,
                    fontFamily = montserratFamily,
                    letterSpacing = 1.3.sp,
                    textDecoration = decoration,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Texto con enlace <a> clickeable (AnnotatedString).
     */
    @Composable
    fun TextClickableACLink(
        texto: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign = TextAlign.Start,
        contentDescription: String = "",
        textSizeID: Int = R.dimen.texto_mediano,
        listener: (Int) -> Unit
    ) {
        /** (B) Separa el texto en prefijo, ancla <a> y sufijo */
        val textoSinSaltos = texto.replace("</br>", "\n").replace("<br/>", "\n")

        // By default the whole text is the prefix with no link, so input without <a> renders as
        // one plain run. Earlier, only the exact spellings </br> and <br/> were turned into
        // newlines; any other break tag stays as literal text.
        var hasUnderlineTag = false
        var anchorText = ""
        var prefix = textoSinSaltos
        var suffix = ""

        // Only the first <a>...</a> pair is split out, and any later tags stay literal in the
        // suffix. A closing </a> is expected after the first <a>. Example: "Read the <a>terms</a>
        // now" gives p1 = 9 and p2 = 17, so prefix is "Read the ", anchor is "terms" (indices 12
        // to 17) and suffix is " now" (from index 21).
        if (textoSinSaltos.contains("<a>")) {
            val p1 = textoSinSaltos.indexOf("<a>")
            val p2 = textoSinSaltos.indexOf("</a>")
            prefix = textoSinSaltos.substring(0, p1)
            // The offsets 3 and 4 skip past the lengths of "<a>" and "</a>".
            anchorText = textoSinSaltos.substring(p1 + 3, p2)
            suffix = textoSinSaltos.substring(p2 + 4)
            hasUnderlineTag = true
        }

        /** (B) Enlace estilizado: subrayado y en negrita */
        val annotated = buildAnnotatedString {
            // Prefix and suffix share the menu text color and normal weight. All three runs use
            // the same fontDimensionResource size, so they line up as one line of text.
            withStyle(
                SpanStyle(
                    color = colorResource(id = R.color.textcolor_item_menu),
                    fontSize = fontDimensionResource(textSizeID),
                    fontWeight = FontWeight.Normal,
                    fontFamily = montserratFamily
                )
            ) {
                // The prefix is appended even when empty, for example when the text starts with
                // <a>.
                append(prefix)
            }
            // hasUnderlineTag is true only when the split happened, so the link run exists only
            // for input that contains <a>.
            if (hasUnderlineTag) {
                // The link run differs from the surrounding text by its link color, weight 600 and
                // underline.
                withStyle(
                    SpanStyle(
                        color = colorResource(id = R.color.textcolor_link),
                        fontSize = fontDimensionResource(textSizeID),
                        fontWeight = FontWeight(600),
                        fontFamily = montserratFamily,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(anchorText)
                }
            }
            // A blank suffix, such as only spaces or a trailing newline, is dropped entirely,
            // while a blank prefix is still appended.
            if (suffix.isNotBlank()) {
                withStyle(
                    SpanStyle(
                        color = colorResource(id = R.color.textcolor_item_menu),
                        fontSize = fontDimensionResource(textSizeID),
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserratFamily
                    )
                ) {
                    append(suffix)
                }
            }
        }

        // The whole widget is one transparent, square-cornered, unpadded Button. A tap anywhere,
        // not only on the anchor, calls listener with 0, and the spans have no click handling of
        // their own.
        Button(
            onClick = { listener(0) },
            modifier = modifier
                .fillMaxWidth()
                .shadow(0.dp)
                .alpha(1f)
                .background(colorResource(id = R.color.Transparent))
                .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                .testTag(contentDescription),
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.Transparent)),
            contentPadding = PaddingValues(0.dp),
        ) {
            // A line height of 1.3em spaces lines at 1.3 times the font size, which affects text
            // split by converted break tags.
            Text(
                text = annotated,
                style = TextStyle(textAlign = textAlign, lineHeight = 1.3.em)
            )
        }
    }

    /**
     * Conversión centralizada de dp -> sp para tamaños de fuente.
     */
    @Composable
    fun fontDimensionResource(id: Int): TextUnit = dimensionResource(id).value.sp

    /**
     * Estilo tipográfico base usado por TextAC.
     */
    @Composable
    fun textACStyle(
        color: Color = colorResource(id = R.color.ac_textview),
        textSizeID: Int = R.dimen.texto_mediano,
        textAlign: TextAlign = TextAlign.Start,
        fontWeight: FontWeight = FontWeight.Normal,
        lineHeight: TextUnit = 1.em
    ): TextStyle {
        // Every TextAC style uses montserratFamily, normal style, no decoration and a transparent
        // background. lineHeight defaults to 1.em, one font size, which is tighter than the 1.3em
        // used by TextClickableACLink.
        return TextStyle(
            color = color,
            fontSize = fontDimensionResource(id = textSizeID),
            fontWeight = fontWeight,
            fontStyle = FontStyle.Normal,
            fontFamily = montserratFamily,
            background = Color.Transparent,
            textDecoration = TextDecoration.None,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
    }
}
