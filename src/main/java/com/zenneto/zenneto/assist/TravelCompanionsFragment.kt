/*
 * Lists the user's travel companions for picking a passenger, with a host that implements
 * PassengerRelationView and supplies the country, passenger name and save action. loadCompanions
 * clears the adapter, shows the loading views and requests dependents from MyACApiClient, keeping
 * the returned Call so onDestroyView can cancel it. onCompanionsLoaded rebuilds the rows: a
 * placeholder, the current user, active dependents, then a marker row and inactive dependents if
 * there are any. Selecting a row stores it and enables continue, which sends the choice to
 * savePassenger. Adding a companion opens another activity; an OK result reloads the list and asks
 * for a review.
 */
package com.zenneto.zenneto.assist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.databinding.FragmentAssistSeleccionarPasajeroBinding
import com.zenneto.zenneto.miassistcard.clienteunico.AtvAddTravelCompanion
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerRelationView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.zenneto.utiles.DialogHelper
import retrofit2.Call

class TravelCompanionsFragment : BaseACFragment() {
    private var binding: FragmentAssistSeleccionarPasajeroBinding? = null
    private var selectedPassenger: Dependiente? = null
    /**
     * Replaced on every load so onDestroyView can cancel the latest request.
     */
    private var companionsCall: Call<*>? = null
    private lateinit var mCallback: PassengerRelationView

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onActivityResult(result) }

    private fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK reloads the list; a cancelled add leaves the current rows as they are.
        if (result.resultCode == Activity.RESULT_OK) {
            loadCompanions()
            DialogHelper.requestReview(requireBaseActivity()) { _ -> }
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameCompanierosDeViaje)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as PassengerRelationView
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssistSeleccionarPasajeroBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The pending request is passed to cancelIfActive before the view goes; onCompanionsLoaded
        // also checks isAdded for callbacks that still arrive.
        companionsCall?.let { it.cancelIfActive() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setTitle(mCallback.selectedCountry)
        binding!!.titleText.text = mCallback.passengerName
        binding!!.continueButton.setOnClickListener { onConfirmClick(it) }
        // The adapter starts empty and is filled by loadCompanions; the first lambda handles row
        // selection, the second the add-companion action.
        binding!!.passengerList.adapter = CompanierosAdapter(
            requireContext(),
            mutableListOf(),
            { dependiente -> onDependienteSelected(dependiente) },
            { value -> launchAddCompanion(value) }
        )
        loadCompanions()
    }

    private fun onConfirmClick(it: View?) {
        // Does nothing until a row has been selected, since selectedPassenger starts null.
        selectedPassenger?.let {passenger->
            binding!!.continueButton.startLoading()
            binding!!.backLoading.visibility = View.VISIBLE
            binding!!.loadingProgress.visibility = View.VISIBLE
            // The selected dependent's customer and customerRelationship are what the host saves.
            mCallback.savePassenger(passenger.customer, passenger.customerRelationship) { v->
                onConfirmDone(v)
            }
        }
    }

    /**
     * The result is not used; the button and overlay are reset in either case.
     */
    private fun onConfirmDone(result: Boolean) {
        binding!!.continueButton.stopLoading()
        binding!!.loadingProgress.visibility = View.GONE
        binding!!.backLoading.visibility = View.GONE
    }

    /**
     * Nothing resets this to disabled, so after the first pick the button stays enabled.
     */
    private fun onDependienteSelected(dependiente: Dependiente) {
        selectedPassenger = dependiente
        binding!!.continueButton.isEnabled = true
        binding!!.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
        binding!!.continueButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
    }

    /**
     * The Boolean from the adapter is not read; any add request opens the same screen with a slide
     * animation.
     */
    private fun launchAddCompanion(result: Boolean) {
        resultLauncher.launch(
            AtvAddTravelCompanion.IntentFactory.createIntent(requireContext()),
            ActivityOptionsCompat.makeCustomAnimation(requireBaseActivity(),
                R.anim.enter_from_right, R.anim.exit_to_left
            )
        )
    }

    private fun loadCompanions() {
        // When the fragment has no context, no request is made and companionsCall becomes null.
        companionsCall = context?.let {
            (binding!!.passengerList.adapter as CompanierosAdapter).clearCompanieros()
            binding!!.loadingProgress.visibility = View.VISIBLE
            binding!!.backLoading.visibility = View.VISIBLE
            MyACApiClient.getMyDependents(it) { list -> onCompanionsLoaded(list) }
        }
    }

    private fun onCompanionsLoaded(list: List<Dependiente>) {
        // The callback can arrive after the fragment is detached, and requireContext would throw
        // then.
        if (isAdded) {
            val result: MutableList<Dependiente> = mutableListOf()
            val active: MutableList<Dependiente> = mutableListOf()
            val inactive: MutableList<Dependiente> = mutableListOf()
            val user: Pasajero = Pasajero.usuarioActual(requireContext())
            // Rows that are not dependents use negative relationship ids
            val selectOption = Dependiente(0, Pasajero.empty(), 0, Parentesco(-2, ""))
            result.add(selectOption)
            // The current user is always the second row, with user.id as the third argument.
            val user0: Dependiente = Dependiente(
                0,
                user,
                user.id,
                Parentesco(-1, getString(R.string.AC_PERFIL_TITULAR)),
                null,
                true
            )
            result.add(user0)
            // Splits dependents by hasActiveService and keeps the API order within each group.
            for (d in list) {
                if (d.hasActiveService) {
                    active.add(d)
                } else {
                    inactive.add(d)
                }
            }

            result.addAll(active)

            // For example, [A active, B inactive, C active] gives [-2 row, user, A, C, -3 row, B];
            // with no inactive dependents there is no -3 row.
            if (inactive.isNotEmpty()) {
                val tugrupServiceInfo = Dependiente(0, Pasajero.empty(), 0, Parentesco(-3, ""))
                result.add(tugrupServiceInfo)
                result.addAll(inactive)
            }

            (binding!!.passengerList.adapter as CompanierosAdapter).addCompanieros(result)
            binding!!.loadingProgress.visibility = View.GONE
            binding!!.backLoading.visibility = View.GONE
        }
    }


    companion object {
        /**
         * Arguments are always set to an empty Bundle, so none are read by this fragment.
         */
        fun newInstance(): TravelCompanionsFragment = TravelCompanionsFragment().apply {
            arguments = Bundle()
        }
    }
}
