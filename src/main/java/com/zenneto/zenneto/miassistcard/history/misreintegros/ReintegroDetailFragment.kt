/*
 * Shows the detail of one reimbursement that is passed in as a serialized ReimbursementData
 * argument. The screen offers copy-to-clipboard, status help dialogs, a support-email link and
 * buttons that open AtvReintegroModificar. The host activity must implement UpdateStepsView.
 * onAttach casts the host and reads the argument, onViewCreated fills the fixed fields from that
 * argument, and onResume calls loadDetail. loadDetail asks the host through loadStep for the live
 * detail, then in its callback picks which update prompts and add-expenses button to show and
 * fills the expense concept list. newInstance builds the fragment with the argument key that
 * onAttach expects.
 */
package com.zenneto.zenneto.miassistcard.history.misreintegros

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.LeerReintegroDetailInfo
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ReintegrosDetalleBinding
import com.zenneto.zenneto.miassistcard.clienteunico.UpdateStepsView
import com.zenneto.zenneto.reimbursement.adapter.ConceptDetailAdapter
import com.zenneto.zenneto.reimbursement.update.AtvReintegroModificar
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache
import java.util.Locale

class ReintegroDetailFragment : BaseACFragment() {
    /**
     * Set in onCreateView; the binding getter below throws if it is read before that or after this
     * field goes null.
     */
    private var _binding: ReintegrosDetalleBinding? = null
    private val binding: ReintegrosDetalleBinding
        get() = _binding!!

    /**
     * The host activity, set in onAttach; a host that does not implement UpdateStepsView makes the
     * cast throw ClassCastException.
     */
    private lateinit var mCallback: UpdateStepsView
    private var reimbursementData: ReimbursementData? = null

    override fun getScreenName(): String = getString(R.string.screenNameMiacReintegros)

    override fun getActivityTitle(): String = getString(R.string.AC_MISASISTENCIAS_DETALLE_CASO)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as UpdateStepsView
        // The key must match the one written in newInstance, and requireArguments throws if the
        // fragment was built without arguments; a missing value leaves reimbursementData null and
        // the screen mostly empty.
        this.reimbursementData = requireArguments().getSerializable("ARG_REIMBURSEMENTDATA") as ReimbursementData?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = ReintegrosDetalleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning from AtvReintegroModificar
        // reloads the detail and the update prompts reflect what the user just changed.
        loadDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner starts hidden here; loadDetail shows it again only when it actually starts a
        // request.
        binding.reintegroDetalleLoading.visibility = View.GONE
        binding.mycaseName.text = reimbursementData?.fullName
        binding.mycaseCasenumberValue.text = reimbursementData?.reimbursement?.benefitId.toString()
        binding.reimbursementDateValue.text = MyUtils.getDateLocale(reimbursementData?.reimbursement?.openingDate, "/")
        binding.reimbursementLocationValue.text = reimbursementData?.reimbursement?.countryName
        binding.reimbursementAssistancenumberValue.text = reimbursementData?.reimbursement?.caseId
        binding.reimbursementType.text = reimbursementData?.reimbursement?.typeDescription
        binding.reimbursementStatus.text = reimbursementData?.reimbursement?.statusDescription

        binding.reimbursementCopyCase.setOnClickListener { copyBenefitIdToClipboard() }
        binding.reimbursementCopyCase2.setOnClickListener { copyCaseIdToClipboard() }

        // Missing data counts as closed, so the grey closed style is the fallback.
        val closed = reimbursementData?.reimbursement?.isClosed?:true
        updateStatusStyle(closed)

        // Only these statuses have an explanation dialog
        if (reimbursementData?.reimbursement != null && listOf<Int?>(1, 2, 3, 4, 5, 6, 8).contains(reimbursementData?.reimbursement?.statusId)) {
            // Both the status label and the help icon open the same dialog; statusId is read at
            // click time, and its 0 fallback finds no mapping in showStatusDialog, so no dialog
            // appears.
            binding.reimbursementStatus.setOnClickListener {
                val statusId: Int = reimbursementData?.reimbursement?.statusId?:0
                showStatusDialog(statusId)
            }
            binding.reimbursementStatusHelp.setOnClickListener {
                val statusId: Int = reimbursementData?.reimbursement?.statusId?:0
                showStatusDialog(statusId)
            }
        } else binding.reimbursementStatusHelp.visibility = View.GONE

        binding.reimbursementAyudaLabel.apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed, so
            // the Compose content lives and dies with this view rather than with the window.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Styles.TextClickableACLink(
                        ConfigCache.getStringById(context, R.string.AC_MISREINTEGROS_EMAIL_MENSAJE),
                        Modifier.padding(start = 30.dp, end = 30.dp),
                        TextAlign.Center,
                        textSizeID = R.dimen.texto_chico
                    ) {
                        // Tapping the link text is the only way the support email is triggered.
                        sendSupportEmail()
                    }
                }
            }
        }

        // The double-bang asserts a reimbursement exists; loadDetail only makes the update layout
        // visible from a callback it starts when the reimbursement is non-null.
        binding.reimbursementDetailUpdateButtonBank.setOnClickListener {
            startActivity(AtvReintegroModificar.createIntent(requireContext(), reimbursementData!!.reimbursement!!.benefitId.toLong(), 8))
            // The slide transition is applied right after startActivity so it affects the activity
            // just launched.
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        }
        binding.reimbursementDetailUpdateButtonDocument.setOnClickListener {
            startActivity(AtvReintegroModificar.createIntent(requireContext(), reimbursementData!!.reimbursement!!.benefitId.toLong(), 7))
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        }
    }

    /**
     * Fetches the current detail through the host's loadStep, keyed by benefitId, and updates the
     * screen from the callback's detail and UpdateType.
     */
    private fun loadDetail() {
        // Hides the update prompt before each request so a prompt from a previous resume does not
        // linger while the new result is loading.
        binding.reimbursementDetailUpdateLayout.visibility = View.GONE
        val reimbursement = reimbursementData?.reimbursement
        // With no reimbursement nothing is requested, so the spinner, update prompt and concept
        // list stay as they are.
        if (reimbursement != null) {
            binding.reintegroDetalleLoadingLayout.visibility = View.VISIBLE
            binding.reintegroDetalleLoading.visibility = View.VISIBLE
            mCallback.loadStep(
                reimbursement.benefitId
            ) { detail: LeerReintegroDetailInfo?, updateDetail: UpdateStepsView.UpdateType ->
                if (!isAdded || isDetached || context == null) return@loadStep

                // The guard above drops results that arrive after the fragment has left its
                // activity, because touching binding or resources then would fail.
                binding.reintegroDetalleLoadingLayout.visibility = View.GONE
                binding.reintegroDetalleLoading.visibility = View.GONE
                // Both buttons are reset to hidden first so each branch below only has to switch
                // on what it needs.
                binding.reimbursementDetailUpdateButtonBank.visibility = View.GONE
                binding.reimbursementDetailUpdateButtonDocument.visibility = View.GONE
                // For example, UPDATE_BANKACOUNT_DOCUMENTS shows the layout with the combined
                // message and both buttons, while NONE hides the whole layout.
                when (updateDetail) {
                    UpdateStepsView.UpdateType.NONE -> binding.reimbursementDetailUpdateLayout.visibility = View.GONE
                    UpdateStepsView.UpdateType.UPDATE_BANKACOUNT -> {
                        binding.reimbursementDetailUpdateText.setTextRes(R.string.AC_MISREINTEGROS_ACTUALIZAR_DATOSBANCO)
                        binding.reimbursementDetailUpdateLayout.visibility = View.VISIBLE
                        binding.reimbursementDetailUpdateButtonBank.visibility = View.VISIBLE
                        binding.reimbursementDetailUpdateButtonDocument.visibility = View.GONE
                    }

                    UpdateStepsView.UpdateType.UPDATE_DOCUMENTS -> {
                        binding.reimbursementDetailUpdateText.setTextRes(R.string.AC_MISREINTEGROS_ACTUALIZAR_DOCUMENTOS)
                        binding.reimbursementDetailUpdateLayout.visibility = View.VISIBLE
                        binding.reimbursementDetailUpdateButtonBank.visibility = View.GONE
                        binding.reimbursementDetailUpdateButtonDocument.visibility = View.VISIBLE
                    }

                    UpdateStepsView.UpdateType.UPDATE_BANKACOUNT_DOCUMENTS -> {
                        binding.reimbursementDetailUpdateText.setTextRes(R.string.AC_MISREINTEGROS_ACTUALIZAR_DATOSBANCO_DOCUMENTOS)
                        binding.reimbursementDetailUpdateLayout.visibility = View.VISIBLE
                        binding.reimbursementDetailUpdateButtonBank.visibility = View.VISIBLE
                        binding.reimbursementDetailUpdateButtonDocument.visibility = View.VISIBLE
                    }
                }

                // The add button is set INVISIBLE rather than GONE, so it keeps its layout space;
                // tapping it hands control back to the host through finishSteps.
                if (detail != null && detail.enabledAddExpenses) {
                    binding.reimbursementDetailAddButton.visibility = View.VISIBLE
                    binding.reimbursementDetailAddButton.setOnClickListener { mCallback.finishSteps() }
                } else binding.reimbursementDetailAddButton.visibility = View.INVISIBLE

                // The adapter is replaced only when the detail carries a concept list; otherwise
                // the list set on an earlier resume stays on screen.
                if (detail != null) {
                    val detailReimbursement = detail.reimbursement
                    if (detailReimbursement != null) {
                        val concepts = detailReimbursement.concepts
                        if (concepts != null) {
                            binding.reimbursementExpencesRecyclerView.setAdapter(
                                ConceptDetailAdapter(
                                    concepts
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Closed reimbursements get a grey rounded background with the enabled edit-text colour, and
     * open ones a black rounded background with white text.
     */
    private fun updateStatusStyle(closed: Boolean) {
        if (closed) {
            binding.reimbursementStatus.setBackgroundResource(R.drawable.backgroud_gris_redondeado)
            binding.reimbursementStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.ac_edittext_enabled))
        } else {
            binding.reimbursementStatus.setBackgroundResource(R.drawable.backgroud_negro_redondeado)
            binding.reimbursementStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.White))
        }
    }

    /**
     * Picks the support mailbox from the device's default locale language: Portuguese gets one
     * address, while Spanish and every other language share the second; the base activity does the
     * actual sending.
     */
    private fun sendSupportEmail() {
        val lang = Locale.getDefault().getLanguage().lowercase(Locale.ROOT)
        var email: String
        email = if (lang.equals("es")) "reintegros@support.example"
        else if (lang.equals("pt")) "reembolso@support.example"
        else "reintegros@support.example"
        requireBaseActivity().sendEmail(email)
    }

    /**
     * Maps a statusId to a pair of title and message string resources; ids outside 1–6 and 8, such
     * as 7 or the 0 fallback, leave both at 0.
     */
    private fun showStatusDialog(statusId: Int) {
        var title: Int
        var message: Int

        title = 0
        message = 0
        if (statusId == 1) {
            title = R.string.AC_MISREINTEGROS_ESTADO_RECIBIDA
            message = R.string.AC_MISREINTEGROS_ESTADO_RECIBIDA_MENSAJE
        } else if (statusId == 2) {
            title = R.string.AC_MISREINTEGROS_ESTADO_ANALISIS
            message = R.string.AC_MISREINTEGROS_ESTADO_ANALISIS_MENSAJE
        } else if (statusId == 3) {
            title = R.string.AC_MISREINTEGROS_ESTADO_DOCFALTANTE
            message = R.string.AC_MISREINTEGROS_ESTADO_DOCFALTANTE_MENSAJE
        } else if (statusId == 4) {
            title = R.string.AC_MISREINTEGROS_ESTADO_PAGOPROCESO
            message = R.string.AC_MISREINTEGROS_ESTADO_PAGOPROCESO_MENSAJE
        } else if (statusId == 5) {
            title = R.string.AC_MISREINTEGROS_ESTADO_RESUELTA
            message = R.string.AC_MISREINTEGROS_ESTADO_RESUELTA_MENSAJE
        } else if (statusId == 6) {
            title = R.string.AC_MISREINTEGROS_ESTADO_RECHAZADA
            message = R.string.AC_MISREINTEGROS_ESTADO_RECHAZADA_MENSAJE
        } else if (statusId == 8) {
            title = R.string.AC_MISREINTEGROS_ESTADO_VALIDARCTA
            message = R.string.AC_MISREINTEGROS_ESTADO_VALIDARCTA_MENSAJE
        }

        // Generated resource ids are positive, so a title above 0 means a mapping was found; the
        // helper may return null, hence the safe call before show.
        if (title > 0) {
            val dialog = DialogHelper.showMessageDialogFromResources(context, title, message, R.string.AC_MISREINTEGROS_BORRADORES_BOTON_ACEPTAR)
            dialog?.show()
        }
    }

    /**
     * Copies the assistance case id under the case-number label, the same value shown in the
     * assistance number field.
     */
    private fun copyCaseIdToClipboard() {
        val clipboard = requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = getString(R.string.AC_MISASISTENCIAS_NUMERO_CASO)
        val clip = ClipData.newPlainText(label, reimbursementData?.reimbursement?.caseId)
        clipboard.setPrimaryClip(clip)
        // The toast is shown only up to Android 12L, since Android 13 and later show their own
        // confirmation when an app writes to the clipboard.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(
                context,
                R.string.text_copied,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Copies benefitId as text under the request-number label, matching what the case number field
     * shows.
     */
    private fun copyBenefitIdToClipboard() {
        val clipboard = requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = getString(R.string.AC_MISREINTEGROS_NUMERO_PEDIDO_ABREVIATURA)
        val clip = ClipData.newPlainText(label, reimbursementData?.reimbursement?.benefitId.toString())
        clipboard.setPrimaryClip(clip)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(
                context,
                R.string.text_copied,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object Factory {
        /**
         * Stores the data under the key that onAttach reads, so arguments survive fragment
         * recreation.
         */
        fun newInstance(reimbursementData: ReimbursementData): ReintegroDetailFragment {
            val args = Bundle()
            args.putSerializable("ARG_REIMBURSEMENTDATA", reimbursementData)

            val fragment = ReintegroDetailFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
