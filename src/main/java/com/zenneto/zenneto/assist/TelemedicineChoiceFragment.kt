/*
 * Shows a screen of choices whose layout depends on the MODE argument, with actions delegated to a
 * host that implements PagedLoader. Mode 3 hides the telemedicine layout and shows a second
 * message and the assistInsistBtnCreateAssist2 button; any other mode shows the telemedicine
 * layout instead. Both create buttons call loadPage with the current mode, the telemedicine button
 * calls refreshAll, and cancel calls clearCache. Each request shows a loading overlay that is
 * hidden again in the matching done handler, whatever the result.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AssistMedicalInsistBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache

class TelemedicineChoiceFragment : BaseACFragment() {
    private var binding: AssistMedicalInsistBinding? = null
    /**
     * Assigned in onAttach; the host activity must implement PagedLoader or the cast throws.
     */
    private lateinit var mCallback: PagedLoader
    /**
     * Defaults to 2 and is changed only through newInstance. It is also the value passed back in
     * loadPage.
     */
    private val mode get() = arguments?.getInt("MODE", 2) ?: 2

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as PagedLoader
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssistMedicalInsistBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbarTransparente.setBackVisible(false)

        // All four buttons are wired in every mode; visibility below decides which ones the user
        // can reach.
        binding!!.assistInsistBtnTelemed.setOnClickListener { v1: View -> onTelemedClick(v1) }
        binding!!.assistInsistBtnCreateAssist2.setOnClickListener { v1: View -> onFirstChoiceClick(v1) }
        binding!!.assistInsistBtnCreateAssist.setOnClickListener { v1: View -> onSecondChoiceClick(v1) }
        binding!!.assistInsistBtnCancel.setOnClickListener { v1: View -> onCloseClick(v1) }

        // Mode 3: no doctor available, telemedicine option hidden
        if (mode == 3) {

            // The title is looked up through ConfigCache by resource id rather than with
            // getString, in both branches.
            binding!!.assistInsistTitle.text =
                ConfigCache.getStringById(
                    requireContext(),
                    R.string.AC_ASISTENCIA_MEDICA_INSISTIR_TITULO_SINMEDICO
                )
            binding!!.assistInsistLayoutTelemed.setVisibility(View.GONE)
            binding!!.assistInsistBtnCreateAssist.setVisibility(View.GONE)
            binding!!.assistInsistMenssage2.setVisibility(View.VISIBLE)
            binding!!.assistInsistBtnCreateAssist2.setVisibility(View.VISIBLE)
        } else {
            // Any mode other than 3, including the default 2, takes this branch.
            binding!!.assistInsistTitle.text =
                ConfigCache.getStringById(
                    requireContext(),
                    R.string.AC_ASISTENCIA_MEDICA_INSISTIR_TITULO_TELEMEDICINA
                )
            binding!!.assistInsistLayoutTelemed.setVisibility(View.VISIBLE)
            binding!!.assistInsistBtnCreateAssist.setVisibility(View.GONE)
            binding!!.assistInsistMenssage2.setVisibility(View.GONE)
            binding!!.assistInsistBtnCreateAssist2.setVisibility(View.GONE)
        }
    }

    private fun onCloseClick(view: View) {
        mCallback.clearCache()
    }

    private fun onFirstChoiceClick(view: View) {
        // Both loading views are shown before the request and stay visible until onFirstChoiceDone
        // hides them.
        binding!!.assistInsistLoading.visibility = View.VISIBLE
        binding!!.assistInsistLoadingLayout.visibility = View.VISIBLE
        // The current mode is passed back, so with no arguments the host receives 2.
        mCallback.loadPage(mode) { v -> onFirstChoiceDone(v) }
    }

    /**
     * The result flag is not used; the overlay is hidden in every case.
     */
    private fun onFirstChoiceDone(v: Boolean) {
        binding!!.assistInsistLoading.visibility = View.GONE
        binding!!.assistInsistLoadingLayout.visibility = View.GONE
    }

    /**
     * Makes the same loadPage(mode) call as the first choice; only the done handler differs.
     */
    private fun onSecondChoiceClick(v1: View) {
        binding!!.assistInsistLoading.visibility = View.VISIBLE
        binding!!.assistInsistLoadingLayout.visibility = View.VISIBLE
        mCallback.loadPage(mode) { v -> onSecondChoiceDone(v) }
    }

    private fun onSecondChoiceDone(v: Boolean) {
        binding!!.assistInsistLoading.visibility = View.GONE
        binding!!.assistInsistLoadingLayout.visibility = View.GONE
    }

    private fun onTelemedClick(view: View) {
        binding!!.assistInsistLoading.visibility = View.VISIBLE
        binding!!.assistInsistLoadingLayout.visibility = View.VISIBLE
        // The telemedicine path calls refreshAll instead of loadPage.
        mCallback.refreshAll { v -> onTelemedDone(v) }
    }

    /**
     * Hides the overlay regardless of the refreshAll result.
     */
    private fun onTelemedDone(v: Boolean) {
        binding!!.assistInsistLoading.visibility = View.GONE
        binding!!.assistInsistLoadingLayout.visibility = View.GONE
    }

    companion object {
        /**
         * For example, newInstance(3) stores MODE=3, so mode returns 3 and the view shows the
         * no-doctor title with the telemedicine layout hidden.
         */
        fun newInstance(mode: Int): TelemedicineChoiceFragment {
            val fragment = TelemedicineChoiceFragment()
            fragment.arguments = Bundle().apply { putInt("MODE", mode) }
            return fragment
        }
    }
}
