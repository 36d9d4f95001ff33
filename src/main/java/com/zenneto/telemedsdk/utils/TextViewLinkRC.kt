package com.zenneto.telemedsdk.utils

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zenneto.telemedsdk.ConfigCache

/**
 * Text view whose texts and colours come from ConfigCache by resource entry name, and whose links
 * can be handed to a listener instead of being opened.
 */
class TextViewLinkRC(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var linkClickListener: ((Uri) -> Unit)? = null

    /**
     * A resource id of 0 leaves the text as it is. The text is read as HTML, so its links become
     * clickable spans.
     */
    fun setTextRes(res: Int) {
        if (res == 0) return
        // Replacing the text brings back plain URL spans, so the listener is applied again.
        text = ConfigCache.getSpannedById(context, res)
        applyLinkListener()
    }

    fun setTextColorRes(res: Int) {
        if (res == 0) return
        // The colour is looked up by the resource's entry name: R.color.x is read as "x".
        setTextColor(ConfigCache.getColor(context, context.resources.getResourceEntryName(res)))
    }

    /**
     * Applies to the links of the current text and of every text later set through setTextRes.
     */
    fun setOnLinkClickListener(listener: (Uri) -> Unit) {
        linkClickListener = listener
        applyLinkListener()
    }

    private fun applyLinkListener() {
        val listener = linkClickListener ?: return
        // The copy is editable even when the current text is not.
        val spannable = SpannableString(text)
        // Each URL span is swapped for one that reports its address to the listener.
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is read from the removed span, which the lambda still holds.
                    listener(Uri.parse(span.url))
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannable
        // Without LinkMovementMethod, ClickableSpans receive no taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
