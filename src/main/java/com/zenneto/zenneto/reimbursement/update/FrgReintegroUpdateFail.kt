/*
 * Shows a failure screen for the reimbursement update flow. It picks its texts from the step index
 * stored in its arguments: step 7 means document upload, and any other step means payment. Retry
 * calls the host's selectOption with that same step. When the host reports true, the screen
 * switches to a final state in which only the close button is available. Both close buttons leave
 * through the host's close().
 */
package com.zenneto.zenneto.reimbursement.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReintegroUpdatefailBinding
import com.zenneto.zenneto.miassistcard.clienteunico.SelectionView
import com.zenneto.zenneto.utiles.BaseACFragment
import java.util.ArrayList

class FrgReintegroUpdateFail : BaseACFragment() {

    private var _binding: FragmentReintegroUpdatefailBinding? = null
    private lateinit var mCallback: SelectionView


    private val binding get() = _binding!!

    /**
     * Read from the arguments bundle, so it survives the fragment being recreated. A missing
     * bundle or a missing key both give 0.
     */
    private val stepIndex get() = arguments?.getInt("STEP_INDEX") ?: 0


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host does not implement SelectionView.
        mCallback = context as SelectionView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentReintegroUpdatefailBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbarTransparente.setBackVisible(false)

        binding.btnVolver.setOnClickListener { mCallback.close() }

        // The close button stays hidden until a retry reports success.
        binding.btnCerrar.visibility = View.GONE
        // Paso de fallo en la actualización de documentos
        if (stepIndex == 7) {
            binding.title.setTextRes(R.string.AC_UPDATE_DOCS_FAIL_SUBTITLE)
            binding.subtitle.setTextRes(R.string.AC_UPDATE_DOCS_FAIL_MESSAGE)
            binding.btnReintentar.setLabel(R.string.AC_UPDATE_DOCS_FAIL_RETRY_BUTON)
            binding.btnVolver.setTextRes(R.string.AC_UPDATE_DOCS_FAIL_CLOSE_BUTON)
        }
        else {// Se trata de la función de fallo general de pago
            // Any step other than 7 lands here; for example, 0 from missing arguments gets the
            // payment title. Only the subtitle is shared with the document case.
            binding.title.setTextRes(R.string.AC_UPDATE_PAYMENT_FAIL_SUBTITLE)
            binding.subtitle.setTextRes(R.string.AC_UPDATE_DOCS_FAIL_MESSAGE)
            binding.btnReintentar.setLabel(R.string.AC_UPDATE_PAYMENT_FAIL_RETRY_BUTON)
            binding.btnVolver.setTextRes(R.string.AC_UPDATE_PAYMENT_FAIL_CLOSE_BUTON)
        }

        binding.btnReintentar.setOnClickListener {
            // btnVolver is the only view passed to startLoading along with the retry button.
            val views = ArrayList<View>()
            views.add(binding.btnVolver)
            binding.btnReintentar.startLoading(views)
            // stopLoading runs for either result. On false nothing else changes, so the user can
            // press retry again.
            mCallback.selectOption(stepIndex) { effectValue: Boolean ->
                binding.btnReintentar.stopLoading()
                if (effectValue) {
                    binding.subtitle.setTextRes(R.string.AC_UPDATE_DOCS_FAIL_MESSAGE_RETRY_OVER)
                    binding.btnReintentar.setLabel(R.string.AC_UPDATE_PAYMENT_FAIL_CLOSE_BUTON)
                    binding.btnVolver.visibility = View.GONE
                    // INVISIBLE keeps the retry button's space in the layout, while btnVolver is
                    // removed with GONE. Disabling the button also blocks any further retries.
                    binding.btnReintentar.visibility = View.INVISIBLE
                    binding.btnReintentar.isEnabled = false
                    binding.btnCerrar.visibility = View.VISIBLE
                }
            }
        }

        binding.btnCerrar.setOnClickListener { mCallback.close() }


    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }


    /**
     * The step is stored in the arguments bundle under the same key that the stepIndex getter
     * reads.
     */
    companion object Factory {
        fun create(stepIndex: Int): FrgReintegroUpdateFail {
            val f = FrgReintegroUpdateFail()
            f.arguments = Bundle().apply { putInt("STEP_INDEX", stepIndex) }
            return f
        }
    }
}
