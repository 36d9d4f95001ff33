/*
 * Renders one row of a cases list, either as a passenger header or as a case card, depending on
 * whether the item carries a case. bind picks the layout, then fills the type label, case number,
 * opening date and status badge, and wires the caller's click callbacks. The companion helpers
 * only forward the clicked item, or its case id, to those callbacks. The textResId given at
 * construction labels the action button on every case row, so one holder type can serve screens
 * whose button action differs.
 */
package com.zenneto.zenneto.miassistcard.history.miscasos

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ItemMycasesBinding

/**
 * Holds the row binding plus a Context, which is needed to resolve the status strings and colours
 * when binding.
 */
class CaseViewHolder(
    private val viewBinding: ItemMycasesBinding,
    private val context: Context,
    private val textResId: Int
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * showButton decides whether clicks come from the dedicated action button or from the whole
     * row; listener receives the item and listenerCopy receives only the case id.
     */
    fun bind(
        myCase: CaseItem,
        showButton: Boolean,
        listener: (CaseItem) -> Unit,
        listenerCopy: (String) -> Unit
    ) {
        // A CaseItem with no case is a passenger header row, so only its role and name are shown
        // and the case card is hidden.
        if (myCase.case == null) {
            viewBinding.passengerLayout.visibility = View.VISIBLE
            viewBinding.caseLayout.visibility = View.GONE
            viewBinding.roleText.text = myCase.role
            viewBinding.nameText.text = myCase.name
        } else {
            // Ids 3, 41 and 42 map to fixed type strings. Any other id shows the ANR type
            // description, for example id 7 with description "X" shows "X", and falls back to the
            // same string as id 42 when that description is null or blank.
            when (myCase.case.assistanceTypeId) {
                3 -> viewBinding.typeText.setText(R.string.AC_MISASISTENCIAS_TIPO_MEDICO)
                41 -> viewBinding.typeText.setText(R.string.AC_MISASISTENCIAS_TIPO_EQUIPAJE)
                42 -> viewBinding.typeText.setText(R.string.AC_MISASISTENCIAS_TIPO_OTRO)
                else -> if (myCase.case.assistanceANRTypeDescription.isNullOrBlank()) {
                    viewBinding.typeText.setText(R.string.AC_MISASISTENCIAS_TIPO_OTRO)
                } else {
                    viewBinding.typeText.text = myCase.case.assistanceANRTypeDescription
                }
            }
            viewBinding.passengerLayout.visibility = View.GONE
            viewBinding.caseLayout.visibility = View.VISIBLE
            // The visibility of both layouts is set on every bind, so a recycled holder never
            // keeps the other row kind's layout.
            viewBinding.caseNumberValue.text = myCase.case.caseId

            // al cargar la fecha visualizamos la FechaLocal
            viewBinding.dateValue.text = MyUtils.getDateLocale(myCase.case.openingDate, "/")

            // With showButton the click goes only through actionButton; without it the whole row
            // root becomes clickable and the button is hidden.
            if (showButton) {
                viewBinding.actionButton.setOnClickListener { v -> onItemClick(listener, myCase, v) }
                viewBinding.actionButton.setVisibility(View.VISIBLE)
            } else {
                viewBinding.root.setOnClickListener { v -> onItemClick(listener, myCase, v) }
                viewBinding.actionButton.setVisibility(View.GONE)
            }
            // The copy icon is wired on every case row, whatever showButton is.
            viewBinding.copyCaseImage.setOnClickListener { v -> onCopyClick(myCase, listenerCopy, v) }
            viewBinding.actionButton.setText(textResId)
            viewBinding.actionButton.setTextColorRes(R.color.ac_button_primary)

            // los casos cerrados tendran fondo gris, y el caso en curso fondo negro y texto blanco
            if ((myCase.case.status?.lowercase().orEmpty()) == "closed") {
                // caso cerrado
                viewBinding.statusText.text =
                    context.getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO_ESTADO_CERRADO)
                // Reached when the status, lowercased, equals "closed", so any letter case
                // matches; a null status becomes an empty string and takes the in-progress branch.
                viewBinding.statusText.setBackgroundResource(R.drawable.backgroud_gris_redondeado)
                viewBinding.statusText.setTextColor(context.getColor(R.color.ac_edittext_enabled))
                // en casos cerrados el boton estara oculto
                if (showButton) {
                    // Undoes the VISIBLE set above, so closed cases never show the action button;
                    // when showButton is false the row root stays clickable.
                    viewBinding.actionButton.setVisibility(View.GONE)
                }
            } else {
                // caso en curso
                viewBinding.statusText.text =
                    context.getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO_ESTADO_ENCURSO)
                viewBinding.statusText.setBackgroundResource(R.drawable.backgroud_negro_redondeado)
                viewBinding.statusText.setTextColor(context.getColor(R.color.White))
            }
        }
    }

    companion object {
        private fun onItemClick(listener: (CaseItem) -> Unit, myCase: CaseItem, v: View) {
            listener(myCase)
        }

        /**
         * Forwards the case id only when both the case and its id are non-null, so a row without
         * an id copies nothing.
         */
        private fun onCopyClick(myCase: CaseItem, listener: (String) -> Unit, v: View) {
            val caseId = myCase.case?.caseId
            if (caseId != null) {
                listener(caseId)
            }
        }
    }
}
