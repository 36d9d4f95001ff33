/*
 * Shows one case's full details. newInstance stores only the case id, wrapped in a MyCaseGems,
 * plus member and assistance-type data in the arguments. onViewCreated fetches the full case
 * through GEMSApi().buscarUnCaso using that id. While the request runs, a loading overlay covers
 * blank fields; onCaseLoaded then fills everything via bindCaseDetails, or shows an error dialog
 * when the result is null. The lazy properties read the arguments once on first use, and the
 * pending request is kept in call so onDestroyView can cancel it.
 */
package com.zenneto.zenneto.miassistcard.history.miscasos

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.MyCaseGems
import com.zenneto.zenneto.assist.service.GEMSApi
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentMiacCasodetalleBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.cancelIfActive
import retrofit2.Call

class CaseDetailFragment : BaseACFragment() {

    companion object {
        const val ARG_CASEFULL: String = "ARG_CASEFULL"
        const val ARG_ASSISTANCETYPEID: String = "ARG_ASSISTANCETYPEID"
        const val ARG_MEMBERNAME: String = "ARG_MEMBERNAME"
        const val ARG_MEMBERROL: String = "ARG_MEMBERROL"
        const val ARG_ASSISTANCEANRDESCRIPTION = "ARG_ASSISTANCEANRDESCRIPTION"
        private const val ARG_MOSTRAR_CERRARCASO: String = "ARG_MOSTRAR_CERRARCASO"

        /**
         * The case goes in as a serializable MyCaseGems holding only caseAlphaID; every other case
         * field shown later comes from the network result, not from these arguments.
         */
        fun newInstance(
            pCaseId: String,
            showCloseCase: Boolean,
            memberName: String?,
            memberRole: String?,
            assistanceTypeId: Int,
            anrDescription: String?
        ): CaseDetailFragment {
            val fragment = CaseDetailFragment()
            val args = Bundle().apply {
                putBoolean(ARG_MOSTRAR_CERRARCASO, showCloseCase)
                putSerializable(
                    ARG_CASEFULL,
                    MyCaseGems(caseAlphaID = pCaseId)
                )
                putString(ARG_MEMBERNAME, memberName)
                putString(ARG_MEMBERROL, memberRole)
                putInt(ARG_ASSISTANCETYPEID, assistanceTypeId)
                putString(ARG_ASSISTANCEANRDESCRIPTION, anrDescription)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each lazy value is computed on first access and then fixed for this fragment instance, so
     * later changes to the arguments are not seen.
     */
    private val memberNameLazy: String? by lazy { loadMemberName() }
    private val memberRoleLazy: String? by lazy { loadMemberRole() }
    private val assistanceTypeIdLazy: Int by lazy { loadAssistanceTypeId() }
    private val assistanceDescriptionLazy: String? by lazy { loadAssistanceDescription() }
    private val caseGemsLazy: MyCaseGems by lazy { loadCaseGems() }

    private var binding: FragmentMiacCasodetalleBinding? = null
    /**
     * Holds the request started in onViewCreated; it is null before that, or if context was null
     * at that moment.
     */
    private var call: Call<*>? = null

    //region - Data Loading
    private fun loadAssistanceDescription(): String? =
        if (arguments != null) requireArguments().getString(ARG_ASSISTANCEANRDESCRIPTION) else null

    /**
     * Without arguments the type defaults to 42, matching AtvMisCasos. With arguments but no
     * stored key, getInt yields 0, which bindCaseDetails sends to its else branch.
     */
    private fun loadAssistanceTypeId(): Int =
        if (arguments != null) requireArguments().getInt(ARG_ASSISTANCETYPEID) else 42

    /**
     * The cast relies on ARG_CASEFULL holding a MyCaseGems, as newInstance stores it; without
     * arguments a MyCaseGems with id "0" is used.
     */
    private fun loadCaseGems(): MyCaseGems =
        if (arguments != null)
            requireArguments().getSerializable(ARG_CASEFULL) as MyCaseGems
        else
            MyCaseGems(caseAlphaID = "0")

    private fun loadMemberName() = if (arguments != null) requireArguments().getString(ARG_MEMBERNAME) else null

    private fun loadMemberRole() = if (arguments != null) requireArguments().getString(ARG_MEMBERROL) else null
    //endregion


    //region - Getters
    private fun getAssistanceDescription(): String? = assistanceDescriptionLazy

    private fun getAssistanceTypeId() = assistanceTypeIdLazy

    /**
     * Non-null only once onCreateView has assigned binding; calling it earlier throws.
     */
    private fun getBinding() = binding!!

    // El caso completo
    fun getCaseGems() = caseGemsLazy

    private fun getMemberName() = memberNameLazy

    private fun getMemberRole() = memberRoleLazy

    //endregion


    //region - Private Methods
    /**
     * Abre whatsapp
     */
    private fun sendWhatsapp(myCaseGems: MyCaseGems) {
        (requireBaseActivity()).openWhatsApp(
            myCaseGems.whatsappPhoneNumber,
            myCaseGems.memberFirstName,
            myCaseGems.memberLastName,
            myCaseGems.caseAlphaID
        )
    }
    //endregion


    //region - UI Drawing
    private fun bindCaseDetails(myCaseGems: MyCaseGems) {
        // Member
        if (!getMemberRole().isNullOrBlank()) {
            // A role passed in by the caller wins, and then role and name both come from the
            // arguments. Otherwise the titular role string is shown and the name is built from the
            // loaded case, e.g. first name X and last name Y give "X Y".
            getBinding().roleLabel.text = getMemberRole()
            getBinding().nameLabel.text = getMemberName()
        } else {
            getBinding().roleLabel.text = getString(R.string.AC_MISASISTENCIAS_DETALLES_ROL_TITULAR)
            getBinding().nameLabel.text = "${myCaseGems.memberFirstName} ${myCaseGems.memberLastName}"
        }
        // Case
        getBinding().caseNumberValue.text = myCaseGems.caseAlphaID
        getBinding().dateValue.text = MyUtils.getDateLocale(myCaseGems.caseOpenOn, "/")

        // Case status
        if (myCaseGems.caseIsClosed) {
            // Each branch sets text, background and text color together, so the status badge
            // always matches a single state.
            getBinding().statusValue.text = getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO_ESTADO_CERRADO)
            getBinding().statusValue.setBackgroundResource(R.drawable.backgroud_gris_redondeado)
            getBinding().statusValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ac_edittext_enabled
                )
            )
        } else {
            getBinding().statusValue.text = getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO_ESTADO_ENCURSO)
            getBinding().statusValue.setBackgroundResource(R.drawable.backgroud_negro_redondeado)
            getBinding().statusValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.White
                )
            )
        }

        // Location
        val locationText = "${myCaseGems.memberLocationCity} , ${myCaseGems.memberLocationCountry}"
        // The two parts are joined with a space before the comma, e.g. city A and country B give
        // "A , B".
        getBinding().locationValue.text = locationText

        // labels
        getBinding().detailValue.text = myCaseGems.caseReportedIssue
        // Type ids 3, 41 and 42 map to fixed strings, and only 3 also relabels detailLabel. Any
        // other id shows the passed description, or the TIPO_OTRO string when that is null or
        // blank.
        when (getAssistanceTypeId()) {
            3 ->
                getBinding().apply {
                    typeLabel.setText(R.string.AC_MISASISTENCIAS_TIPO_MEDICO)
                    detailLabel.text = getString(R.string.AC_MISASISTENCIAS_DETALLES_SINTOMA)
                }
            41 -> getBinding().typeLabel.setText(R.string.AC_MISASISTENCIAS_TIPO_EQUIPAJE)
            42 -> getBinding().typeLabel.setText(R.string.AC_MISASISTENCIAS_TIPO_OTRO)
            else -> if (getAssistanceDescription().isNullOrBlank())
                getBinding().typeLabel.setText(R.string.AC_MISASISTENCIAS_TIPO_OTRO)
            else
                getBinding().typeLabel.text = getAssistanceDescription()
        }
        // When caseOpeningSourceID is 1, both the reported-issue label and its value are hidden;
        // other values leave them visible.
        if (myCaseGems.caseOpeningSourceID == 1) {
            getBinding().detailLabel.visibility = View.GONE
            getBinding().detailValue.visibility = View.GONE
        }


        // Copy case ID in clipboard
        getBinding().caseCopyCase.setOnClickListener { view: View ->
            copyCaseNumber(myCaseGems, view)
        }

        // WhatsApp
        getBinding().helpLabel.visibility = View.GONE
        // The WhatsApp row starts hidden and becomes visible only when the case's showWhatsapp
        // flag is set. The click handler is attached either way.
        getBinding().btnWhatsapp.visibility = View.GONE
        getBinding().btnWhatsapp.setOnClickListener { view: View ->
            onWhatsappClick(myCaseGems, view)
        }

        if (myCaseGems.showWhatsapp) {
            getBinding().helpLabel.visibility = View.VISIBLE
            getBinding().btnWhatsapp.visibility = View.VISIBLE
        }

        // Stop animate loading
        getBinding().loading.visibility = View.GONE
        getBinding().loadingLayout.visibility = View.GONE
    }

    //region - Event Listeners
    private fun copyCaseNumber(myCaseGems: MyCaseGems, view: View) {
        val clipboard =
            (requireBaseActivity()).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            getString(R.string.AC_MISASISTENCIAS_NUMERO_CASO),
            myCaseGems.caseAlphaID
        )
        clipboard.setPrimaryClip(clip)
        // Android 13 (API 33) and later show their own confirmation when the clipboard changes, so
        // the toast only appears up to S_V2 (API 32).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show()
    }

    private fun onWhatsappClick(myCaseGems: MyCaseGems, view: View) {
        sendWhatsapp(myCaseGems)
    }

    private fun onCaseLoaded(myCaseGems: MyCaseGems?) {
        // A null result shows an error dialog instead; bindCaseDetails is skipped, so the loading
        // overlay stays visible.
        if (myCaseGems != null) {
            bindCaseDetails(myCaseGems)
        } else {
            DialogHelper.showMessageDialogFromResources(context, 0, R.string.dialog_loading_toast_error, R.string.dialog_ok)?.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMiacCasodetalleBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        if (call != null) {
            call!!.cancelIfActive()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the loading overlay and blanks the text fields, so no earlier values show until
        // bindCaseDetails runs.
        getBinding().loadingLayout.visibility = View.VISIBLE
        getBinding().loading.visibility = View.VISIBLE
        getBinding().nameLabel.text = ""
        getBinding().caseNumberValue.text = ""
        getBinding().dateValue.text = ""
        getBinding().locationValue.text = ""
        getBinding().detailValue.text = ""
        getBinding().typeLabel.text = ""
        // The request uses the case id from the arguments and sends its result to onCaseLoaded. If
        // context is null, no request is made and call stays null.
        call = context?.let { GEMSApi().buscarUnCaso(it, getCaseGems().caseAlphaID) { result -> onCaseLoaded(result) } }

    }
    //endregion


    //region - Overrided Methods
    override fun getScreenName() = getString(R.string.screenNameMisCasos)

    override fun getActivityTitle(): String = getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO)
    //endregion
}
