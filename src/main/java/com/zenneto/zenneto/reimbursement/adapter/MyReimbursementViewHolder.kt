/*
 * Binds one row of the reimbursement history in one of two layouts. With no reimbursement, the row
 * shows a passenger with role and name. With a reimbursement, it shows a case card with the
 * benefit id, status, type and opening date. The status chip is grey when the case is closed and
 * black with white text when it is open. The action button appears only when the adapter enables
 * actions and the role is the holder. Clicks call back through the listener and listenerCopy
 * lambdas passed to each bind, so the holder keeps no callbacks of its own.
 */
package com.zenneto.zenneto.reimbursement.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ReimbursementItemBinding
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReimbursementData

class MyReimbursementViewHolder(
    private val itemBinding: ReimbursementItemBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    private fun onSelectClick(
        listener: (ReimbursementData) -> Unit,
        reimbursementData: ReimbursementData,
        view: View,
    ) {
        listener(reimbursementData)
    }

    private fun onCopyIdClick(
        reimbursementData: ReimbursementData,
        listenerCopy: (String) -> Unit,
        it: View,
    ) {
        // The !! holds because this handler is attached only in the branch where reimbursement is
        // not null.
        listenerCopy(reimbursementData.reimbursement!!.benefitId.toString())
    }

    fun bind(
        myReimbursement: ReimbursementData,
        showActions: Boolean,
        listener: (ReimbursementData) -> Unit,
        listenerCopy: (String) -> Unit
    ) {

        // In the else branch the compiler smart-casts reimbursement to non-null, so its members
        // are read without safe calls.
        if (myReimbursement.reimbursement == null) {

            // Passenger
            itemBinding.passengerLayout.visibility = View.VISIBLE
            itemBinding.refundLayout.visibility = View.GONE
            itemBinding.role.text = myReimbursement.role
            itemBinding.name.text = myReimbursement.fullName

        } else {

            // Reimbursement
            itemBinding.passengerLayout.visibility = View.GONE
            itemBinding.refundLayout.visibility = View.VISIBLE
            val caseNumber = myReimbursement.reimbursement.benefitId
            itemBinding.caseNumberValue.text = "$caseNumber"
            itemBinding.status.text = myReimbursement.reimbursement.statusDescription
            itemBinding.type.text = myReimbursement.reimbursement.typeDescription

            val date = myReimbursement.reimbursement.openingDate
            val formatedDate = MyUtils.getDateLocale(date)
            itemBinding.dateValue.text = formatedDate

            // Status color
            if (myReimbursement.reimbursement.isClosed) {
                itemBinding.status.setBackgroundResource(R.drawable.backgroud_gris_redondeado)
                itemBinding.status.setTextColor(ContextCompat.getColor(itemBinding.status.context, R.color.ac_edittext_enabled))
            } else {
                itemBinding.status.setBackgroundResource(R.drawable.backgroud_negro_redondeado)
                itemBinding.status.setTextColor(ContextCompat.getColor(itemBinding.status.context, R.color.White))
            }

            // The role match is exact and case-sensitive. "Titular" or "Holder" shows the action,
            // but "holder" or "TITULAR" hides it.
            if (showActions &&
                (myReimbursement.role == "Titular" || myReimbursement.role == "Holder")
            ) {
                itemBinding.action.setOnClickListener { onSelectClick(listener, myReimbursement, it) }
                itemBinding.action.visibility = View.VISIBLE
            } else {
                itemBinding.action.visibility = View.GONE
            }

            // Copy reimbursement Id
            itemBinding.copyCaseButton.setOnClickListener { onCopyIdClick(myReimbursement, listenerCopy, it) }
        }
    }
}
