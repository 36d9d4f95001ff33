/*
 * Lets the user choose how to find a passenger: by voucher, by country plus document, or by a
 * register option. Searches go through the hosting activity, which must implement PagedListView.
 * When the view is created, the criteria dropdown stays disabled behind a loading layer until
 * loadNextPage reports whether the register option applies. Picking an option changes which inputs
 * are visible and required, and form completeness turns the continue button on or off. The
 * continue button and the keyboard done action lead to searchByVoucher, searchByDocument or
 * clearPages.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.databinding.FragmentBuscarPasajeroBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.InputCountry
import com.zenneto.telemedsdk.ConfigCache
import java.util.Locale

/**
 * Fragmento para buscar un pasajero por voucher o por país y documento.
 *
 */
class InitialStates : BaseACFragment() {

    private var binding: FragmentBuscarPasajeroBinding? = null

    private lateinit var mCallbackPassager: PagedListView

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the host context does not implement PagedListView.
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
        binding = FragmentBuscarPasajeroBinding.inflate(inflater, container, false)

        // Inflar el layout
        return getBinding().root
    }

    // Al retornar a este fragmento
    override fun onResume() {
        super.onResume()



        // Asignar el código de país del cliente si se introdujo
        if (binding!!.countryInput.isValid()) {

            val text = binding!!.countryInput.getText()

            if (text != null && text.isNotEmpty()) {

                val adapter = binding!!.countryInput.getAdapter()

                // Looks for countries whose Description_UI equals the typed text and applies the
                // first match, so the selected country is set again from the field text whenever
                // the fragment resumes.
                var countries =
                    (adapter as InputCountry.CountryAdapter).items

                val countriesFiltered = mutableListOf<ACCountry>()

                for (ac in countries) {
                    if (ac.Description_UI == binding!!.countryInput.getText().toString()) {
                        countriesFiltered.add(ac)
                    }
                }

                if (countriesFiltered.isNotEmpty()) {
                    binding!!.countryInput.setCountry(countriesFiltered.get(0))
                }
            }
        }
        // Applies the visibility and required flags again for the current option, since
        // onViewCreated does not call updateFormForType itself.
        updateFormForType(binding!!.optionsInput.value)
    }

    // Al crear la vista desde el XML
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (mCallbackPassager.hasMorePages()) {
            binding!!.titleText.setTextRes(R.string.AC_BUSCARCLIENTE_SUBTITULO_AGREGAR_COMPANIERO)
        } else {
            binding!!.titleText.setTextRes(R.string.AC_BUSCARCLIENTE_SUBTITULO)
        }

        binding!!.apply {

            // The loading layer stays visible until criteriaOptions hides it after the
            // loadNextPage result arrives.
            loadingBar.visibility = View.VISIBLE
            loadingLayout.visibility = View.VISIBLE

            countryInput.setOnCountrySelectedListener {
                // Cuando se selecciona un país, enfocar el campo de documento
                documentNumberInput.requestFocus()
            }

            documentNumberInput.setOnEditorActionListener { v, actionId, event ->
                handleEditorAction(actionId)
            }

            passengerForm.setOnFormCompleteListener { isComplete ->
                updateSearchButton(isComplete)
            }

            continueButton.setOnClickListener {
                // Options 1 and 2 end the loading state inside their search callbacks, while
                // option 3 only calls clearPages here.
                continueButton.startLoading(
                    passengerForm.allRequiredView
                )

                when (optionsInput.value) {
                    "1" -> searchByVoucher()
                    "2" -> searchByDocument()
                    "3" -> mCallbackPassager.clearPages()
                }
            }

            // Picks the voucher image from the default locale language: es and pt have their own
            // drawables, and any other language gets the English one.
            voucherHelpIcon.setOnClickListener { view ->
                DialogHelper.showImageDialogFromResources(
                    requireContext(),
                    R.string.AC_BUSCARVOUCHER_VOUCHER_INFO_TITULO,
                    if (Locale.getDefault().language.equals("es", ignoreCase = true)) {
                        R.drawable.voucher_ekit_es
                    } else if (Locale.getDefault().language.equals("pt", ignoreCase = true)) {
                        R.drawable.voucher_ekit_pt
                    } else {
                        R.drawable.voucher_ekit_en
                    },
                    R.string.AC_BUSCARVOUCHER_VOUCHER_INFO_BOTON
                )?.show()
            }

            documentHelpIcon.setOnClickListener { view ->
                DialogHelper.showMessageDialogFromResources(
                    requireContext(),
                    R.string.AC_BUSCARDNI_DOCUMENT_INFO_TITULO,
                    R.string.AC_BUSCARDNI_DOCUMENT_INFO_MENSAJE,
                    R.string.AC_BUSCARDNI_DOCUMENT_INFO_BOTON
                )?.show()
            }

            // Stays disabled until criteriaOptions fills the dropdown, so no option can be chosen
            // before the criteria exist.
            optionsInput.isEnabled = false

            // The callback may run after the fragment is detached or while its activity is
            // finishing. In that case the guard skips criteriaOptions, which calls requireContext.
            mCallbackPassager.loadNextPage { showAdd ->
                if (context != null && !requireBaseActivity().isFinishing) {
                    criteriaOptions(showAdd)
                }
            }
        }
    }

    /**
     * Hides all three sections first, then shows only the ones for the chosen type. The required
     * flags decide what passengerForm counts as complete, and that decides the button state. Type
     * 3 shows no section and requires nothing. A null or unknown type leaves everything hidden,
     * keeps the earlier required flags and does not change the button.
     */
    private fun updateFormForType(
        type: String?,
    ) {
        getBinding().apply {
            // Resetear todo
            countryContainer.visibility = View.GONE
            documentLayout.visibility = View.GONE
            voucherLayout.visibility = View.GONE

            when (type) {
                "1" -> { // Vouchereador
                    voucherLayout.visibility = View.VISIBLE
                    voucherInput.setRequired(true)
                    countryInput.setRequired(false)
                    documentNumberInput.setRequired(false)

                    updateSearchButton(passengerForm.isFormComplete())
                }

                "2" -> { // DNI/Pasaporte
                    countryContainer.visibility = View.VISIBLE
                    documentLayout.visibility = View.VISIBLE
                    countryInput.setRequired(true)
                    documentNumberInput.setRequired(true)
                    voucherInput.setRequired(false)
                    updateSearchButton(passengerForm.isFormComplete())
                }

                "3" -> { // Registrarse
                    voucherInput.setRequired(false)
                    countryInput.setRequired(false)
                    documentNumberInput.setRequired(false)

                    updateSearchButton(passengerForm.isFormComplete())
                }
            }
        }
    }


    /**
     * Enabled uses the red drawable and text style, and disabled uses the grey ones, so the
     * enabled flag and the look always change together.
     */
    private fun updateSearchButton(enabled: Boolean) {
        if (enabled) {
            binding!!.continueButton.isEnabled = true
            binding!!.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding!!.continueButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
        } else {
            binding!!.continueButton.isEnabled = false
            binding!!.continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding!!.continueButton.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }

    /**
     * Buscar por documento
     */
    private fun searchByDocument() {
        // Returns early, showing the country error and stopping the loading state, when the
        // country input reports both isValid and isReady as true.
        if (binding!!.countryInput.isValid() && binding!!.countryInput.isReady()) {
            binding!!.countryInput.setError(
                ConfigCache.getString2(
                    requireContext(),
                    requireContext().resources.getResourceEntryName(R.string.AC_BUSCARDNI_ERROR_COUNTRY)
                )
            )
            binding!!.continueButton.stopLoading()
            return
        }

        // Needs getCountry to return a country whose Code is a non-null Int; a null result throws
        // at this cast.
        val countryCode: Int = binding!!.countryInput.getCountry()?.Code as Int
        val documentNumber = binding!!.documentNumberInput.text.toString()

        binding!!.continueButton.startLoading(
            listOf(binding!!.countryInput, binding!!.documentNumberInput)
        )

        // The host runs the search by country code and document number, and the callback only ends
        // the loading state.
        mCallbackPassager.searchPage(
            countryCode,
            documentNumber
        ) {
            binding!!.continueButton.stopLoading()
        }
    }

    /**
     * Buscar por cupón
     */
    private fun searchByVoucher() {
        // When the voucher input reports both isValid and isReady as true, loading stops with the
        // voucher error message and no search runs.
        if (binding!!.voucherInput.isValid() && binding!!.voucherInput.isReady()) {
            binding!!.continueButton.stopLoading(
                R.string.AC_BUSCARVOUCHER_VOUCHER_ERROR
            )
            return
        }

        binding!!.continueButton.startLoading(listOf(binding!!.voucherInput))

        // Passes the voucher input's country code and voucher code to the host's loadPage, and the
        // callback ends the loading state.
        mCallbackPassager.loadPage(
            binding!!.voucherInput.countryCode,
            binding!!.voucherInput.getvoucherCode()
        ) {
            binding!!.continueButton.stopLoading()
        }
    }

    // Ejecuta la búsqueda al confirmar desde el teclado
    private fun handleEditorAction(actionId: Int): Boolean {
        // Handles only the done action: it calls handleRefresh, runs the search for option 1 or 2
        // when that option's checks pass, and returns true so the action counts as handled. Any
        // other action returns false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handleRefresh()

            when (binding!!.optionsInput.value) {
                "1" -> if (!binding!!.voucherInput.isValid()) searchByVoucher()
                "2" -> if (!binding!!.countryInput.isValid() && !binding!!.documentNumberInput.isValid()) searchByDocument()
            }
            return true
        }
        return false
    }


    private fun getBinding() = binding!!


    override fun getScreenName(): String =
        getString(R.string.screenNameCompanierosDeViaje)

    /**
     * Opciones de criterio de búsqueda
     */
    private fun criteriaOptions(showAdd: Boolean) {

        // linkedMapOf keeps insertion order, so the dropdown lists options 1 and 2 first and 3
        // last; each label comes from ConfigCache by its key.
        val criteria = linkedMapOf(
            "1" to ConfigCache.getString2(
                requireContext(),
                "AC_BUSCARCLIENTE_NUMERO_ZENNETO"
            ),
            "2" to ConfigCache.getString2(
                requireContext(),
                "AC_BUSCARCLIENTE_PAIS_DOCUMENTO"
            )
        )

        // The register option appears only when the loadNextPage callback passed true.
        if (showAdd) {
            criteria["3"] = ConfigCache.getString2(
                requireContext(),
                "AC_BUSCARCLIENTE_REGISTRARSE"
            )
        }

        getBinding().apply {

            optionsInput.setDropdownValues(criteria)
            optionsInput.setDropdownListener { key, value ->
                updateFormForType(
                    key
                )
            }

            // Hides the loading layer and enables the dropdown only after the criteria and their
            // listener are set.
            loadingBar.visibility = View.GONE
            loadingLayout.visibility = View.GONE
            optionsInput.isEnabled = true
        }
    }

    // Crea una nueva instancia del fragmento
    companion object {
        fun newInstance(): InitialStates =
            InitialStates()
    }
}
