package com.zenneto.zenneto.miassistcard.clienteunico

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentTravelgroupSendCompanieroFailBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Fragmento que muestra el resultado fallido al agregar un compañero de viaje.
 *
 */
class CustomerValidationStates : BaseACFragment() {

    private var binding: FragmentTravelgroupSendCompanieroFailBinding? = null

    /**
     * Set only through newInstance, as a fragment argument, so a fragment recreated by the system
     * keeps it.
     */
    private val found: Boolean get() = arguments?.getBoolean("FOUND") ?: false

    private lateinit var mCallbackPassager: PagedListView

    override fun onAttach(context: Context) {
        mCallbackPassager = context as PagedListView
        super.onAttach(context)
    }

    /**
     * Métodos sobrecargados
     */
    // Infla el layout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentTravelgroupSendCompanieroFailBinding.inflate(inflater, container, false)

        // Inflar el layout
        return getBinding().root
    }

    // Al crear la vista desde el XML
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.failCloseButton.setOnClickListener {
            onCloseClick(it)
        }

        binding!!.failRetryButton.setOnClickListener {
            onSearchClick(it)
        }

        binding!!.failSupportButton.setOnClickListener {
            onAddClick(it)
        }

        // Mostrar reintentar o soporte según el resultado de la búsqueda
        if (found) {

            binding!!.failRetryButton.visibility = View.VISIBLE
            binding!!.failSupportButton.visibility = View.GONE
            binding!!.failSubtitle.setTextRes(R.string.AC_AGREGAR_COMPANERO_ERROR_ENCONTRAR_COMPANERO_SUTITLE)

        } else {

            binding!!.failRetryButton.visibility = View.GONE
            binding!!.failSupportButton.visibility = View.VISIBLE
            binding!!.failSubtitle.setTextRes(R.string.AC_AGREGAR_COMPANERO_ALERT_SIN_COINCIDENCIAS_SUBTITLE_FAIL)

        }
    }

    private fun onCloseClick(view: View) {
        // Passes back the activity's own intent with RESULT_CANCELED.
        requireBaseActivity().setResult(Activity.RESULT_CANCELED, requireBaseActivity().intent)
        requireBaseActivity().finish()
        // The transition is set right after finish so it applies to this activity's exit.
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }

    private fun onSearchClick(view: View) {

        // Comenzar la carga de los viajeros
        binding!!.failRetryButton.startLoading(
            listOf(binding!!.failCloseButton)
        )

        mCallbackPassager.loadFirstPage { added ->
            if (!added) {
                binding!!.failRetryButton.visibility = View.GONE
                binding!!.failSupportButton.visibility = View.VISIBLE
                binding!!.failSubtitle.setTextRes(R.string.AC_AGREGAR_COMPANERO_ALERT_SIN_COINCIDENCIAS_SUBTITLE_FAIL)

            }
            // Runs on every callback, so the retry button always leaves its loading state.
            binding!!.failRetryButton.stopLoading()
        }
    }

    private fun onAddClick(view: View) {

        // The support button hands control back to the host through cancel; this fragment does
        // nothing else.
        mCallbackPassager.cancel()
    }

    private fun getBinding() = binding!!

    override fun getScreenName(): String =
        getString(R.string.miscompanieros_agregar)

    // Crea una nueva instancia del fragmento con el resultado de la búsqueda
    companion object {
        fun newInstance(found: Boolean): CustomerValidationStates =
            CustomerValidationStates().also { it.arguments = Bundle().apply { putBoolean("FOUND", found) } }
    }
}
