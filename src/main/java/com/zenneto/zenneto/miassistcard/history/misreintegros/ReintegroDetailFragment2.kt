/*
 * Shows a confirmation screen from the FragmentReintegroExpenceOk layout, where every exit path
 * hands control back to the host activity. In onAttach the host context is cast to CaseNavigator,
 * in onCreateView the layout is inflated into binding, and in onViewCreated the listeners are
 * wired. Both the toolbar back action and the bottom button end in the same navigateNext call.
 */
package com.zenneto.zenneto.miassistcard.history.misreintegros

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReintegroExpenceOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.CaseNavigator
import com.zenneto.zenneto.utiles.BaseACFragment

class ReintegroDetailFragment2
    : BaseACFragment() {

    //region companion object definition
    companion object {
        fun create (): ReintegroDetailFragment2 {
            return ReintegroDetailFragment2()
        }
    }
    //endregion

    //region Motor Fields
    private lateinit var mCallback: CaseNavigator
    //endregion

    //region View Fields
    private var binding: FragmentReintegroExpenceOkBinding? = null

    // Reading this before onCreateView has assigned binding throws a NullPointerException through
    // the !! operator.
    private val requireBinding: FragmentReintegroExpenceOkBinding
        get() = binding!!
    //endregion

    //region Listeners
    private fun onBackClick (view: View) {
        mCallback.navigateNext()
    }

    private fun onButtonClick (view: View) {
        mCallback.navigateNext()
    }
    //endregion

    //region BaseACFragment override
    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)
    //endregion

    //region Fragment override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws a ClassCastException if the host does not implement CaseNavigator, and the
        // lateinit mCallback that both listeners use is set only here.
        mCallback = context as CaseNavigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReintegroExpenceOkBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar's back action and the button below lead to the same navigateNext call, so
        // the host sees no difference between them.
        requireBinding.toolbarTransparente2.setActionVolver (this::onBackClick)
        requireBinding.reimbursementOkBtnVolver.setOnClickListener(this::onButtonClick)
    }
    //endregion
}
