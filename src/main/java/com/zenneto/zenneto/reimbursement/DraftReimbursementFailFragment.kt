/*
 * Shows the error screen for a reimbursement draft that failed to save, in one of two variants
 * chosen by a boolean argument. The first variant offers a retry button, and the second offers a
 * button to start a new request. The host activity must implement SessionView: onAttach casts the
 * context to it, and each button forwards to close, saveDraft or restart on that callback. The
 * view binding is created in onCreateView and read through binding from onViewCreated onward.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReintegroBorradorfailBinding
import com.zenneto.zenneto.miassistcard.clienteunico.SessionView
import com.zenneto.zenneto.utiles.BaseACFragment

class DraftReimbursementFailFragment : BaseACFragment() {

    /**
     * Assigned in onAttach, so it is ready before any view or click handler uses it.
     */
    private lateinit var mCallback: SessionView
    private var _binding: FragmentReintegroBorradorfailBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    /**
     * Set only through newInstance, in the arguments, so a recreated fragment keeps its variant.
     */
    private val firstVariant get() = arguments?.getBoolean("FIRST_VARIANT", true) ?: true

    companion object Factory {
        /**
         * A fragment created without this factory has no FIRST_VARIANT argument, so firstVariant
         * falls back to true and the retry variant is shown.
         */
        fun newInstance(firstVariant: Boolean): DraftReimbursementFailFragment {
            return DraftReimbursementFailFragment().apply {
                arguments = Bundle().apply { putBoolean("FIRST_VARIANT", firstVariant) }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        mCallback.close()
    }

    private fun onActionClicked(view: View) {
        // While the retry runs, the back button is disabled together with the retry button.
        val exclude = mutableListOf<View>(binding.reimbursementFailBtnVolver)
        binding.reimbursementFailBtnReintentar.startLoading(exclude)
        // Nothing in this fragment handles the save result or stops the loading state. The outcome
        // is left to the SessionView host.
        mCallback.saveDraft()
    }

    private fun onDismissClicked(view: View) {
        mCallback.restart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement SessionView.
        this.mCallback = context as SessionView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentReintegroBorradorfailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Exactly one action button is visible. True shows retry with title and message 1, and
        // false shows the new-request button with title and message 2.
        if(firstVariant) {
            binding.reimbursementFailBtnReintentar.visibility = View.VISIBLE
            binding.reimbursementFailBtnNuevo.visibility = View.GONE
            binding.reimbursementFailTitle.setTextRes(R.string.AC_REINTEGRO_BORRADOR_FAIL_TITULO1)
            binding.reimbursementFailSubtitle.setTextRes(R.string.AC_REINTEGRO_BORRADOR_FAIL_MENSAJE1)
        } else {
            binding.reimbursementFailBtnReintentar.visibility = View.GONE
            binding.reimbursementFailBtnNuevo.visibility = View.VISIBLE
            binding.reimbursementFailTitle.setTextRes(R.string.AC_REINTEGRO_BORRADOR_FAIL_TITULO2)
            binding.reimbursementFailSubtitle.setTextRes(R.string.AC_REINTEGRO_BORRADOR_FAIL_MENSAJE2)
        }

        // The back button closes the screen in both variants. Only the visible action button can
        // be tapped.
        binding.reimbursementFailBtnVolver.setOnClickListener(this::onCloseClicked)
        binding.reimbursementFailBtnReintentar.setOnClickListener(this::onActionClicked)
        binding.reimbursementFailBtnNuevo.setOnClickListener(this::onDismissClicked)
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

}
