/*
 * Binds one reimbursement-draft row, showing the person's role and name, the first draft's saved
 * date and edit/delete buttons, and offers a help dialog on the title. The buttons only forward
 * the row's draft to the callbacks supplied by the adapter, and are hidden when the person has no
 * drafts.
 */
package com.zenneto.zenneto.miassistcard.history.misreintegros

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.ListDraftReimbursement
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ItemDraftBinding
import com.zenneto.zenneto.utiles.DialogHelper

class DraftViewHolder(
    private val viewBinding: ItemDraftBinding,
    private val context: Context
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        draft: ListDraftReimbursement,
        listenerEdit: (ListDraftReimbursement) -> Unit,
        listenerDelete: (ListDraftReimbursement) -> Unit
    ) {
        // Tapping the title opens a help message dialog through the holder's own context.
        viewBinding.titleText.setOnClickListener { v -> showHelpDialog(v) }
        viewBinding.roleText.setText(draft.role)
        // The social name takes priority; the full name is used only when the social name is null
        // or blank.
        if (draft.fullSocialName.isNullOrBlank()) {
            viewBinding.nameText.setText(draft.fullName)
        } else {
            viewBinding.nameText.setText(draft.fullSocialName)
        }
        // With no drafts the date and both buttons are hidden and no click listeners are set, so
        // the fragment's draft.drafts!!.first() is only reached for rows that have at least one
        // draft.
        if (draft.drafts == null || draft.drafts!!.isEmpty()) {
            viewBinding.dateText.setVisibility(View.GONE)
            viewBinding.editButton.setVisibility(View.GONE)
            viewBinding.deleteButton.setVisibility(View.GONE)
        } else {
            viewBinding.dateText.setVisibility(View.VISIBLE)
            viewBinding.editButton.setVisibility(View.VISIBLE)
            viewBinding.deleteButton.setVisibility(View.VISIBLE)
            // Only the first entry of drafts is used for the date, as the fragment also uses only
            // the first entry's GUID.
            viewBinding.dateText.setText(MyUtils.getDateLocale(draft.drafts!!.first().savedDate, "/"))
            viewBinding.editButton.setOnClickListener { v -> onEditClick(listenerEdit, draft, v) }
            viewBinding.deleteButton.setOnClickListener { v -> onDeleteClick(listenerDelete, draft, v) }
        }
    }

    private fun showHelpDialog(v: View) {
        // Passes 0 as the title resource together with the help message and accept-button strings.
        val dialog = DialogHelper.showMessageDialogFromResources(
            context, 0,
            R.string.AC_MISREINTEGROS_BORRADORES_AYUDA_MENSAJE,
            R.string.AC_MISREINTEGROS_BORRADORES_BOTON_ACEPTAR
        )
        dialog?.show()
    }

    companion object {
        private fun onEditClick(
            listener: (ListDraftReimbursement) -> Unit, draft: ListDraftReimbursement,
            v: View
        ) {
            listener(draft)
        }

        private fun onDeleteClick(
            listener: (ListDraftReimbursement) -> Unit, draft: ListDraftReimbursement,
            v: View
        ) {
            listener(draft)
        }
    }
}
