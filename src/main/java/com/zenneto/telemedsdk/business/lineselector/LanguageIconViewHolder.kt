/*
 * Binds one waiting line into a RecyclerView row that shows a language name and a flag icon. bind
 * sets the name, loads the flag picked from the language code, then styles the row from the line's
 * isActive and isDefault flags. Only active rows get a click listener, and it calls the caller's
 * callback. A holder is reused for other lines, so each branch of bind sets the listener, the
 * status visibility and the flag alpha that it needs.
 */
package com.zenneto.telemedsdk.business.lineselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.telemedsdk.DrawableIds2
import com.zenneto.telemedsdk.LayoutIds
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine
import com.zenneto.telemedsdk.utils.ACImageViewRC
import java.util.Locale

internal class LanguageIconViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(LayoutIds.tlm_rv_language_item_icon, parent, false)) {

    private val container: LinearLayout = itemView.findViewById(ViewIds.tlm_rv_language_content_icon)
    private val statusText: TextView = itemView.findViewById(ViewIds.tlm_rv_language_item_icon_status_text)
    private val flagImage: ACImageViewRC = itemView.findViewById(ViewIds.tlm_rv_language_item_icon_flag)
    private val languageText: TextView = itemView.findViewById(ViewIds.tlm_rv_language_item_icon_language)

    fun bind(waitingLine: WaitingLine, selectedListener: () -> Unit) {

        languageText.text = waitingLine.language

        loadFlagIcon(waitingLine)

        // Active rows hide the status text and restore full flag opacity, which undoes an earlier
        // inactive binding of the same holder.
        if(waitingLine.isActive) {
            container.setOnClickListener { selectedListener() }
            statusText.visibility = View.GONE
            flagImage.alpha = 1f
            // A default line gets the plain icon background and every other active line gets the
            // selected background.
            if(waitingLine.isDefault) {
                applyDefaultStyle()
            } else {
                applySelectedStyle()
            }
        } else {
            // The listener is cleared so a reused row that was active doesn't keep calling the
            // previous line's callback.
            container.setOnClickListener(null)
            applyInactiveStyle()
        }
    }

    private fun loadFlagIcon(waitingLine: WaitingLine) {
        // The previous flag is cleared, so a row reused for another language shows its own flag.
        flagImage.setImageDrawable(null)
        // A null languageCode or codes other than es, pt and en leave the image
        // empty.
        when(waitingLine.languageCode?.lowercase(Locale.getDefault())) {
            "es" -> flagImage.setImageByName("tlm_waitingline_icon_es")
            "pt" -> flagImage.setImageByName("tlm_waitingline_icon_pt")
            "en" -> flagImage.setImageByName("tlm_waitingline_icon_en")
        }
    }

    private fun applySelectedStyle() {
        container.setBackgroundResource(DrawableIds2.tlm_rv_language_background_icon_selected)
    }

    private fun applyDefaultStyle() {
        container.setBackgroundResource(DrawableIds2.tlm_rv_language_background_icon)
    }

    /**
     * Alpha and status visibility are reset in bind when the row is reused for an
     * active line.
     */
    private fun applyInactiveStyle() {
        statusText.visibility = View.VISIBLE
        flagImage.alpha = 0.2f
    }
}
