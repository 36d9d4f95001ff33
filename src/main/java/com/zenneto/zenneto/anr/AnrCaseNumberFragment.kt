/*
 * Screen for the case step. One tab finds an existing case by its id, and the other tab starts a
 * new case. All lookups, submits and loads go through the host activity, which must implement
 * ClaimCaseView, because onAttach casts the context to it. Each answered lookup raises attempts.
 * Once attempts passes maxRetries after a failure, the form locks and offers only a way back.
 * showForm reapplies that lock, so switching tabs and coming back cannot unlock it.
 */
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
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.google.android.material.tabs.TabLayout

class AnrCaseNumberFragment: BaseACFragment() {
    /**
     * Set in onAttach, before any view exists, so every listener below can call the host.
     */
    private lateinit var mCallback: ClaimCaseView

    private var binding: FragmentCaseIdNumberBinding? = null
    /**
     * Non-null view of binding. Reading it before onCreateView has set binding throws
     * NullPointerException.
     */
    private val getBinding: FragmentCaseIdNumberBinding get() = binding!!

    /**
     * Counts every lookup answer, success or failure, that has come back during this fragment's
     * life. It is never reset.
     */
    private var attempts = 0
    /**
     * Stays 0 until onViewCreated reads the configured limit.
     */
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
        // The value is read with !!, which relies on the button being clickable only after the
        // ready listener below has enabled it.
        getBinding.btnContinue.setOnClickListener {
            requireBaseActivity().mFirebaseAnalytics.logEvent("NRf_EnterNumberCase", Bundle())
            getBinding.btnContinue.startLoading(listOf(getBinding.textinputCaseId))
            val caseId = getBinding.textinputCaseId.value!!
            // attempts is raised before the branch, so the lock check below sees the count that
            // includes this answer.
            mCallback.fetchCaseDetail(caseId) { myCase ->
                attempts++
                getBinding.btnContinue.stopLoading()
                if (myCase != null) {
                    mCallback.submitCase(myCase, null)
                    // The answer can arrive after the fragment has detached. The context check
                    // keeps requireBaseActivity from being called in that case.
                    if (context != null) requireBaseActivity().mFirebaseAnalytics.logEvent("NRf_EnterNumberCaseOk", Bundle())
                } else {
                    if (context != null) requireBaseActivity().mFirebaseAnalytics.logEvent("NRf_EnterNumberCaseError", Bundle())
                    // Too many failed lookups: lock the search and offer to leave
                    if (attempts > maxRetries) {
                        getBinding.textinputCaseId.isEnabled = false
                        getBinding.textinputCaseId.applyTextColorResource(R.color.ac_edittext_disabled)
                        getBinding.btnContinue.visibility = View.GONE
                        getBinding.selectCaseSubtitleLink.visibility = View.GONE
                        getBinding.btnVolver.visibility = View.VISIBLE
                        getBinding.caseIdAlert.visibility = View.VISIBLE
                        getBinding.ivAnrCaseIdHelper.isEnabled = false
                        getBinding.ivAnrCaseIdHelper.setImageResource(R.drawable.icon_small_help_disabled)
                    }
                    if (context != null) {
                        // Showing a dialog on an activity that is already finishing can fail, so
                        // the dialog is skipped then.
                        if (!requireBaseActivity().isFinishing) {
                            // The button's action is empty, so the dialog only tells the user
                            // about the failure. The helper may return null, which is why show is
                            // called through a safe call.
                            val dialog = DialogHelper.showSingleButtonDialogFromResources(
                                context = requireBaseActivity(),
                                titleResId = R.string.AC_ANR_SELECT_CASE_ERROR_ALERT_TITLE,
                                messageResId = R.string.AC_ANR_SELECT_CASE_ERROR_ALERT_MESSAGE,
                                buttonResId = R.string.AC_ANR_SELECT_CASE_ERROR_ALERT_BUTTON) { }
                            dialog?.show()
                        }
                    }
                }
            }
        }

        // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no case.
        getBinding.btnVolver.setOnClickListener {
            requireBaseActivity().finish()
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
        }

        // The continue button is enabled and styled red only while the input reports it is ready.
        // Otherwise it is disabled and grey.
        getBinding.textinputCaseId.setIsReadyListener {
            if (it) {
                getBinding.btnContinue.isEnabled = true
                getBinding.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                getBinding.btnContinue.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            } else {
                getBinding.btnContinue.isEnabled = false
                getBinding.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                getBinding.btnContinue.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
            }
        }
    }

    /**
     * Tab position 0 shows the lookup form. Any other position switches to the create-case panel.
     */
    private fun setupTabs() {
        getBinding.tabLayoutCaseId.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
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
     * Hides the lookup controls and shows the create button and help link. Lookup controls use
     * INVISIBLE, so they keep their layout space, while the back button and alert use GONE.
     */
    private fun showLoading() {
        getBinding.selectCaseSubtitleLink.visibility = View.INVISIBLE
        getBinding.selectCaseText1Link.visibility = View.INVISIBLE
        getBinding.ivAnrCaseIdHelper.visibility = View.INVISIBLE
        getBinding.btnContinue.visibility = View.INVISIBLE
        getBinding.btnCreate.visibility = View.VISIBLE
        getBinding.reimbursementAnrHelpLink.visibility = View.VISIBLE
        getBinding.btnVolver.visibility = View.GONE
        getBinding.caseIdAlert.visibility = View.GONE
    }

    /**
     * After restoring the form, the lock is applied again if attempts already passed maxRetries,
     * because showLoading had hidden the back button and the alert.
     */
    private fun showForm() {
        getBinding.selectCaseSubtitleLink.visibility = View.VISIBLE
        getBinding.selectCaseText1Link.visibility = View.VISIBLE
        getBinding.ivAnrCaseIdHelper.visibility = View.VISIBLE
        getBinding.btnContinue.visibility = View.VISIBLE
        getBinding.btnCreate.visibility = View.INVISIBLE
        getBinding.reimbursementAnrHelpLink.visibility = View.INVISIBLE
        if (attempts > maxRetries) {
            getBinding.textinputCaseId.isEnabled = false
            getBinding.btnContinue.visibility = View.GONE
            getBinding.btnVolver.visibility = View.VISIBLE
            getBinding.caseIdAlert.visibility = View.VISIBLE
            getBinding.selectCaseSubtitleLink.visibility = View.GONE
        }
    }

    private fun showHelpDialog() {
        // cancelable is false, so only its button closes the dialog.
        val dialog = DialogHelper.showMessageDialogFromResources(
            context = requireContext(),
            titleResId = R.string.AC_ANR_SELECT_CASE_ALERT_TITLE,
            messageResId = R.string.AC_ANR_SELECT_CASE_ALERT_MESSAGE,
            buttonResId = R.string.find_case_id_close,
            cancelable = false
        )
        dialog?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ClaimCaseView.
        this.mCallback = context as ClaimCaseView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCaseIdNumberBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()
        bindListeners()

        // Falls back to 2 when the config has no value. Clicks cannot run before this method
        // returns, so reading the limit after bindListeners still sets it in time.
        maxRetries = ConfigStore.getInteger(requireContext(), "CreateCaseMaxRetries") ?: 2

        getBinding.ivAnrCaseIdHelper.setOnClickListener { showHelpDialog() }

        getBinding.btnCreate.setOnClickListener {
            requireBaseActivity().mFirebaseAnalytics.logEvent("NRf_ANRStart", Bundle())
            getBinding.btnCreate.startLoading()
            // The loading state ends only when the host invokes this callback.
            mCallback.loadCases {
                getBinding.btnCreate.stopLoading()
            }
        }
    }

    override fun getScreenName(): String = getString(R.string.screenANRCaseIdNumber)
}
