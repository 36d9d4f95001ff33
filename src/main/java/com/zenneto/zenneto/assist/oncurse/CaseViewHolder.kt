/*
 * Binds one row of the on-course cases list, which shows either a passenger header or a case card.
 * A CaseItem without a case shows only its role and name. One with a case fills in the number,
 * date and status, and wires the detail and copy actions to callbacks supplied by
 * ContinueCaseAdapter.
 */
package com.zenneto.zenneto.assist.oncurse

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ItemMycasesOncurseBinding
import com.zenneto.zenneto.miassistcard.history.miscasos.CaseItem

class CaseViewHolder(
    private val viewBinding: ItemMycasesOncurseBinding,
    private val context: Context,
    @StringRes private val buttonTextRes: Int
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        myCase: CaseItem,
        listener: (CaseItem) -> Unit,
        listenerCopy: (String) -> Unit
    ) {
        val case = myCase.case
        if (case == null) {
            viewBinding.passengerLayout.visibility = View.VISIBLE
            viewBinding.caseLayout.visibility = View.GONE
            viewBinding.roleText.text = myCase.role
            viewBinding.nameText.text = myCase.name
            return
        }
        viewBinding.passengerLayout.visibility = View.GONE
        viewBinding.caseLayout.visibility = View.VISIBLE
        // Only type 3 shows the reported issue, and 41 and 42 hide it. Any other id leaves the
        // symptom views as the previous bind of this reused view left them.
        when (case.assistanceTypeId) {
            3 -> {
                viewBinding.symptomLabel.visibility = View.VISIBLE
                viewBinding.symptomValue.visibility = View.VISIBLE
                viewBinding.symptomValue.text = case.caseReportedIssue
            }

            41, 42 -> {
                viewBinding.symptomLabel.visibility = View.GONE
                viewBinding.symptomValue.visibility = View.GONE
            }
        }
        viewBinding.caseNumberValue.text = case.caseId
        viewBinding.dateValue.text = MyUtils.getDateLocale(case.openingDate, "/")
        viewBinding.actionText.setOnClickListener { invokeDetail(listener, myCase, it) }
        // Made visible on every bind because a closed case hides it below, and this view may later
        // be reused for an open case.
        viewBinding.actionText.visibility = View.VISIBLE
        viewBinding.copyCaseButton.setOnClickListener { invokeCopy(myCase, listenerCopy, it) }
        viewBinding.actionText.setText(buttonTextRes)
        viewBinding.actionText.setTextColorRes(R.color.ac_button_primary)
        // The comparison ignores letter case, so "Closed" or "CLOSED" counts as closed. A null
        // status becomes empty and is shown as in progress.
        val status = case.status?.lowercase() ?: ""
        if (status == "closed") {
            viewBinding.statusText.text =
                context.getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO_ESTADO_CERRADO)
            viewBinding.statusText.setBackgroundResource(R.drawable.backgroud_gris_redondeado)
            viewBinding.statusText.setTextColor(context.getColor(R.color.ac_edittext_enabled))
            viewBinding.actionText.visibility = View.GONE
        } else {
            viewBinding.statusText.text =
                context.getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO_ESTADO_ENCURSO)
            viewBinding.statusText.setBackgroundResource(R.drawable.backgroud_negro_redondeado)
            viewBinding.statusText.setTextColor(context.getColor(R.color.White))
        }
    }

    private fun invokeDetail(listener: (CaseItem) -> Unit, myCase: CaseItem, it: View) {
        listener(myCase)
    }

    private fun invokeCopy(
        myCase: CaseItem,
        listenerCopy: (String) -> Unit,
        it: View
    ) {
        // Nothing is copied when the item has no case or the case has no id.
        myCase.case?.caseId?.let(listenerCopy)
    }
}
