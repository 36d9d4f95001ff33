package com.zenneto.zenneto.anr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentCaseIdNumberBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ClaimCaseView
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseFragment
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.telemedsdk.utils.startLoading
import com.zenneto.telemedsdk.utils.stopLoading
import com.google.android.material.tabs.TabLayout

/**
 * Lets the user look up an existing case by number, or switch tabs to start a new case. Failed
 * lookups are counted, and the search locks once the count passes the configured limit.
 */
class AnrCaseNumberFragment: BaseFragment() {
    private lateinit var mCallback: ClaimCaseView

    private var binding: FragmentCaseIdNumberBinding? = null
    private val getBinding: FragmentCaseIdNumberBinding get() = binding!!

    /**
     * Counts every lookup that returned, successful or not, and is never reset while this fragment
     * lives.
     */
    private var attempts = 0
    private var maxRetries = 0

    companion object Factory {
        fun newInstance(): AnrCaseNumberFragment {
            val fragment = AnrCaseNumberFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun bindListeners() {
        getBinding.btnSearch.setOnClickListener {
            requireBaseActivity().analytics().logEvent("NRf_EnterNumberCase", Bundle())
            getBinding.btnSearch.startLoading(listOf(getBinding.inputCaseId))
            // Safe to force-unwrap only because the button is enabled just when the input reports
            // ready.
            val caseId = getBinding.inputCaseId.value!!
            mCallback.fetchCaseDetail(caseId) { myCase ->
                attempts++
                getBinding.btnSearch.stopLoading()
                if (myCase != null) {
                    mCallback.submitCase(myCase, null)
                    requireBaseActivity().analytics().logEvent("NRf_EnterNumberCaseOk", Bundle())
                } else {
                    requireBaseActivity().analytics().logEvent("NRf_EnterNumberCaseError", Bundle())
                    // Too many failed lookups: lock the search and offer to leave
                    if (attempts > maxRetries) {
                        getBinding.inputCaseId.isEnabled = false
                        getBinding.inputCaseId.setInputColor(R.color.ac_edittext_disabled)
                        getBinding.btnSearch.visibility = View.GONE
                        getBinding.labelCaseId.visibility = View.GONE
                        getBinding.btnExit.visibility = View.VISIBLE
                        getBinding.retriesExceededMessage.visibility = View.VISIBLE
                        getBinding.btnHelp.isEnabled = false
                        getBinding.btnHelp.setImageResource(R.drawable.icon_small_help_disabled)
                    }
                    // The response may arrive after the fragment detached or the activity began
                    // finishing; showing a dialog then would fail.
                    if (context != null) {
                        if (!requireBaseActivity().isFinishing) {
                            val dialog = DialogHelper.showSingleButtonDialogFromResources(
                                baseActivity = requireBaseActivity(),
                                resTitle = R.string.AC_ANR_SELECT_CASE_ERROR_ALERT_TITLE,
                                resMessage = R.string.AC_ANR_SELECT_CASE_ERROR_ALERT_MESSAGE,
                                resButton = R.string.AC_ANR_SELECT_CASE_ERROR_ALERT_BUTTON,
                                hideTitle = false) { }
                            dialog?.show()
                        }
                    }
                }
            }
        }

        getBinding.btnExit.setOnClickListener {
            requireBaseActivity().finish()
            requireBaseActivity().applySlideTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
        }

        // The button style follows input validity so a disabled search also looks disabled.
        getBinding.inputCaseId.setIsReadyListener {
            if (it) {
                getBinding.btnSearch.isEnabled = true
                getBinding.btnSearch.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                getBinding.btnSearch.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            } else {
                getBinding.btnSearch.isEnabled = false
                getBinding.btnSearch.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                getBinding.btnSearch.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
            }
        }
    }

    private fun setupTabs() {
        getBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The first tab shows the case-number form and any other tab shows the
                // start-new-case view.
                if (tab.position == 0) {
                    showForm()
                } else {
                    showLoading()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Uses INVISIBLE for the form views so the layout keeps its size, while the exit button and
     * limit message are removed entirely.
     */
    private fun showLoading() {
        getBinding.labelCaseId.visibility = View.INVISIBLE
        getBinding.descriptionCaseId.visibility = View.INVISIBLE
        getBinding.btnHelp.visibility = View.INVISIBLE
        getBinding.btnSearch.visibility = View.INVISIBLE
        getBinding.btnStartAnr.visibility = View.VISIBLE
        getBinding.descriptionAnr.visibility = View.VISIBLE
        getBinding.btnExit.visibility = View.GONE
        getBinding.retriesExceededMessage.visibility = View.GONE
    }

    private fun showForm() {
        getBinding.labelCaseId.visibility = View.VISIBLE
        getBinding.descriptionCaseId.visibility = View.VISIBLE
        getBinding.btnHelp.visibility = View.VISIBLE
        getBinding.btnSearch.visibility = View.VISIBLE
        getBinding.btnStartAnr.visibility = View.INVISIBLE
        getBinding.descriptionAnr.visibility = View.INVISIBLE
        // Re-checks the limit because showing the form sets the search button visible again.
        if (attempts > maxRetries) {
            getBinding.inputCaseId.isEnabled = false
            getBinding.btnSearch.visibility = View.GONE
            getBinding.btnExit.visibility = View.VISIBLE
            getBinding.retriesExceededMessage.visibility = View.VISIBLE
            getBinding.labelCaseId.visibility = View.GONE
        }
    }

    private fun showHelpDialog() {
        val dialog = DialogHelper.showMessageDialogFromResources(
            context = requireContext(),
            title = R.string.AC_ANR_SELECT_CASE_ALERT_TITLE,
            message = R.string.AC_ANR_SELECT_CASE_ALERT_MESSAGE,
            buttonLabel = R.string.find_case_id_close,
            dismissOnClick = false
        )
        dialog?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ClaimCaseView, otherwise attaching throws a
        // ClassCastException.
        this.mCallback = context as ClaimCaseView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCaseIdNumberBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()
        bindListeners()

        // Read after the listeners are bound, which works because no lookup can complete before
        // this line runs. Falls back to 2 when the config has no value.
        maxRetries = ConfigStore.getInteger(requireContext(), "CreateCaseMaxRetries") ?: 2

        getBinding.btnHelp.setOnClickListener { showHelpDialog() }

        getBinding.btnStartAnr.setOnClickListener {
            requireBaseActivity().analytics().logEvent("NRf_ANRStart", Bundle())
            getBinding.btnStartAnr.startLoading()
            mCallback.loadCases {
                getBinding.btnStartAnr.stopLoading()
            }
        }
    }

    override fun getScreenName(): String = getString(R.string.screenANRCaseIdNumber)
}
