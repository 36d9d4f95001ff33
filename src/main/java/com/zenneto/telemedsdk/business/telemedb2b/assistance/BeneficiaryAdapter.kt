/*
 * Draws each BusinessUser as a two-line row with the full name on top. The secondary self label
 * appears only on the row whose id matches the stored session user.
 */
package com.zenneto.telemedsdk.business.telemedb2b.assistance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.LayoutIds
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUser
import com.zenneto.telemedsdk.utils.CheckedTwoLines
import com.zenneto.telemedsdk.utils.SessionPreferences

class BeneficiaryAdapter(ctx: Context) :
    ArrayAdapter<BusinessUser>(ctx, LayoutIds.beneficiaryItem) {



    /**
     * Read once at construction, so a later change to the session user does not affect rows drawn
     * by this adapter.
     */
    private val selfId = SessionPreferences().getBusinessUser(ctx)?.id
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled views are reused. Each row sets both the secondary text and its visibility, so
        // a recycled row never keeps a stale self label.
        val view = if (convertView != null) {
            convertView as CheckedTwoLines
        } else {
            val view = LayoutInflater.from(context).inflate(LayoutIds.beneficiaryItem, parent, false)
            view as CheckedTwoLines
        }


        val item = getItem(position)
        var fullName = item?.name + " " + item?.lastName
        view.setMainText(fullName)

        if (item?.id == selfId) {
            val me = ConfigCache.getString2(context, "TLM_BENEFICIARIES_SELF")
            view.setSecondaryText(me)
            view.setVisivilitySecondaryText(View.VISIBLE)
        } else {
            view.setSecondaryText("")
            view.setVisivilitySecondaryText(View.GONE)

        }

        return view

    }
}
