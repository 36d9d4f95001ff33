/*
 * Shows a failure screen for adding an expense, with a retry that asks the host activity for a
 * fresh status. In onAttach the host is cast to StatusLoaderView, the layout is inflated in
 * onCreateView, and the listeners are wired in onViewCreated. Retry puts its button into a loading
 * state and calls loadStatus, whose callback runs onAddResult. A positive request count just ends
 * the loading. A count of zero swaps in a configured failure message and leaves the red close
 * button as the only way out.
 */
package com.zenneto.zenneto.miassistcard.history.misreintegros

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReintegroExpenceFailBinding
import com.zenneto.zenneto.miassistcard.clienteunico.StatusLoaderView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache

class ReintegroFragment
    : BaseACFragment() {

    //region companion object definition
    companion object {
        fun create (): ReintegroFragment {
            return ReintegroFragment()
        }
    }
    //endregion

    //region Motor Fields
    private lateinit var mCallback: StatusLoaderView
    //endregion

    //region View Fields
    private var binding: FragmentReintegroExpenceFailBinding? = null

    private val requireBinding: FragmentReintegroExpenceFailBinding
        get() = binding!!
    //endregion

    //region Listeners
    private fun onCancelClick (view: View) {
        mCallback.close()
    }

    private fun onCloseClick (view: View) {
        mCallback.close()
    }

    private fun onAddClick (view: View) {
        // The Volver button is the single entry in the list given to startLoading as views to
        // skip.
        val skipViews = arrayListOf<View>(requireBinding.reimbursementFailBtnVolver)
        requireBinding.reimbursementFailBtnReintentar.startLoading(skipViews)
        // The lambda forwards both callback values to onAddResult, which decides what the screen
        // shows next.
        mCallback.loadStatus { wasSuccess, totalCurrentRequests ->  onAddResult(wasSuccess, totalCurrentRequests)}
    }

    private fun onAddResult (wasSuccess: Boolean, totalCurrentRequests: Int) {
        // The branch depends on the count alone. For example, 3 stops the spinner and keeps the
        // screen as it is, while 0 switches it to its final error state.
        if (totalCurrentRequests > 0) {
            requireBinding.reimbursementFailBtnReintentar.stopLoading()
        }
        else {
            // The message is looked up through ConfigCache by string resource id, not read
            // directly with getString.
            requireBinding.reimbursementFailSubtitle.text = ConfigCache.getStringById(requireContext(), R.string.AC_MISREINTEGROS_GASTO_AGREGAR_FAIL_MENSAJE)
            requireBinding.reimbursementFailBtnReintentar.visibility = View.GONE
            requireBinding.reimbursementFailBtnVolver.visibility = View.GONE
            // At this point the red button, which calls close, is the only visible action.
            requireBinding.reimbursementFailBtnVolverRojo.visibility = View.VISIBLE
        }
    }

    //endregion

    //region BaseACFragment override
    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)
    //endregion

    //region Fragment override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast fails with ClassCastException for a host that is not a StatusLoaderView.
        mCallback = context as StatusLoaderView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReintegroExpenceFailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.reimbursementFailBtnVolver.setOnClickListener(this::onCancelClick)

        // The red close button stays hidden until onAddResult reports zero current requests.
        requireBinding.reimbursementFailBtnVolverRojo.visibility = View.GONE
        requireBinding.reimbursementFailBtnVolverRojo.setOnClickListener(this::onCloseClick)
        requireBinding.reimbursementFailBtnReintentar.setOnClickListener(this::onAddClick)
    }
    //endregion
}
