/*
 * Binds one waiting line into a RecyclerView row that shows an upper-cased language code, the
 * language name, a divider and a status layout. The status visibility and the name's text colors
 * are captured from the freshly inflated layout. bind restores them for active lines before
 * applying the default or selected style. Inactive lines lose their click handling and get greyed
 * text and a visible status layout.
 */
package com.zenneto.telemedsdk.business.lineselector

import android.graphics.Color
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
import java.util.Locale

internal class LanguageViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(LayoutIds.tlm_rv_language_item, parent, false)) {

    /**
     * The code view is nullable, so the layout can leave it out and every use goes through a safe
     * call.
     */
    private val codeText: TextView? = itemView.findViewById(ViewIds.tlm_rv_language_item_code)
         private val languageText: TextView = itemView.findViewById(ViewIds.tlm_rv_language_item_language)
         private val container: LinearLayout = itemView.findViewById(ViewIds.tlm_rv_language_content)
         private val divider: View = itemView.findViewById(ViewIds.tlm_rv_language_divider)
         private val statusLayout: LinearLayout = itemView.findViewById(ViewIds.tlm_rv_language_status_layout)
         /**
          * These are the layout's original values, kept so a holder reused after an inactive line
          * can return to them in bind.
          */
         private val initialStatusVisibility: Int = statusLayout.visibility
         private val initialLanguageColors = languageText.textColors

         fun bind(waitingLine: WaitingLine, selectedListener: () -> Unit) {

             // A null languageCode sets null text. A code such as "es" shows as "ES".
             codeText?.text = waitingLine.languageCode?.uppercase(Locale.getDefault())
             languageText.text = waitingLine.language

             if(waitingLine.isActive) {
                 container.setOnClickListener { selectedListener() }
                 statusLayout.visibility = initialStatusVisibility
                 languageText.setTextColor(initialLanguageColors)
                 if(waitingLine.isDefault) {
                     applyDefaultStyle()
                 } else {
                     applySelectedStyle()
                 }
             } else {
                 container.setOnClickListener(null)
                 // Clearing the listener doesn't clear the clickable flag that setOnClickListener
                 // set, so it is turned off separately. The active branch makes the row clickable
                 // again when it sets a new listener.
                 container.isClickable = false
                 applyInactiveStyle()
             }

    }

    private fun applySelectedStyle() {
        container.setBackgroundResource(DrawableIds2.tlm_rv_language_background_selected)
        languageText.setTextColor(Color.parseColor("#3b3b3b"))
        codeText?.setTextColor(Color.parseColor("#3b3b3b"))
        divider.setBackgroundColor(Color.parseColor("#000000"))
    }

    /**
     * The language text keeps the layout color restored in bind. Only the code and the divider
     * turn white.
     */
    private fun applyDefaultStyle() {
        container.setBackgroundResource(DrawableIds2.tlm_rv_language_background)
        codeText?.setTextColor(Color.parseColor("#ffffff"))
        divider.setBackgroundColor(Color.parseColor("#ffffff"))
    }

    private fun applyInactiveStyle() {
        statusLayout.visibility = View.VISIBLE
        divider.setBackgroundColor(Color.parseColor("#e9e9e9"))
        languageText.setTextColor(Color.parseColor("#ababab"))
    }
}
