/*
 * Shows a notice for assistance whose coverage has not started yet. The "ASSIST_WHAT" argument set
 * by newInstance picks the title and message texts from ConfigCache, and the saved home data
 * supplies the coverage start used for a day count. The host activity is cast to
 * LocationPaxListener lazily, on first use in onViewCreated, and supplies the toolbar title. The
 * service button closes the host activity.
 */
package com.zenneto.zenneto.assist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentServiceFutureBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.telemedsdk.ConfigCache

import java.util.Calendar

/**
 * Fragment que muestra, según el tipo de asistencia, un aviso y los días
 * que faltan para el inicio de la cobertura.
 */
open class FutureAssistFragment : BaseACFragment() {
    /**
     * View binding
     */
    private var binding: FragmentServiceFutureBinding? = null
    /**
     * Cast to non-null
     */
    private val requireBinding get() = binding!!
    /**
     * Cast to parent
     */
    private val activityListener: Lazy<LocationPaxListener> =
        lazy { requireBaseActivity() as LocationPaxListener }
    /**
     * Cast to parent
     */
    private val listener: LocationPaxListener get() = activityListener.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServiceFutureBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.toolbar.setTitle(listener.selectedCountry)
        // Opciones para las etiquetas "TITULO" y "MENSAJE" según el tipo de asistencia
        val assistWhat = arguments?.getSerializable("ASSIST_WHAT")
        if (assistWhat == AtvSelfService.AssistWhat.MEDICO) {
            requireBinding.subtitleText.text =
                ConfigCache.getSpanned(requireContext(), "AC_ASISTENCIA_MEDICA_FUTURO_TITULO")
            requireBinding.descriptionText.text =
                ConfigCache.getSpanned(requireContext(), "AC_ASISTENCIA_MEDICA_FUTURO_MENSAJE")
        } else if (assistWhat == AtvSelfService.AssistWhat.EQUIPAJE) {
            requireBinding.subtitleText.text =
                ConfigCache.getSpanned(requireContext(), "AC_ASISTENCIA_EQUIPAJE_FUTURO_TITULO")
            requireBinding.descriptionText.text =
                ConfigCache.getSpanned(requireContext(), "AC_ASISTENCIA_EQUIPAJE_FUTURO_MENSAJE")
        } else {
            requireBinding.subtitleText.text =
                ConfigCache.getSpanned(requireContext(), "AC_ASISTENCIA_OTROS_FUTURO_TITULO")
            requireBinding.descriptionText.text =
                ConfigCache.getSpanned(requireContext(), "AC_ASISTENCIA_OTROS_FUTURO_MENSAJE")
        }
        // Cálculo de días para la validez
        requireBinding.daysLayout.visibility = View.INVISIBLE
        // The day count stays hidden unless the saved home data holds a coverage; without one,
        // daysLayout remains INVISIBLE and still takes up its space.
        val savedHome = AppPreferences.getSavedHome(context)
        val coverage = savedHome?.responseEntity?.coverage
        if (coverage != null) {
            val validFrom = Calendar.getInstance()
            // The !! throws if formatYYYYMMDDTHHMMSSdatetoCalendar cannot turn validFrom into a
            // date.
            validFrom.time = MyUtils.formatYYYYMMDDTHHMMSSdatetoCalendar(
                savedHome.responseEntity!!.coverage!!.validFrom
            )!!
            val hoy = Calendar.getInstance()
            val now = hoy.time
            val ahora = validFrom.time
            // dias is the distance MyUtils.getTimeDistance reports from now to the coverage start.
            val dias = MyUtils.getTimeDistance(now, ahora)
            requireBinding.daysLayout.visibility = View.VISIBLE
            var mensaje = ConfigCache.getString2(requireContext(), "AC_ASISTENCIA_FUTURO_DIAS")

            // The template marks the plural with "/s" and the number with "XX". For a template "XX
            // día/s", 1 gives "1 día" and 3 gives "3 días"; every value other than 1, including 0,
            // takes the plural.
            mensaje = if(dias == 1L)
                mensaje.replace("/s", "")
            else
                mensaje.replace("/s", "s")
            mensaje = mensaje.replace("XX", dias.toString())
            requireBinding.renewMessageText.text = mensaje
        }
        // Click en botón cerrar
        requireBinding.serviceButton.setOnClickListener {
            // Finishes the host activity and then applies the left-entry slide transition, rather
            // than navigating back within fragments.
            requireBaseActivity().finish()
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
        }
    }

    override fun getScreenName(): String = this.getString(R.string.screenNameHome)

    /**
     * Companion
     */
    companion object {
        /**
         * Devuelve un FutureAssistFragment
         * @param motivo tipo de asistencia
         */
        fun newInstance(motivo: AtvSelfService.AssistWhat): FutureAssistFragment {
            // The motive is stored as a Serializable under "ASSIST_WHAT", the same key
            // onViewCreated reads, so both must change together.
            return FutureAssistFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ASSIST_WHAT", motivo)
                }
            }
        }
    }
}
