/*
 * Shows a five-step onboarding walkthrough as a Compose screen hosted inside a fragment. It keeps
 * one slide index in composition state, and the index picks the matching entry from three parallel
 * resource lists: a slide tip drawable, a language-specific illustration and an HTML message. The
 * continue button moves the index forward, and both the skip button and continue on the last slide
 * hand control to the host activity through its SummaryView showHelp. onAttach must run first to
 * capture the host as mCallback. onViewCreated replaces the illustration list according to the
 * device language before the content is composed.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.clienteunico.SummaryView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles

import java.util.Locale

class FrgOnboarding : BaseACFragment() {

    companion object {
        /**
         * Factory with no arguments, so a new instance always starts without a Bundle.
         */
        fun create() = FrgOnboarding()
    }

    /**
     * The three lists are read by the same slideIndex, so they must stay in the same order.
     * imageIds and messageIds must be at least as long as slideIds, because only slideIds.size
     * bounds the index.
     */
    private var slideIds = listOf(R.drawable.onboarding_slide_1, R.drawable.onboarding_slide_2, R.drawable.onboarding_slide_3, R.drawable.onboarding_slide_4, R.drawable.onboarding_slide_5)
    /**
     * Spanish defaults. These are plain fields rather than Compose state, so reassigning them does
     * not trigger recomposition by itself, and the screen picks up a new value only when it next
     * reads the field.
     */
    private var imageIds = listOf(R.drawable.onboarding_image_1_es, R.drawable.onboarding_image_2_es, R.drawable.onboarding_image_3_es, R.drawable.onboarding_image_4_es, R.drawable.onboarding_image_5_es)
    private var messageIds = listOf(R.string.AC_ONBOARDING_SLIDE_MENSAJE1, R.string.AC_ONBOARDING_SLIDE_MENSAJE2, R.string.AC_ONBOARDING_SLIDE_MENSAJE3, R.string.AC_ONBOARDING_SLIDE_MENSAJE4, R.string.AC_ONBOARDING_SLIDE_MENSAJE5)

    /**
     * Set in onAttach. Both button handlers read it, so it must not be touched before attach.
     */
    private lateinit var mCallback: SummaryView

    @Composable
    private fun ScreenCompose() {

        // Always starts at the first slide, index 0.
        OnboardingCompose(0)

    }

    @Composable
    private fun OnboardingCompose(initialSlide: Int) {

        // remember keeps the index across recompositions only. If the composition is disposed and
        // created again, it resets to initialSlide.
        var slideIndex by remember { mutableIntStateOf(initialSlide) }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
        ) {

            // Six references for the six constrained children below. Their bottom-up chain runs
            // from the continue button to the tip, then the message, then the image area.
            val (skipButton, continueButton, slideTip, slideTextContainer, imageNarrowContainer, imageWideContainer) = createRefs()

            Styles.TextButtonAC(
                textoID = R.string.AC_ONBOARDING_SLIDE_BOTONOMITIR,
                modifier = Modifier
                    .constrainAs(skipButton) {
                        top.linkTo(parent.top, 10.dp)
                        end.linkTo(parent.end, 16.dp)
                    }
                    .padding(
                        bottom = dimensionResource(R.dimen.margin_medium)
                    )
                    .width(100.dp)
                    .height(45.dp),
                onBtnClick = {
                    mCallback.showHelp()
                },
                colorFondoID = R.color.white,
                colorTextoID = R.color.black,
                textSizeID = R.dimen.texto_extrachico,
                contentDescription = "onboarding_skipbutton"
            )

            // The two image containers alternate on every slide so each change animates in a new image
            val showImage = slideIndex % 2 == 0

            // Parity picks the container. Index 0 shows this one, index 1 shows the other, index 2
            // shows this one again. Each step hides one container and shows the other, so the
            // enter animation runs on every slide change.
            AnimatedVisibility(
                visible = showImage,
                modifier = Modifier.constrainAs(imageNarrowContainer) {
                    top.linkTo(skipButton.bottom, 10.dp)
                    bottom.linkTo(slideTextContainer.top, 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The image stretches across the full width and fills the vertical gap between
                    // the skip button and the message.
                    width = Dimension.matchParent
                    height = Dimension.fillToConstraints
                },
                enter = slideInHorizontally(
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = LinearOutSlowInEasing
                    ),
                    initialOffsetX = { it }
                ),
                exit = scaleOut(
                    animationSpec = tween(
                        durationMillis = 1
                    )
                ),
            ) {
                // The image comes from the current slideIndex, so while this container is exiting
                // it already draws the new slide's image. The 1 ms scaleOut makes it disappear
                // almost immediately while the other container slides in.
                Image(
                    painter = painterResource(imageIds[slideIndex]),
                    contentDescription = stringResource(id = R.string.app_name),
                    modifier = Modifier
                        .semantics(mergeDescendants = true) {
                            contentDescription = "acImageView_onboarding_1"
                        }
                        .testTag("acImageView_onboarding_1"),
                    contentScale = ContentScale.FillBounds
                )
            }

            // True on odd indices (1 and 3), the exact opposite of showImage, so exactly one of
            // the two containers is visible at a time.
            val showNarrowImage = slideIndex % 2 != 0

            AnimatedVisibility(
                visible = showNarrowImage,
                modifier = Modifier.constrainAs(imageWideContainer) {
                    top.linkTo(skipButton.bottom, 10.dp)
                    bottom.linkTo(slideTextContainer.top, 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.matchParent
                    height = Dimension.fillToConstraints
                },
                enter = slideInHorizontally(
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = LinearOutSlowInEasing
                    ),
                    initialOffsetX = { it }
                ),
                exit = scaleOut(
                    animationSpec = tween(
                        durationMillis = 1
                    )
                ),
            ) {
                Image(
                    painter = painterResource(imageIds[slideIndex]),
                    contentDescription = stringResource(id = R.string.app_name),
                    modifier = Modifier
                        .semantics(mergeDescendants = true) {
                            contentDescription = "acImageView_onboarding_1"
                        }
                        .testTag("acImageView_onboarding_1"),
                    contentScale = ContentScale.FillBounds
                )
            }

            // Picks the slide's message. Throws IndexOutOfBounds if messageIds is shorter than
            // slideIds.
            val currentMessageId = messageIds[slideIndex]

            Styles.HtmlText(
                htmlTextRes = currentMessageId,
                modifier = Modifier
                    .constrainAs(slideTextContainer) {
                        // Anchored only at the bottom, so the message keeps its natural height and
                        // the image area above takes up whatever space remains.
                        bottom.linkTo(slideTip.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(
                        start = 25.dp,
                        top = 25.dp,
                        end = 25.dp,
                        bottom = 35.dp
                    ),
                colorRes = R.color.black,
                bgTextoDetalleID = R.color.Transparent,
                textSizeID = R.dimen.texto_grande,
                gravity = Gravity.CENTER,
                contentDescription = "tv_onboarding_message",
                onAccionHtml = {

                }
            )

            // Tip drawable for the current step, held at 85 dp wide and centred horizontally above
            // the continue button.
            Image(
                painter = painterResource(slideIds[slideIndex]),
                contentDescription = stringResource(id = R.string.app_name),
                modifier = Modifier
                    .constrainAs(slideTip) {
                        bottom.linkTo(continueButton.top, 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .width(85.dp)
                    .semantics(mergeDescendants = true) {
                        contentDescription = "slide_tip"
                    }
                    .testTag("slide_tip"),
                contentScale = ContentScale.Crop
            )

            // Anchored 30 dp from the bottom. It is the base of the vertical chain, so changing
            // its size or margin moves every element above it.
            Styles.LoadingButtonAC(
                textoID = R.string.AC_ONBOARDING_SLIDE_BOTONCONTINUAR,
                modifier = Modifier
                    .constrainAs(continueButton) {
                        bottom.linkTo(parent.bottom, 30.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(
                        top = 25.dp
                    )
                    .width(150.dp)
                    .height(45.dp),
                onBtnClick = {
                    if (slideIds.size > slideIndex + 1) {
                        // With five slides, index 3 passes the check (5 > 4) and becomes 4. At
                        // index 4 the check fails (5 > 5), so the next tap goes to showHelp. The
                        // index never reaches 5.
                        slideIndex += 1
                    } else {
                        // The last slide ends the flow the same way the skip button does.
                        mCallback.showHelp()
                    }
                },
                colorFondoID = R.color.white,
                colorTextoID = R.color.ac_primary,
                colorBorderID = R.color.ac_primary,
                textSizeID = R.dimen.texto_chico,
                loaderLocal = false,
                contentDescription = "tv_onboarding__btncontinue"
            )

        }
    }

    /**
     * Screen name reported to the base fragment, read from a string resource.
     */
    override fun getScreenName(): String = getString(R.string.screenNameLogIn)

    override fun shouldShowToolbar(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement SummaryView. Otherwise this cast throws
        // ClassCastException on attach, and both buttons depend on mCallback being set.
        mCallback = context as SummaryView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedView = ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, so slideIndex and the rest of the
            // UI state are released when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // ScreenCompose is wrapped in MaterialTheme, so any Material defaults used
                    // inside Styles components resolve against a theme.
                    ScreenCompose()
                }
            }
        }
        // The ComposeView is the fragment's whole view, and no XML layout is inflated.
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Reads the ISO language of the default locale, so regional variants collapse to one code.
        // For example, pt-BR and pt-PT both give "pt".
        val languageCode = Locale.getDefault().language

        // Any language other than es or pt, such as fr, falls back to the English set. The es
        // branch repeats the initial value, so the Spanish illustrations are used whether or not
        // this block has run.
        imageIds =
            when (languageCode.lowercase()) {
                "es" -> listOf(
                    R.drawable.onboarding_image_1_es,
                    R.drawable.onboarding_image_2_es,
                    R.drawable.onboarding_image_3_es,
                    R.drawable.onboarding_image_4_es,
                    R.drawable.onboarding_image_5_es
                )
                "pt" -> listOf(
                    R.drawable.onboarding_image_1_pt,
                    R.drawable.onboarding_image_2_pt,
                    R.drawable.onboarding_image_3_pt,
                    R.drawable.onboarding_image_4_pt,
                    R.drawable.onboarding_image_5_pt
                )
                else -> listOf(
                    R.drawable.onboarding_image_1_en,
                    R.drawable.onboarding_image_2_en,
                    R.drawable.onboarding_image_3_en,
                    R.drawable.onboarding_image_4_en,
                    R.drawable.onboarding_image_5_en
                )
            }
    }
}
