/*
 * Shows the signed-in user's travel companions in a list and lets them be deleted, added through a
 * separate activity, or skipped. The list always starts with a row for the current user, followed
 * by the dependents returned by MyACApiClient.getMyDependents. A progress spinner replaces the
 * list while a load or delete request is running, and the list comes back in the response
 * callback. Both requests are kept in fields so they can be cancelled in onDestroyView. The host
 * activity must implement ResetView, which the skip button calls.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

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
import com.zenneto.zenneto.databinding.FragmentMiscompanierosBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.zenneto.utiles.DialogHelper
import retrofit2.Call

class CompanionsFragment: BaseACFragment() {
    /**
     * Returns false when the fragment was created without arguments, so the skip button stays
     * hidden unless newInstance set the flag.
     */
    private fun readMostrarOmitir(): Boolean {
        return if (arguments != null) {
            requireArguments().getBoolean(ARG_MOSTRAR_OMITIR)
        } else false
    }

    private val mostrarOmitir by lazy { readMostrarOmitir() }

    private var binding: FragmentMiscompanierosBinding? = null
    private val b get() = binding!!
    private var loadCompanionsCall: Call<*>? = null
    private var loadDependentsCall: Call<*>? = null
    private lateinit var callback: ResetView
    /**
     * Registered when the field is initialised, because the Activity Result API requires
     * registration before the fragment reaches STARTED; onAddTravelResult receives the outcome.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onAddTravelResult)

    private fun isOmitirEnabled(): Boolean {
        return mostrarOmitir
    }

    /**
     * Sends a delete request for the given dependent rather than a fetch, and hides the list until
     * onDependentDeleted runs. If the fragment is detached, no request is made and the stored call
     * becomes null.
     */
    private fun loadDependents(dependiente: Dependiente) {
        b.listadoRecycler.visibility = GONE_VISIBILITY
        b.progressBar.visibility = View.VISIBLE
        b.backCargandoView.visibility = View.VISIBLE
        loadDependentsCall = context?.let {
            MyACApiClient.deleteDependent(it, dependiente.id)
            { deleted -> onDependentDeleted(dependiente, deleted) }
        }
    }

    /**
     * The row is removed only when the server reports success, but the list and spinner are
     * restored either way, so a failed delete leaves the row visible.
     */
    private fun onDependentDeleted(dependiente: Dependiente, deleted: Boolean) {
        if (deleted) {
            val adapter = b.listadoRecycler.adapter as CompanionsAdapter
            adapter.removeCompanion(dependiente)
        }

        b.listadoRecycler.visibility = View.VISIBLE
        b.progressBar.visibility = GONE_VISIBILITY
        b.backCargandoView.visibility = GONE_VISIBILITY
    }

    /**
     * Only RESULT_OK reloads the list and asks for a review, so backing out of the add screen
     * changes nothing.
     */
    private fun onAddTravelResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK){
            loadCompanions()
            DialogHelper.requestReview(requireBaseActivity()) { onConfirmed(it) } // Do nothing on result
        }

    }

    private fun onConfirmed(it: Boolean) {

    }

    private fun ignoreDependent(dependiente: Dependiente) {

    }

    private fun onDependentSelected(dependiente: Dependiente) {
        loadDependents(dependiente)

    }

    private fun openAddTravelCompanion(omitir: Boolean) {
        val intent = AtvAddTravelCompanion.createIntent(requireContext())
        val options = ActivityOptionsCompat.makeCustomAnimation(requireBaseActivity(), R.anim.enter_from_right, R.anim.exit_to_left)
        resultLauncher.launch(intent, options)
    }

    /**
     * Puts the button into its loading state with the recycler passed along, then hands control to
     * the host through ResetView.
     */
    private fun onOmitirClick(view: View) {
        b.omitirButton.startLoading(listOf(b.listadoRecycler))
        callback.reset()

    }

    private fun loadCompanions() {

        // Clearing the adapter first stops each reload from adding a second user row on top of the
        // old list. With no context, nothing is cleared or requested.
        loadCompanionsCall = context?.let { context ->
            (b.listadoRecycler.adapter as CompanionsAdapter).clearCompanions()
            b.listadoRecycler.visibility = GONE_VISIBILITY
            b.progressBar.visibility = View.VISIBLE
            b.backCargandoView.visibility = View.VISIBLE
            MyACApiClient.getMyDependents(context, this::populateCompanions)
        }


    }

    /**
     * Builds the rows with the current user first, using id 0 and a relationship of -1 labelled
     * with the account-holder string. For example, two dependents from the server produce three
     * rows. The button text depends only on the server list: it reads as skip when that list is
     * empty.
     */
    private fun populateCompanions(dependientes: List<Dependiente>) {
        val items = ArrayList<Dependiente>()

        val usuarioActual = Pasajero.usuarioActual(requireContext())
        val id = usuarioActual.id
        val entidadFamiliar = Parentesco(-1, requireContext().getString(R.string.AC_PERFIL_TITULAR))
        items.add(Dependiente(0, usuarioActual, id, entidadFamiliar))
        items.addAll(dependientes)

        (b.listadoRecycler.adapter as CompanionsAdapter).addCompanions(items)

        b.progressBar.visibility = GONE_VISIBILITY
        b.backCargandoView.visibility = GONE_VISIBILITY
        b.listadoRecycler.visibility = View.VISIBLE
        b.omitirButton.setText(if (dependientes.isEmpty()) R.string.miscompanieros_omitir else R.string.AC_ASISTENCIA_DONDE_BOTON)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ResetView.
        callback = context as ResetView
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMiscompanierosBinding.inflate(inflater, container, false)
        this.binding = binding
        return b.root
    }

    override fun onDestroyView() {
        // Cancels any request still running, because its callbacks reach the views through b,
        // which requires binding to be set.
        loadCompanionsCall?.let { it.cancelIfActive() }
        loadDependentsCall?.let { it.cancelIfActive() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The delete listener goes through onDependentSelected to loadDependents, and the add
        // listener opens AtvAddTravelCompanion.
        b.listadoRecycler.adapter = CompanionsAdapter(
            listenerSeleccionarPasajero = this::ignoreDependent,
            listenerBorrarPasajero = { dependent -> onDependentSelected(dependent) },
            listenerAgregar = { omitir -> openAddTravelCompanion(omitir)})
        loadCompanions()
        b.omitirButton.visibility = if (isOmitirEnabled()) View.VISIBLE else GONE_VISIBILITY
        b.omitirButton.setOnClickListener { onOmitirClick(it) }
    }

    override fun isLightStatusBar(): Boolean = false

    override fun getScreenName(): String {
        return getString(R.string.screenNameCompanierosDeViaje)
    }

    companion object Factory {
        fun newInstance(mostrarOmitir: Boolean, nombrePasajero: String): CompanionsFragment {
            return CompanionsFragment().apply {
                //nombrePasajero no es utilizado
                arguments = Bundle().apply {
                    putBoolean(CompanionsFragment.ARG_MOSTRAR_OMITIR, mostrarOmitir)
                    putString(CompanionsFragment.ARG_NOMBRE_PASAJERO, nombrePasajero)
                }
            }
        }

        private const val ARG_MOSTRAR_OMITIR: String = "ARG_MOSTRAR_OMITIR"
        private const val ARG_NOMBRE_PASAJERO: String = "ARG_NOMBRE_PASAJERO"
        private const val GONE_VISIBILITY = View.GONE
    }

    override fun getActivityTitle(): String? {
        return null
    }


}
