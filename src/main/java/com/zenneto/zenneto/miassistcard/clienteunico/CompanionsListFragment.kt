/*
 * Lists the signed-in user's travel companions fetched from MyACApiClient, with a synthetic holder
 * row for the current user always placed first. The host activity must implement
 * PassengerRelationView; it supplies the toolbar title and passenger name, decides whether rows
 * are selectable, and saves a selected companion. Each load clears the adapter and shows a
 * progress overlay that the response hides. Deleting a companion removes it locally and then
 * reloads, and a successful return from the add screen also reloads.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class CompanionsListFragment : BaseACFragment() {

    private lateinit var mCallback: PassengerRelationView

    private var binding: FragmentMiscompanierosBinding? = null
    private val b get() = binding!!
    /**
     * Handle of the latest dependents request; it is the only call cancelled in onDestroyView.
     */
    private var companionsCall: Call<*>? = null
    private var deleteCall: Call<*>? = null
    /**
     * Registered at construction, as the Activity Result API requires before the fragment is
     * started. Only RESULT_OK reloads the list and asks for a review.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadCompanions()
                DialogHelper.requestReview(requireBaseActivity()) { }
            }
        }

    /**
     * A single 1000 ms countdown whose only effect is hiding the progress overlay in onFinish, one
     * second after start.
     */
    class HideViewsTimer(private val fragment: CompanionsListFragment) :
        CountDownTimer(1000, 1000) {
        override fun onFinish() {
            fragment.b.progressBar.visibility = View.GONE
            fragment.b.backCargandoView.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as PassengerRelationView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMiscompanierosBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        companionsCall?.let {
            it.cancelIfActive()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        b.toolbar.setTitle(mCallback.getSelectedCountry())
        b.tituloLink.text = mCallback.getPassengerName()

        val recycler = b.listadoRecycler
        // The host's relation check becomes the adapter's allowSelection flag.
        val hideButton = mCallback.isRelationValid()
        recycler.adapter =
            CompanionsAdapter(
                allowSelection = hideButton,
                listenerSeleccionarPasajero = {
                    onCompanionClicked(it)
                },
                listenerBorrarPasajero = {
                    onCompanionRemoveRequested(it)
                },
                listenerAgregar = {
                    launchAddCompanion(it)
                }
            )

        loadCompanions()
    }

    private fun onCompanionClicked(it: Dependiente) {
        b.progressBar.visibility = View.VISIBLE
        b.backCargandoView.visibility = View.VISIBLE
        // The overlay shown above stays until savePassenger calls back and the one-second timer
        // then finishes.
        mCallback.savePassenger(
            it.customer,
            it.customerRelationship
        ) {
            onActionCompleted(it)
        }
    }

    private fun onCompanionRemoveRequested(it: Dependiente) {
        deleteCompanion(it)
    }

    private fun deleteCompanion(dependiente: Dependiente) {
        // The list is hidden while the delete runs and is shown again in the callback, whether or
        // not the delete succeeded.
        b.listadoRecycler.visibility = View.GONE
        b.progressBar.visibility = View.VISIBLE
        b.backCargandoView.visibility = View.VISIBLE
        // Without a context, no request is sent and deleteCall is set to null.
        deleteCall = context?.let {
            MyACApiClient.deleteDependent(
                it,
                dependiente.id,
                { success ->
                    if (success) {
                        val recycler = b.listadoRecycler
                        val adapter = recycler.adapter as CompanionsAdapter
                        adapter.removeCompanion(dependiente)
                    }
                    b.listadoRecycler.visibility = View.VISIBLE
                    // The reload starts once the delete has its result, so it lists what is left.
                    loadCompanions()
                }
            )
        }
    }

    private fun loadCompanions() {
        // Without a context, nothing is cleared or requested and companionsCall becomes null.
        companionsCall = this.context?.let {
            val recycler = b.listadoRecycler
            val adapter = recycler.adapter as CompanionsAdapter
            // Cleared before the request so the rows from the previous load are not kept next to
            // the new ones.
            adapter.clearCompanions()
            b.progressBar.visibility = View.VISIBLE
            b.backCargandoView.visibility = View.VISIBLE
            MyACApiClient.getMyDependents(it, {
                onCompanionsLoaded(it)
            })
        }
    }

    private fun onCompanionsLoaded(it: List<Dependiente>) {
        // The response can arrive after the fragment is detached; this check keeps requireContext
        // from throwing in that case.
        if (isAdded) {
            val list = ArrayList<Dependiente>()
            val pasajero = Pasajero.usuarioActual(requireContext())
            val titular = Parentesco(-1, requireContext().getString(R.string.AC_PERFIL_TITULAR))
            // The holder row has id 0 and a relationship with id -1 and the holder label. With two
            // dependents from the server, the adapter receives three rows, with the holder first.
            val primerdependiente = Dependiente(
                0,
                pasajero,
                pasajero.id,
                titular
            )
            list.add(primerdependiente)
            list.addAll(it)
            val recycler = b.listadoRecycler
            val adapter = recycler.adapter as CompanionsAdapter
            adapter.addCompanions(list)
            b.progressBar.visibility = View.GONE
            b.backCargandoView.visibility = View.GONE
        }
    }

    private fun onActionCompleted(it: Boolean) {
        // The Boolean outcome is ignored; the overlay is hidden one second later either way.
        HideViewsTimer(this).start()
    }

    private fun getAddIntent(): Intent {
        return AtvAddTravelCompanion.createIntent(requireContext())
    }

    private fun launchAddCompanion(isOwnFlightsButtonVisible: Boolean) {
        // Opens the add screen with a slide-in animation; its result is handled by resultLauncher.
        resultLauncher.launch(
            getAddIntent(),
            ActivityOptionsCompat.makeCustomAnimation(
                requireBaseActivity(),
                R.anim.enter_from_right, R.anim.exit_to_left
            )
        )
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameCompanierosDeViaje)
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    companion object {
        /**
         * Arguments are an empty bundle; all data comes from the host activity and the API.
         */
        fun createInstance(): CompanionsListFragment {
            val args = Bundle()
            val result = CompanionsListFragment()
            result.arguments = args
            return result
        }
    }
}
