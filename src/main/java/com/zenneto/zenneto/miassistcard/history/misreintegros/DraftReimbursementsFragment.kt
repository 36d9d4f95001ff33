/*
 * Lists the user's saved reimbursement drafts and lets the user reopen one in the reimbursement
 * flow or delete it. The screen asks the activity-scoped ReimbursementViewModel for drafts on
 * every resume, and the LiveData observer rebuilds the adapter from each result. Deletions also go
 * through the ViewModel, and a true delete result triggers a fresh listing. Opening a draft starts
 * AtvReintegros directly when the draft belongs to the current user; otherwise it first fetches
 * the user's dependents and matches one by customer id. The companion functions take the fragment
 * as a parameter and use its binding with !!, so they rely on the view still existing.
 */
package com.zenneto.zenneto.miassistcard.history.misreintegros

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.api.model.ListDraftReimbursement
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.databinding.FragmentMiacBorradoresBinding
import com.zenneto.zenneto.reimbursement.AtvReintegros
import com.zenneto.zenneto.reimbursement.ReimbursementViewModel
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.NetworkUtils
import com.zenneto.telemedsdk.ConfigCache

/**
 * Pantalla de los Borradores de Reintegros.
 */
class DraftReimbursementsFragment : BaseACFragment() {
    /**
     * Set in onCreateView and read with !! everywhere, so it is only usable while the fragment's
     * view exists.
     */
    private var binding: FragmentMiacBorradoresBinding? = null
    /**
     * Scoped to the host activity, so this LiveData is shared with anything else in the same
     * activity that uses ReimbursementViewModel.
     */
    private val viewModel: ReimbursementViewModel by activityViewModels()

    // region Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMiacBorradoresBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so drafts edited or deleted in the reimbursement screen show
        // their current state when the user comes back.
        viewModel.listDrafts(requireContext())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(context))
        // Everything stays hidden behind the loading bar until the first drafts result arrives.
        binding!!.recyclerView.setVisibility(View.INVISIBLE)
        binding!!.subtitleText.setVisibility(View.INVISIBLE)
        binding!!.iconImage.setVisibility(View.INVISIBLE)
        binding!!.loadingBar.setVisibility(View.VISIBLE)
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, which
        // keeps onDraftsLoaded from touching a null binding.
        viewModel.getDraftsList().observe(getViewLifecycleOwner(), Observer { drafts: List<ListDraftReimbursement>? ->
            onDraftsLoaded(
                this,
                drafts
            )
        })
        // Receives the outcome of deleteDraft: true reloads the list, false shows an error toast.
        viewModel.getDeleteDraftResult().observe(getViewLifecycleOwner(), Observer { success: Boolean ->
            onNetworkChecked(
                this,
                success
            )
        })
    }

    override fun getScreenName(): String {
        return this.getString(com.zenneto.zenneto.R.string.screenNameMiacReintegros)
    }

    override fun getActivityTitle(): String {
        return this.getString(R.string.AC_MISREINTEGROS_TITULO)
    }

    // endregion Overrides
    // region Private Methods
    companion object {
        /**
         * Handles three states: a null list is treated as an error, showing the empty-state views
         * plus a toast; an empty list shows only the empty-state views; otherwise the list is
         * shown.
         */
        private fun onDraftsLoaded(
            f: DraftReimbursementsFragment,
            drafts: List<ListDraftReimbursement>?
        ) {
            f.binding!!.loadingBar.setVisibility(View.GONE)
            if (drafts == null) {
                f.binding!!.subtitleText.setVisibility(View.VISIBLE)
                f.binding!!.iconImage.setVisibility(View.VISIBLE)
                f.binding!!.recyclerView.setVisibility(View.GONE)
                Toast.makeText(
                    f.requireBaseActivity(),
                    ConfigCache.getStringById(
                        f.requireContext(),
                        R.string.AC_MISREINTEGROS_BORRADORES_MENSAJE_TOAST_ERROR_DELETE
                    ), Toast.LENGTH_LONG
                ).show()
            } else if (drafts.isEmpty()) {
                f.binding!!.recyclerView.setVisibility(View.GONE)
                f.binding!!.subtitleText.setVisibility(View.VISIBLE)
                f.binding!!.iconImage.setVisibility(View.VISIBLE)
            } else {
                f.binding!!.recyclerView.setVisibility(View.VISIBLE)
                f.binding!!.subtitleText.setVisibility(View.INVISIBLE)
                f.binding!!.iconImage.setVisibility(View.INVISIBLE)
                // A new adapter is built for each result instead of updating an existing one.
                val adapter = DraftReimbursementAdapter(
                    drafts,
                    { draft -> onDraftSelected(f, draft) },
                    { draft -> showDeleteDialog(f, draft) }
                )
                f.binding!!.recyclerView.setAdapter(adapter)
            }
        }

        private fun onDraftSelected(
            f: DraftReimbursementsFragment,
            draft: ListDraftReimbursement
        ) {
            f.binding!!.loadingBar.setVisibility(View.VISIBLE)
            // Only the current user's id is compared; a draft owned by anyone else is resolved
            // through the dependents lookup below.
            val usuario: Pasajero = Pasajero.CREATOR.usuarioActual(f.requireContext())
            if (draft.customerId == usuario.id) {
                f.binding!!.loadingBar.setVisibility(View.GONE)
                if (NetworkUtils.isConnected(f.requireContext())) {
                    // draft.drafts!!.first() needs at least one draft; DraftViewHolder only shows
                    // the edit button when the draft list is non-empty, so taps from a row meet
                    // this. The relationship passed is built from -1 and the holder profile label.
                    f.startActivity(
                        AtvReintegros.newIntentWithPax(
                            f.requireContext(),
                            usuario,
                            Parentesco(
                                -1,
                                f.requireContext().getString(R.string.AC_PERFIL_TITULAR)
                            ),
                            draft.drafts!!.first().draftRefundGuid
                        )
                    )
                    // The transition is applied after startActivity so it animates the launch that
                    // was just made.
                    f.requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                    f.requireBaseActivity().mFirebaseAnalytics.logEvent("NRf_FromMyRefunds", Bundle())
                } else {
                    Toast.makeText(
                        f.requireBaseActivity(),
                        ConfigCache.getStringById(
                            f.requireContext(),
                            R.string.AC_MISREINTEGROS_BORRADORES_MENSAJE_TOAST_ERROR_DELETE
                        ), Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                // The loading bar stays visible until the asynchronous dependents callback hides
                // it.
                MyACApiClient
                    .getMyDependents(
                        f.requireContext(),
                        { dependientes -> onDependentsLoaded(f, draft, dependientes) })
            }
        }

        private fun onDependentsLoaded(
            f: DraftReimbursementsFragment,
            draft: ListDraftReimbursement,
            dependientes: List<Dependiente>
        ) {
            // The callback can arrive after the fragment has left the screen, and then binding or
            // requireContext would fail, so it returns early.
            if (!f.isAdded || f.view == null) return
            f.binding!!.loadingBar.setVisibility(View.GONE)
            if (dependientes.isEmpty()) {
                Toast.makeText(
                    f.requireBaseActivity(),
                    ConfigCache.getStringById(
                        f.requireContext(),
                        R.string.AC_MISREINTEGROS_BORRADORES_MENSAJE_TOAST_ERROR_DELETE
                    ), Toast.LENGTH_LONG
                ).show()
            } else {
                // Starts the reimbursement screen for each dependent whose customer id matches the
                // draft. When none matches, only the loading bar is hidden and nothing else
                // happens.
                for (dependiente in dependientes) {
                    if (dependiente.customer.id == draft.customerId) {
                        f.startActivity(
                            AtvReintegros.newIntentWithPax(
                                f.requireContext(),
                                dependiente.customer,
                                dependiente.customerRelationship,
                                draft.drafts!!.first().draftRefundGuid
                            )
                        )
                        f.requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                        f.requireBaseActivity().mFirebaseAnalytics.logEvent("NRf_FromMyRefunds", Bundle())
                    }
                }
            }
        }

        private fun showDeleteDialog(
            f: DraftReimbursementsFragment,
            draft: ListDraftReimbursement
        ) {
            // The helper may return null, so show is only called through a safe call.
            val dialog = DialogHelper.showTwoButtonDialogFromResources(
                f.getContext(),
                R.string.AC_MISREINTEGROS_BORRADORES_ELIMINAR_TITULO,
                R.string.AC_MISREINTEGROS_BORRADORES_ELIMINAR_MENSAJE,
                R.string.AC_MISREINTEGROS_BORRADORES_BOTON_ACEPTAR,
                R.string.AC_MISREINTEGROS_BORRADORES_BOTON_CANCELAR,
                { v -> onDeleteConfirmed(f, draft, v) },  // Accepted
                { v -> onDeleteCancelled(v) } // Cancelled
            )
            dialog?.show()
        }

        private fun onDeleteConfirmed(
            f: DraftReimbursementsFragment,
            draft: ListDraftReimbursement,
            it: View
        ) {
            f.binding!!.loadingBar.setVisibility(View.VISIBLE)
            // The loading bar stays on until the delete result observer, onNetworkChecked, hides
            // it or starts a reload.
            f.viewModel.deleteDraft(f.requireContext(), draft.drafts!!.first().draftRefundGuid)
        }

        private fun onDeleteCancelled(it: View) {
            // Do nothing.
        }

        private fun onNetworkChecked(
            f: DraftReimbursementsFragment,
            success: Boolean
        ) {
            if (success) {
                // On success the list is hidden and the spinner shown while listDrafts refetches;
                // onDraftsLoaded then restores the views.
                f.binding!!.recyclerView.setVisibility(View.INVISIBLE)
                f.binding!!.loadingBar.setVisibility(View.VISIBLE)
                f.viewModel.listDrafts(f.requireContext())
            } else {
                f.binding!!.loadingBar.setVisibility(View.GONE)
                Toast.makeText(
                    f.requireBaseActivity(),
                    ConfigCache.getStringById(
                        f.requireContext(),
                        R.string.AC_MISREINTEGROS_BORRADORES_MENSAJE_TOAST_ERROR_DELETE
                    ), Toast.LENGTH_LONG
                ).show()
            }
        }

        fun newInstance(): DraftReimbursementsFragment {
            return DraftReimbursementsFragment()
        }
    }
}
