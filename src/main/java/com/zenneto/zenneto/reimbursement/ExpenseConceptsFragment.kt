/*
 * Edits a list of spendings that the host activity owns through SpendingListView. The fragment
 * reads the list with getSpendings and hands it to a SpendingAdapter, and every change goes back
 * through the callback. After a deletion it refreshes the adapter and the continue button itself.
 * onAttach must set the callback before onViewCreated uses it, and the continue button is enabled
 * only while the list has entries.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReimbursementsListExpencesBinding
import com.zenneto.zenneto.miassistcard.clienteunico.SpendingListView
import com.zenneto.zenneto.reimbursement.adapter.SpendingAdapter
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending
import com.zenneto.zenneto.utiles.BaseACFragment
import com.google.android.material.snackbar.Snackbar

class ExpenseConceptsFragment : BaseACFragment() {

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * SpendingListView makes the cast throw.
     */
    private lateinit var callback: SpendingListView
    /**
     * Assigned in onCreateView and never cleared here; every !! below assumes the view has already
     * been created.
     */
    private var binding: FragmentReimbursementsListExpencesBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as SpendingListView
    }

    /**
     * Changes the enabled flag, background and text style together, red when the host list has
     * items and grey when it is empty. It runs once when the view is created and again after each
     * deletion.
     */
    private fun updateConfirmButton() {
        if (callback.getSpendings().isNotEmpty()) {
            binding!!.reimbursementExpencesBtnContinue.isEnabled = true
            binding!!.reimbursementExpencesBtnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding!!.reimbursementExpencesBtnContinue.setTextAppearance(R.style.botonBlancoTextoRojo)
        } else {
            binding!!.reimbursementExpencesBtnContinue.isEnabled = false
            binding!!.reimbursementExpencesBtnContinue.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding!!.reimbursementExpencesBtnContinue.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentReimbursementsListExpencesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives the list that getSpendings returns at this moment, and row actions
        // come back as a Spending plus an integer action code.
        binding!!.reimbursementExpencesRecyclerView.setAdapter(
            SpendingAdapter(
                callback.getSpendings()
            ) { spending: Spending, action: Int -> onSpendingResult(spending, action) })
        binding!!.reimbursementExpencesBtnContinue.setOnClickListener { view: View ->
            onSaveClick(
                view
            )
        }
        binding!!.reimbursementExpencesAddButon.setOnClickListener { view: View ->
            onAddClick(
                view
            )
        }
        binding!!.reimbursementBtnSalir.setOnClickListener { view: View ->
            onExpenseClick(
                view
            )
        }
        // Sets the button from the list as it stands before any user action, for example disabled
        // when the host starts with no spendings.
        updateConfirmButton()
    }

    private fun onSpendingResult(spending: Spending, action: Int) {
        // Action 2 deletes the spending. The list changes, so the adapter is refreshed and the
        // button state recomputed. Any other action opens the spending.
        if (action == 2) {
            callback.removeSpending(spending)
            if (binding!!.reimbursementExpencesRecyclerView.getAdapter() != null) {
                binding!!.reimbursementExpencesRecyclerView.getAdapter()!!.notifyDataSetChanged()
            }
            updateConfirmButton()
        } else {
            callback.updateSpending(spending)
        }
    }

    private fun onExpenseClick(v: View) {
        // The exit button passes the fixed key "Expense" to removeSpending, and neither the
        // adapter nor the button is refreshed here.
        callback.removeSpending("Expense")
    }

    private fun onAddClick(v: View) {
        // The add button only asks the host to clear its spendings; this fragment does not update
        // the adapter or the button afterwards.
        callback.clearSpendings()
    }

    private fun onSaveClick(v: View) {
        // The host performs the load and reports back through the lambda, whose text goes to
        // showMessage.
        callback.loadSpendings { message: String -> showMessage(message) }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameConceptosDeGasto)
    }
    override fun getActivityTitle(): String {
        return getString(R.string.AC_REINTEGRO_TITULO)
    }

    private fun showMessage(message: String) {
        // An empty message means nothing to report, so no snackbar appears; any other text shows
        // for the long duration, white on red, anchored to the list.
        if(message.isNotEmpty()) {
            Snackbar.make(binding!!.reimbursementExpencesRecyclerView, message, Snackbar.LENGTH_LONG)
                .setTextColor(Color.WHITE)
                .setBackgroundTint(Color.RED)
                .show()
        }
    }

    companion object {
        fun newInstance() = ExpenseConceptsFragment()
    }
}
