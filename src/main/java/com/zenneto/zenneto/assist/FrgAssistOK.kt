/*
 * Fills a case-confirmation screen from the host activity, which must implement PassengerFormView
 * because onAttach casts it; mCallback is therefore set before onViewCreated reads the country,
 * status text, contact details and payload from it. Phone and email come from the express case
 * request when non-blank and from the passenger otherwise. A baggage payload reveals an extra link
 * block and picks the subtitle by the CASE_TYPE argument set in newInstance. Two ComposeViews draw
 * justified clickable texts: one opens the assistance channels page, while that one's sibling and
 * the back button call the host's loading hooks.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AssistOkBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache

class FrgAssistOK : BaseACFragment(){

    /**
     * Reads the CASE_TYPE argument stored by newInstance; with no arguments or no such key it
     * yields 1.
     */
    private val caseType get() = arguments?.getInt("CASE_TYPE", 1) ?: 1

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }
    private lateinit var mCallback: PassengerFormView
    private var _binding: AssistOkBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host activity does not implement PassengerFormView.
        mCallback = context as PassengerFormView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AssistOkBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(mCallback.getSelectedCountry())
        binding.assistenciaOkCaseNumber.text = mCallback.getStatusText()
        val rcec = mCallback.getExpressCaseRequest()
        // The "== true" check turns a null request or null phone into false, so those cases fall
        // back to the passenger's phone just as a blank one does; the email below follows the same
        // rule.
        if (rcec?.currentPhone?.isNotBlank() == true){
            binding.assistenciaOkCustomerPhone.text = rcec?.currentPhone
        } else binding.assistenciaOkCustomerPhone.text = mCallback.getPassenger()?.fullTelephone
        if (rcec?.paxEmailAddress?.isNotBlank() == true ){
            binding.assistenciaOkCustomerMail.text = rcec?.paxEmailAddress
        } else binding.assistenciaOkCustomerMail.text = mCallback.getPassenger()?.email
        if (mCallback.getPayload() == AtvSelfService.AssistWhat.EQUIPAJE){
            binding.asistenciaOkAsistenciaMyac.visibility = View.VISIBLE
            // Subtitle choice: caseType 1 gives the "contact shortly" text, while 2 and any other
            // value give the baggage variant.
            when (caseType){
                1 -> binding.assistenciaOkSubtitle.setText(R.string.AC_ASISTENCIA_CREAR_CASO_CONTACTAR_BREVEDAD)
                2 -> binding.assistenciaOkSubtitle.setText(R.string.AC_ASISTENCIA_EQUIPAJE_CREAR_CASO_CONTACTAR_BREVEDAD)
                else -> binding.assistenciaOkSubtitle.setText(R.string.AC_ASISTENCIA_EQUIPAJE_CREAR_CASO_CONTACTAR_BREVEDAD)
            }
        } else {
            binding.asistenciaOkAsistenciaMyac.visibility = View.GONE
        }

        binding.asistenciaOkAsistenciaCanales.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // Inside apply, context resolves to the ComposeView's own context, which
                    // ConfigCache uses to look up the text.
                    Styles
                        .TextClickableACLink(
                            texto = ConfigCache
                                .getStringById(
                                    context,
                                    R.string.AC_ASISTENCIA_EQUIPAJE_CREAR_CASO_30MIN_CANALES_ASISTENCIA
                                ),
                            modifier = Modifier
                                .padding(start = 30.dp, top = 60.dp, end = 30.dp, bottom = 20.dp),
                            textAlign = TextAlign.Justify,
                            textSizeID = R.dimen.texto_normal
                        )
                        {
                            requireBaseActivity().openUrlIntent(
                                getString(R.string.AC_WEB_CANALES_ASISTENCIA),
                                getString(R.string.AC_WEBVIEW_TITULO_CANALES_DE_ASISTENCIA),
                                false
                            )
                        }
                }
            }
        }
        // Content is set whether or not this view was hidden above; visibility alone decides
        // whether the link shows.
        binding.asistenciaOkAsistenciaMyac.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    Styles
                        .TextClickableACLink(
                            texto = ConfigCache
                                .getStringById(
                                    context,
                                    R.string.AC_ASISTENCIA_EQUIPAJE_CREAR_CASO_CONDICIONES_EVOUCHER
                                ),
                            modifier = Modifier
                                .padding(start = 30.dp, end = 30.dp, bottom = 40.dp),
                            textAlign = TextAlign.Justify,
                            textSizeID = R.dimen.texto_normal
                        )
                        {
                            mCallback.hideLoading()
                        }
                }
            }
        }
        binding.btnVolver.setOnClickListener{
            mCallback.showLoading()
        }
    }
    /**
     * newInstance stores caseType under the same "CASE_TYPE" key the caseType getter reads, so the
     * two strings must stay equal.
     */
    companion object{
        fun newInstance(caseType: Int): FrgAssistOK{
            val fragment = FrgAssistOK()
            fragment.arguments = Bundle().apply { putInt("CASE_TYPE", caseType) }
            return fragment
        }
    }
}
