/*
 * Fills one concept row with its type, a localized date, an amount shown as the currency followed
 * by the formatted number, and optional observations. The label and text for observations are
 * shown or hidden together.
 */
package com.zenneto.zenneto.reimbursement.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.api.model.LeerReintegroDetailConcept
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ItemReimbursmentDetailSpendingBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

class ConceptDetailViewHolder(
    private val itemBinding: ItemReimbursmentDetailSpendingBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(spending: LeerReintegroDetailConcept) {
        itemBinding.typeText.text = spending.conceptType
        // A null date is passed as an empty string, so getDateLocale always receives a non-null
        // value.
        itemBinding.dateText.text = MyUtils.getDateLocale(spending.dateOfOcurrence ?: "", "/")

        // Dots group thousands and a comma leads the cents, so 1234567.6 shows as "1.234.567,60".
        val formatter: Format = DecimalFormat("#,###,##0.00", DecimalFormatSymbols(Locale("es", "AR")))
        // A single space separates the currency from the number. For example, currency "ARS" and
        // amount 50 give "ARS 50,00".
        itemBinding.amountText.text = "${spending.currency} ${formatter.format(spending.amount)}"

        // Null, empty or whitespace-only observations hide both views. Both branches set
        // visibility because recycled rows may have been left in either state.
        if (spending.observations.isNullOrBlank()) {
            itemBinding.detailLabelText.visibility = View.GONE
            itemBinding.detailText.visibility = View.GONE
        } else {
            itemBinding.detailLabelText.visibility = View.VISIBLE
            itemBinding.detailText.visibility = View.VISIBLE
            itemBinding.detailText.text = spending.observations
        }

    }
}
