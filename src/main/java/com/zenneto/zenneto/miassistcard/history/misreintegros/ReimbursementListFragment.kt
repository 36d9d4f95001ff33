/*
 * Shows the user's reimbursements as one flat list: each passenger with at least one reimbursement
 * gets a header row, followed by that passenger's reimbursements, newest first. onViewCreated
 * hides the empty-state views, then either fetches passengers through MyACApiClient or reuses the
 * list kept in passengers. Both paths end in renderList, which shows an error toast, the empty
 * state or the adapter-backed list. The in-flight request is kept in pendingCall so that
 * onDestroyView can cancel it before the binding is cleared. A toolbar overflow button toggles a
 * popup that offers a new reimbursement or the drafts screen.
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
import android.widget.PopupWindow
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.ReintegrosPasajeros
import com.zenneto.zenneto.databinding.FragmentMiacReintegrosBinding
import com.zenneto.zenneto.databinding.MisReintegrosMenuBinding
import com.zenneto.zenneto.reimbursement.AtvReintegros
import com.zenneto.zenneto.reimbursement.adapter.MyReimbursementsAdapter
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache
import retrofit2.Call
import java.util.Locale

/**
 * Fragment that renders the refund history of the user's passengers, grouped by passenger
 * and sorted by opening date (newest first).
 */
class ReimbursementListFragment : BaseACFragment() {

    /**
     * _binding is set only between onCreateView and onDestroyView. Reading binding outside that
     * window throws, so any code that may run late must not touch it.
     */
    private var _binding: FragmentMiacReintegrosBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the fetch started in onViewCreated so it can be cancelled with the view. It is not
     * cleared when the result arrives.
     */
    private var pendingCall: Call<*>? = null

    // Saved so returning from the back stack doesn't trigger a second network call.
    private var passengers: List<ReintegrosPasajeros>? = null

    companion object {
        fun newInstance() = ReimbursementListFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMiacReintegrosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The request is cancelled before _binding is nulled because its callback calls
        // renderList, which reads binding.
        pendingCall?.let { it.cancelIfActive() }
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.miacMisreintegrosRecyclerview.layoutManager = LinearLayoutManager(context)

        binding.miacMisreintegrosBtnReintegro.setOnClickListener {
            requireBaseActivity().mFirebaseAnalytics.logEvent("NRf_FromMyRefunds", Bundle())
            val context = requireContext()
            startActivity(AtvReintegros.newIntent(context))
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        }

        // INVISIBLE rather than GONE keeps these views' layout space. Nothing shows until
        // renderList chooses between the list and the empty state.
        binding.miacMisreintegrosSubtitle.visibility = View.INVISIBLE
        binding.miacMisreintegrosIcon.visibility = View.INVISIBLE
        binding.miacMisreintegrosMessage.visibility = View.INVISIBLE
        binding.reimbursementAyudaLabel.visibility = View.INVISIBLE
        binding.miacMisreintegrosBtnReintegro.visibility = View.INVISIBLE

        // passengers outlives the view but not the fragment instance, so a recreated view reuses
        // it. Only a null value causes a new request: either nothing was fetched yet, or the last
        // fetch returned null.
        val cached = passengers
        if (cached == null) {
            // The callback stores the result before rendering, even when it is null. That way a
            // failed fetch is retried the next time the view is created.
            pendingCall =
                    MyACApiClient.getAllReimbursements(requireContext()) { result ->
                        passengers = result
                        renderList(result)
                    }
        } else {
            renderList(cached)
        }

        val menuBtn = binding.toolbartransparente.getActionView()
        menuBtn.setImageResource(R.drawable.ic_more_vert)
        menuBtn.visibility = View.VISIBLE

        // The popup is built once per view and reused. Tapping the button again dismisses it
        // instead of opening a second one.
        val popup = createPopupWindow()
        menuBtn.setOnClickListener {
            if (popup.isShowing) popup.dismiss() else popup.showAsDropDown(menuBtn)
        }
    }

    private fun createPopupWindow(): PopupWindow {
        // The menu is inflated without a parent, so the WRAP_CONTENT size given to PopupWindow
        // sets the popup's size.
        val menuBinding = MisReintegrosMenuBinding.inflate(LayoutInflater.from(context))
        val popup =
                PopupWindow(
                        menuBinding.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        popup.elevation = 100f
        // This does the same as the empty-state button in onViewCreated: it logs the analytics
        // event, opens AtvReintegros and applies the slide transition. It also dismisses the
        // popup.
        menuBinding.newMenu.setOnClickListener {
            requireBaseActivity().mFirebaseAnalytics.logEvent("NRf_FromMyRefunds", Bundle())
            startActivity(AtvReintegros.newIntent(requireContext()))
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
            popup.dismiss()
        }
        menuBinding.draftsMenu.setOnClickListener {
            // The popup is dismissed after navigating so it does not stay over the drafts screen.
            requireBaseActivity().showFragment(DraftReimbursementsFragment.newInstance(), true)
            popup.dismiss()
        }
        return popup
    }

    override fun getScreenName(): String = getString(R.string.screenNameMiacReintegros)

    override fun getActivityTitle(): String = getString(R.string.AC_MISREINTEGROS_TITULO)

    /** Renders the response into the UI: populated list, empty state or an error toast. */
    private fun renderList(list: List<ReintegrosPasajeros>?) {
        // The loading indicator is hidden in all three outcomes, including failure.
        binding.miacReintegrosLoading.visibility = View.GONE
        // Only a null list counts as a failed request. An empty list falls through to the empty
        // state.
        if (list == null) {
            // The message is looked up in ConfigCache, using the string resource's entry name as
            // the key.
            Toast.makeText(
                            requireBaseActivity(),
                            ConfigCache
                                    .getString2(
                                            requireContext(),
                                            requireContext().resources.getResourceEntryName(
                                                    R.string.AC_REQUEST_FAILED_TOAST_MESSAGE
                                            )
                                    ),
                            Toast.LENGTH_LONG
                    )
                    .show()
            // Returning here leaves the empty-state views and the button INVISIBLE, as
            // onViewCreated set them, so after a failure only the toast explains what happened.
            resetActivityState()
            return
        }

        // Example: passenger A has r1 (older) and r2 (newer), and passenger B has a null or empty
        // list; the result is [A header, r2, r1], and B adds no rows. A header is a
        // ReimbursementData with a null reimbursement. Every row carries the passenger's role and
        // a display name, which is fullSocialName unless that is null or blank, in which case it
        // is fullName.
        val reimbursementList =
                list
                        .flatMap { ppr ->
                            ppr.reimbursements?.takeIf { it.isNotEmpty() }?.let { reimbursement ->
                                val name =
                                        if (ppr.fullSocialName.isNullOrBlank()) ppr.fullName
                                        else ppr.fullSocialName
                                val passengerType = ppr.role
                                listOf(ReimbursementData(passengerType, name, null)) +
                                        reimbursement.sortedWith(OpeningDateComparator()).map {
                                            reimbursement ->
                                            ReimbursementData(
                                                    passengerType,
                                                    name,
                                                    reimbursement
                                            )
                                        }
                            }
                                    ?: emptyList()
                        }
                        .toMutableList()
        // The list is empty when no passenger has a reimbursement, even if the server returned
        // passengers.
        if (reimbursementList.isEmpty()) {
            binding.miacMisreintegrosSubtitle.visibility = View.VISIBLE
            binding.miacMisreintegrosIcon.visibility = View.VISIBLE
            binding.miacMisreintegrosMessage.visibility = View.VISIBLE
            binding.miacMisreintegrosBtnReintegro.visibility = View.VISIBLE
            // The help label appears only with a populated list, never with the empty state.
            binding.reimbursementAyudaLabel.visibility = View.INVISIBLE
        } else {
            binding.miacMisreintegrosSubtitle.visibility = View.GONE
            binding.miacMisreintegrosIcon.visibility = View.GONE
            binding.miacMisreintegrosMessage.visibility = View.GONE
            binding.miacMisreintegrosBtnReintegro.visibility = View.GONE

            // Set up help text and email contact
            binding.reimbursementAyudaLabel.visibility = View.VISIBLE
            // The composition is disposed when the view tree's lifecycle is destroyed, that is,
            // with the fragment's view, not when the ComposeView detaches.
            binding.reimbursementAyudaLabel.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding.reimbursementAyudaLabel.setContent {
                MaterialTheme {
                    // The clickable help text calls openSupportEmail, which picks the address by
                    // device language.
                    Styles
                            .TextClickableACLink(
                                    texto =
                                            com.zenneto.telemedsdk.ConfigCache
                                                    .getStringById(
                                                            binding.reimbursementAyudaLabel.context,
                                                            R.string.AC_MISREINTEGROS_EMAIL_MENSAJE
                                                    ),
                                    modifier =
                                            androidx.compose.ui.Modifier.padding(
                                                    start = 30.dp,
                                                    end = 30.dp
                                            ),
                                    textAlign =
                                            androidx.compose.ui.text.style.TextAlign
                                                    .Center,
                                    textSizeID = R.dimen.texto_chico,
                                    listener = { openSupportEmail() }
                            )
                }
            }

            // The adapter receives the flattened rows, a row-click callback that opens the detail
            // screen, and a copy callback that puts the given text on the clipboard labelled with
            // the case-number string.
            val adapter =
                    MyReimbursementsAdapter(
                            reimbursementList,
                            { reimbursementData: ReimbursementData -> openDetail(reimbursementData) },
                            { text: String ->
                                val clipboard =
                                        requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip = ClipData.newPlainText(getString(R.string.AC_MISASISTENCIAS_NUMERO_CASO), text)
                                clipboard.setPrimaryClip(clip)
                                // From Android 13 the system shows its own confirmation when
                                // content is copied, so the toast appears only up to Android 12L;
                                // otherwise the user would get two confirmations.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
                                        Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show()
                            }
                    )
            adapter.setShowActions(true)
            binding.miacMisreintegrosRecyclerview.adapter = adapter
        }
    }

    private fun openDetail(reimbursementData: ReimbursementData) {
        // The detail screen receives the whole row, with role, display name and reimbursement, not
        // just the reimbursement.
        val detail = ReintegroDetailFragment.newInstance(reimbursementData)
        requireBaseActivity().showFragment(detail, true)
    }

    private fun openSupportEmail() {
        // Only the language code is compared, lowercased. Portuguese gets its own address. Spanish
        // and every other language share one address.
        val email =
                when (Locale.getDefault().language.lowercase()) {
                    "es" -> "reintegros@company.example"
                    "pt" -> "reembolso@company.example"
                    else -> "reintegros@company.example"
                }
        requireBaseActivity().sendEmail(email)
    }
}
