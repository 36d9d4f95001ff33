/*
 * Builds a self-service screen for a case already in progress. A dropdown chooses among studies,
 * news and reimbursement options, and each choice reveals a section and rewires a shared continue
 * button. The host activity must implement CaseHolder, which supplies the toolbar title, the case
 * data, the assist type and the close action. onViewCreated wires everything in one pass: it hides
 * the sections, fills the dropdown, then installs the listeners and the Compose link texts. The
 * continue button is shared state, since each dropdown choice and each checked studies checkbox
 * replaces its click listener, so whichever handler ran last decides where the button leads.
 */
package com.zenneto.zenneto.assist.oncurse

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
import com.zenneto.zenneto.assist.AtvSelfService
import com.zenneto.zenneto.assist.CaseHolder
import com.zenneto.zenneto.databinding.FragmentOncurseAssistBinding
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache

class OnCurseAssistFragment : BaseACFragment() {
    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView and
     * onViewCreated, so every later read finds it initialized.
     */
    private lateinit var callback: CaseHolder
    private var binding: FragmentOncurseAssistBinding? = null
    /**
     * Throws NullPointerException whenever binding is still null, so it is only read after
     * onCreateView has inflated the layout.
     */
    private val requireBinding get() = binding!!

    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement CaseHolder,
        // so this fragment can only be hosted by such an activity.
        callback = context as CaseHolder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOncurseAssistBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        requireBinding.toolbar.setTitle(callback.email)
        requireBinding.toolbar.setActionVolver {
            // Back navigation is delegated to the activity, so the toolbar arrow goes through the
            // same handleBackPress path as the activity's own back handling.
            this.requireBaseActivity().handleBackPress()
        }

        // ocultamos las diferentes zonas
        requireBinding.reintegroLayout.visibility = View.GONE
        // estudiosLayout is only made visible later by dropdown key "1", and reintegroLayout only
        // by key "3".
        requireBinding.estudiosLayout.visibility = View.GONE

        // LinkedHashMap keeps insertion order, so the dropdown lists its keys as "1", "2", "3" for
        // medical cases and "2", "3" otherwise. Option "1" and the WhatsApp message are offered
        // only when the assist type is MEDICO.
        val valores = LinkedHashMap<String, String>().apply {
            if (callback.getExtras() == AtvSelfService.AssistWhat.MEDICO) {
                // opción estudios solo para casos médicos
                put("1", ConfigCache.getStringById(requireContext(), R.string.AC_OPCIONES_ENCURSO_OPCION_ESTUDIOS))

                // mensaje con enlace a WhatsApp solo para asistencia médica
                val assistenciaLink = requireBinding.assistenciaLink
                // The composition is disposed when the lifecycle of the view tree owner, the
                // fragment's view, is destroyed.
                val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                assistenciaLink.setViewCompositionStrategy(strategy)
                assistenciaLink.setContent {
                    MaterialTheme {
                        val context = assistenciaLink.context
                        val link = ConfigCache.getStringById(context, R.string.AC_OPCIONES_ENCURSO_MENSAJE_WHATSAPP)
                        Styles.TextClickableACLink(
                            link,
                            Modifier.padding(start = 30.dp, end = 30.dp, bottom = 45.dp),
                            TextAlign.Center,
                            textSizeID = R.dimen.texto_normal,
                            listener = {
                                val mc = callback.case
                                mc?.let {
                                    // Opens WhatsApp with the case's phone number, full name and
                                    // case id. When callback.case is null, let skips the block and
                                    // the tap does nothing.
                                    this@OnCurseAssistFragment.requireBaseActivity()
                                        .openWhatsApp(it.whatsappPhoneNumber, mc.fullName, null, mc.caseId)
                                }
                            }
                        )
                    }
                }
            } else {
                val assistenciaLink = requireBinding.assistenciaLink
                assistenciaLink.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // An empty composition leaves the link slot blank for non-medical cases, while
                // still giving it the same disposal strategy.
                assistenciaLink.setContent {}
            }

            // Keys "2" and "3" are added for every assist type, after the optional "1", which
            // keeps the keys in ascending order.
            put("2", ConfigCache.getStringById(requireContext(), R.string.AC_OPCIONES_ENCURSO_OPCION_NOVEDADES))

            // opciones generales
            put("3", ConfigCache.getStringById(requireContext(), R.string.AC_OPCIONES_ENCURSO_OPCION_REINTEGRO))
        }

        requireBinding.opciones.setDropdownValues(valores)
        // Every selection first resets the WhatsApp link and both sections, so only the chosen
        // option's section remains. For example, picking "3" after "1" hides estudiosLayout and
        // then shows reintegroLayout. The link is set INVISIBLE, which keeps its space, and no
        // branch here shows it again.
        requireBinding.opciones.setDropdownListener { key, value ->
            requireBinding.assistenciaLink.visibility = View.INVISIBLE
            requireBinding.reintegroLayout.visibility = View.GONE
            requireBinding.estudiosLayout.visibility = View.GONE
            // A null key stops after the reset, leaving every section hidden and the button
            // unchanged.
            key?.let {
                when (it) {
                    "1" -> requireBinding.estudiosLayout.visibility = View.VISIBLE
                    "2" ->  {
                        // The button is enabled and restyled before its click listener is
                        // replaced, so it becomes tappable as soon as this option is chosen.
                        requireBinding.btnContinue.isEnabled = true
                        requireBinding.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                        requireBinding.btnContinue.setTextAppearance(R.style.botonBlancoTextoRojoGrande)

                        // This replaces any earlier click listener, so the button now opens
                        // ReintegrosFragment sliding in from the right.
                        requireBinding.btnContinue.setOnClickListener {
                            requireBaseActivity().showFragment(
                                ReintegrosFragment.newInstance(),
                                true,
                                BaseACActivity.SlideDirection.ENTRAR_DERECHA
                            )
                        }
                    }
                    "3" -> {
                        requireBinding.btnContinue.isEnabled = true
                        requireBinding.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                        requireBinding.btnContinue.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
                        // The reimbursement section is shown only for key "3", together with its
                        // help and history links.
                        requireBinding.reintegroLayout.visibility = View.VISIBLE
                        // Only this branch sets the button label, so the other branches keep
                        // whatever label the button already has.
                        requireBinding.btnContinue.setLabel(R.string.AC_OPCIONES_ENCURSO_REINTEGRO_BOTON_CERRAR)
                        requireBinding.btnContinue.setOnClickListener {
                            // Closing is delegated to the host through CaseHolder.
                            callback.close()
                        }
                    }
                }
            }
        }

        // Any change to this checkbox enables and restyles the button, even unchecking it. Only a
        // check replaces the click listener.
        requireBinding.estudiosCheckSi.setOnCheckedChangeListener { _, isChecked ->
            requireBinding.btnContinue.isEnabled = true
            requireBinding.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            requireBinding.btnContinue.setTextAppearance(R.style.botonBlancoTextoRojoGrande)

            if (isChecked) {
                // Checking "sí" clears "no", which fires the other listener with isChecked false.
                // That call only restyles the button, so the listener installed here stays in
                // effect.
                requireBinding.estudiosCheckNo.isChecked = false
                requireBinding.btnContinue.setOnClickListener {
                    this.requireBaseActivity().showFragment(
                        ReintegrosFragment.newInstance(),
                        true,
                        BaseACActivity.SlideDirection.ENTRAR_DERECHA
                    )
                }
            }
        }

        requireBinding.estudiosCheckNo.setOnCheckedChangeListener { _, isChecked ->
            requireBinding.btnContinue.isEnabled = true
            requireBinding.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            requireBinding.btnContinue.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            if (isChecked) {
                requireBinding.estudiosCheckSi.isChecked = false
                requireBinding.btnContinue.setOnClickListener {
                    // The dialog is built from resource ids with title id 0. Its accept action
                    // opens ContactFragment. The safe call skips show() when the helper returns
                    // null.
                    DialogHelper.showSingleButtonDialogFromResources(
                        this.context,
                        0,
                        R.string.AC_OPCIONES_ENCURSO_ESTUDIO_NO_POPUP_MENSAJE,
                        R.string.AC_ASISTENCIA_ENCURSO_POPUP_BOTON_ACEPTAR,
                        onListener = {
                            this.requireBaseActivity()
                                .showFragment(
                                    ContactFragment.newInstance(),
                                    true,
                                    BaseACActivity.SlideDirection.ENTRAR_DERECHA
                                )
                        }
                    )?.show()
                }
            }
        }

        // link cuando envías los estudios por mail
        with(requireBinding.estudioLinkEmail) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // Inside with, this is the ComposeView, so the message text is resolved
                    // through the view's context.
                    val context = this.context
                    val link = ConfigCache.getStringById(context, R.string.AC_OPCIONES_ENCURSO_ESTUDIO_MENSAJE)
                    // Tapping the studies message hands a fixed support address to the activity's
                    // sendEmail, so the user can send their studies by mail.
                    Styles.TextClickableACLink(
                        link,
                        Modifier.padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 10.dp),
                        TextAlign.Center,
                        textSizeID = R.dimen.texto_normal,
                        listener = {
                            this@OnCurseAssistFragment.requireBaseActivity()
                                .sendEmail("casos@soporte.example")
                        }
                    )
                }
            }
        }


        // link a la ayuda de reintegros
        with(requireBinding.reintegroLinkAyuda) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val context = this.context
                    val link = ConfigCache.getStringById(context, R.string.AC_OPCIONES_ENCURSO_REINTEGRO_AYUDA)
                    // Tapping opens the reimbursement help page through the activity. The
                    // reimbursement option text is passed along with the URL.
                    Styles.TextClickableACLink(
                        link,
                        Modifier.padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 15.dp),
                        TextAlign.Start,
                        textSizeID = R.dimen.texto_normal,
                        listener = {
                            this@OnCurseAssistFragment.requireBaseActivity()
                                .openUrlIntent(
                                    "https://www.viajes-soporte.example/ar/reintegros",
                                    ConfigCache.getStringById(context, R.string.AC_OPCIONES_ENCURSO_OPCION_REINTEGRO),
                                    false
                                )
                        }
                    )

                }
            }
        }

        // link para ir a ver el historial
        with(requireBinding.reintegroLinkHistorial) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val context = this.context
                    val link = ConfigCache.getStringById(context, R.string.AC_OPCIONES_ENCURSO_REINTEGRO_HISTORIAL)
                    // startActivity opens the history screen at its MISREINTEGROS destination.
                    // applyTransition then runs right after it so that screen slides in from the
                    // right.
                    Styles.TextClickableACLink(
                        link,
                        Modifier.padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
                        TextAlign.Start,
                        textSizeID = R.dimen.texto_normal,
                        listener = {
                            this@OnCurseAssistFragment.requireBaseActivity()
                                .startActivity(
                                    AtvHistory.buildIntent(
                                        this@OnCurseAssistFragment.requireContext(),
                                        AtvHistory.HistoryDestination.MISREINTEGROS
                                    )
                                )
                            this@OnCurseAssistFragment.requireBaseActivity()
                                .applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                        }
                    )
                }
            }
        }
    }

    companion object {

        /**
         * No arguments are stored, so the fragment reads all of its data from the host CaseHolder.
         */
        fun newInstance(): OnCurseAssistFragment {
            return OnCurseAssistFragment()
        }
    }
}
