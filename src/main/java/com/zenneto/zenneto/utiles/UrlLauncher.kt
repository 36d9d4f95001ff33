/*
 * Builds and launches intents for outside links: createUrlIntent sends social media links, as
 * judged by isSocialMediaUrl, to whichever app handles ACTION_VIEW and all other urls to the
 * in-app AtvWebview, while openCustomTab shows a url in a styled custom tab. Failures in
 * createUrlIntent and isSocialMediaUrl are recorded to Crashlytics instead of thrown.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.zenneto.zenneto.R
import com.zenneto.zenneto.web.AtvWebview
import com.google.firebase.crashlytics.FirebaseCrashlytics

object UrlLauncher {
    // Social links open in an external app, every other url in the in-app web view
    @JvmStatic
    fun createUrlIntent(context: Context, stringUrl: String, urlTitle: String?): Intent? {
        return try {
            // A blank url returns null before any intent is built; callers must handle null, which
            // is also returned when building throws.
            if (stringUrl.isBlank()) return null

            if (isSocialMediaUrl(stringUrl)) {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(stringUrl)
                }
            } else {
                AtvWebview.newIntent(context, stringUrl, urlTitle)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }
    }

    // Chrome custom tabs, or a plain browser intent when no custom tabs provider is available
    fun openCustomTab(
        context: Context, url: String, @ColorRes color: Int,
        @DrawableRes backIconRes: Int = R.drawable.ic_arrow_back_black_24dp
    ) {
        val uri = Uri.parse(url)
        val customTabsIntent: CustomTabsIntent
        // A color of 0 means no override and falls back to the app's primary colors; any other id
        // is used for both toolbar colors.
        val primaryColor = if (color == 0) ContextCompat.getColor(context, R.color.colorPrimary) else ContextCompat.getColor(context, color)
        val primaryDarkColor = if (color == 0) ContextCompat.getColor(context, R.color.colorPrimaryDark) else ContextCompat.getColor(context, color)
        // The same scheme number gets the dark toolbar params and is then forced with
        // setColorScheme, so with color 0 the toolbar shows colorPrimaryDark rather than the
        // default colorPrimary.
        val customTabsIntentBuilder = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(primaryColor)
                    .build()
            )
            .setColorSchemeParams(
                2,
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(primaryDarkColor)
                    .build()
            )
            .setShowTitle(false)
            .setUrlBarHidingEnabled(false)
            .setColorScheme(2)
            .setStartAnimations(context, R.anim.enter_from_right, R.anim.exit_to_left)
            .setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        // A null package name means no custom tabs provider is installed, so the url goes to a
        // plain ACTION_VIEW intent instead.
        if (CustomTabsClient.getPackageName(context, null) != null) {
            customTabsIntentBuilder.setBookmarksButtonEnabled(true)
            customTabsIntentBuilder.setDownloadButtonEnabled(true)
            // The close button keeps its default icon when the drawable id cannot be resolved.
            val closeIcon = AppCompatResources.getDrawable(context, backIconRes)
            if (closeIcon != null) {
                customTabsIntentBuilder.setCloseButtonIcon(closeIcon.toBitmap())
            }
            customTabsIntent = customTabsIntentBuilder.build()
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // NEW_TASK lets the launch work from a non-activity context; NO_HISTORY keeps the tab
            // off the back stack once it is left.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Marks this app's package as the referrer seen by the browser.
            customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + context.packageName))
            customTabsIntent.launchUrl(context, uri)
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    // Check if this is a social media link
    fun isSocialMediaUrl(url: String?): Boolean {
        return try {
            val socialMediaDomains = setOf(
                "facebook", "instagram", "twitter", "page.link", "api.whatsapp"
            )

            // This is a plain substring test anywhere in the url, so a query such as ?ref=facebook
            // also matches; a null url gives false.
            socialMediaDomains.any { url?.contains(it) ?: false }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            false
        }
    }
}
