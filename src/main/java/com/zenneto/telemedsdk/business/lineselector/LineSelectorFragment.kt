/*
 * Shows either a waiting-line picker or an information panel, chosen from the fragment arguments,
 * and passes the user's decision to the host activity through LineSelectorCallback. onViewCreated
 * reads the lines and works out a state code from the lines, the device language and the ongoing
 * and WhatsApp flags. It stores that code through setSharedState and then applies it. applyState
 * sets visibility and titles and wires the loading buttons for that state. Each button starts
 * loading, calls the host and stops loading in its completion handler. Only states 0 and 1 show
 * the list, and only their buttons read the selection from LanguagesAdapter.
 */
package com.zenneto.telemedsdk.business.lineselector

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneto.telemedsdk.ColorRes
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine
import com.zenneto.telemedsdk.databinding.ScrollListBinding
import java.util.Locale

/**
 * These Bundle keys are shared by the two factory methods and the read helpers at the bottom; the
 * list key is written only for a non-empty list.
 */
private const val KEY_LENGUAJES = "KEY_LENGUAJES"
private const val KEY_ISONGOING = "KEY_ISONGOING"
private const val KEY_ISWHATSAPP = "KEY_ISWHATSAPP"
private const val KEY_INFORMATION = "KEY_INFORMATION"

internal class LineSelectorFragment : BaseSelectorFragment() {

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * LineSelectorCallback makes that cast throw a ClassCastException.
     */
    private lateinit var mCallback: LineSelectorCallback
    /**
     * Every access uses !!, so the handlers below rely on being called while the view from
     * onCreateView exists.
     */
    private var binding: ScrollListBinding? = null

    /**
     * Read from the arguments on first access. Missing arguments give false, false and an empty
     * string.
     */
    private val isOngoing by lazy { readIsOngoing(this) }
    private val isWhatsApp by lazy { readIsWhatsApp(this) }
    private val information by lazy { readInformation(this) }

    companion object {
        /**
         * An empty list is not stored, so onViewCreated then takes the no-list branch and ends in
         * state 2, 3 or 4.
         */
        fun newInstanceWithLines(
            listOfLang: List<WaitingLine>,
            isOngoing: Boolean,
            isWhatsApp: Boolean
        ): LineSelectorFragment {
            val bundle = Bundle().apply {
                if (listOfLang.isNotEmpty()) {
                    putParcelableArray(
                        KEY_LENGUAJES,
                        listOfLang.toTypedArray()
                    )
                }
                putBoolean(KEY_ISONGOING, isOngoing)
                putBoolean(KEY_ISWHATSAPP, isWhatsApp)
            }
            return LineSelectorFragment().apply { arguments = bundle }
        }

        /**
         * Builds the fragment with no lines, so onViewCreated always takes the no-list branch, and
         * every state on that branch shows waitingLineInformation in textView2.
         */
        fun newInstanceWithInformation(
            isOngoing: Boolean,
            isWhatsApp: Boolean,
            waitingLineInformation: String
        ): LineSelectorFragment {
            val bundle = Bundle().apply {
                putBoolean(KEY_ISONGOING, isOngoing)
                putBoolean(KEY_ISWHATSAPP, isWhatsApp)
                putString(KEY_INFORMATION, waitingLineInformation)
            }
            return LineSelectorFragment().apply { arguments = bundle }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as LineSelectorCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = ScrollListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lines scroll sideways, and this manager is attached only when there are lines to
        // show.
        val layoutInfoManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
        // The unchecked cast succeeds for any array. When the key is missing, the null result
        // fails the cast to a non-null List, and the catch turns that into null, which is treated
        // like an empty list.
        val listOfLines: List<WaitingLine>? = try {
            arguments?.getParcelableArray(KEY_LENGUAJES)?.toList() as List<WaitingLine>
        } catch (e: Exception) {
            null
        }
        if (!listOfLines.isNullOrEmpty()) {
            binding!!.recyclerView.layoutManager = layoutInfoManager
            binding!!.recyclerView.adapter = LanguagesAdapter(listOfLines)
            // Every line is checked for the device language
            val hasActiveLineForDeviceLanguage = listOfLines.count { line ->
                line.languageCode?.lowercase(Locale.getDefault()) == Locale.getDefault().language.lowercase(Locale.getDefault()) && line.isActive
            } > 0
            // State 0 means at least one active line matches the device language; for example,
            // device language "es" and an active line with languageCode "ES" give a count of 1.
            // Otherwise the state is 1. A null languageCode never matches.
            setSharedState(if (hasActiveLineForDeviceLanguage) 0 else 1)
        } else {
            // Ongoing is checked before WhatsApp, so both flags true give 3. Neither flag gives 2,
            // which applyState handles in its else branch.
            setSharedState(if (isOngoing) 3 else if (isWhatsApp) 4 else 2)
        }
        // sharedState is set on every path above before the state is applied.
        applyState(getSharedState())
    }

    /**
     * Any code other than 0, 1, 3 and 4 falls to the else branch, which is how state 2 is shown.
     */
    private fun applyState(state: Int) {
        when (state) {
            // Lines exist but none matches the device language. This shows linearLayout2 and a
            // title for the mode, with the same button wiring per mode as state 0.
            1 -> {
                with(binding!!) {
                    linearLayout2.isVisible = true
                    if (isOngoing) {
                        textView1.isVisible = true
                        textView1.setText(ResourceIds.ongoingTitle)
                        setupLineListeners()
                    } else if (isWhatsApp) {
                        textView1.isVisible = true
                        textView1.setText(ResourceIds.whatsAppTitle)
                        setupCallbackListeners()
                    } else {
                        textView1.isVisible = true
                        textView1.setText(ResourceIds.defaultTitle)
                        setupDefaultListeners()
                    }
                }
            }

            // Ongoing with no lines: hides the list, shows the information and leaves only
            // loadingButton2, which continues with false.
            3 -> {
                binding!!.recyclerView.isVisible = false
                binding!!.textView1.isVisible = true
                binding!!.textView1.setText(ResourceIds.ongoingInformationTitle)
                binding!!.scrollView.isVisible = true
                binding!!.textView2.text = information
                binding!!.loadingButton1.isVisible = false
                binding!!.loadingButton2.setOnClickListener { onSecondButtonClick(it!!) }
            }

            // WhatsApp with no lines: only loadingButton3 is usable, and it continues with false
            // just as loadingButton2 does in state 3.
            4 -> {
                binding!!.recyclerView.isVisible = false
                binding!!.textView1.isVisible = true
                binding!!.textView1.setText(ResourceIds.whatsAppInformationTitle)
                binding!!.scrollView.isVisible = true
                binding!!.textView2.text = information
                binding!!.loadingButton1.isVisible = false
                binding!!.loadingButton2.isVisible = false
                binding!!.loadingButton3.isVisible = true
                binding!!.loadingButton3.setOnClickListener { onThirdButtonClick(it!!) }
            }

            // A matching line exists, so linearLayout1 is shown. In the default mode no title is
            // set here, unlike state 1.
            0 -> {
                binding!!.linearLayout1.isVisible = true
                if (isOngoing) {
                    binding!!.textView1.isVisible = true
                    binding!!.textView1.setText(ResourceIds.ongoingTitle)
                    setupLineListeners()
                } else if (isWhatsApp) {
                    binding!!.textView1.isVisible = true
                    binding!!.textView1.setText(ResourceIds.whatsAppTitle)
                    setupCallbackListeners()
                } else {
                    setupDefaultListeners()
                }
            }

            else -> {
                // State 2, default mode with no lines: loadingButton1 continues with false, and
                // loadingButton2 asks the host for an alternative.
                binding!!.recyclerView.isVisible = false
                binding!!.scrollView.isVisible = true
                binding!!.textView1.isVisible = true
                binding!!.textView1.setText(ResourceIds.defaultTitle)
                binding!!.textView2.text = information
                binding!!.loadingButton2.setOnClickListener { onAlternativeClick(it!!) }
                binding!!.loadingButton1.setOnClickListener { onFirstButtonClick(it!!) }
            }
        }
    }

    /**
     * Each click handler starts loading on its own button and passes the other button to
     * startLoading. Its Done handler stops loading when the host calls back. success is not
     * checked, so the button is reset whether or not the step worked.
     */
    private fun onFirstButtonClick(view: View) {
        binding!!.loadingButton1.startLoading(listOf(binding!!.loadingButton2))
        mCallback.onContinue(false) { onFirstCallbackDone(it) }
    }

    private fun onFirstCallbackDone(success: Boolean) {
        binding!!.loadingButton1.stopLoading()
    }

    private fun onSecondButtonClick(view: View) {
        binding!!.loadingButton2.startLoading(listOf(binding!!.loadingButton1))
        mCallback.onContinue(false) { onSecondCallbackDone(it) }
    }

    private fun onSecondCallbackDone(success: Boolean) {
        binding!!.loadingButton2.stopLoading()
    }

    private fun onThirdButtonClick(view: View) {
        binding!!.loadingButton3.startLoading(listOf(binding!!.loadingButton1))
        mCallback.onContinue(false) { onThirdCallbackDone(it) }
    }

    private fun onThirdCallbackDone(success: Boolean) {
        binding!!.loadingButton3.stopLoading()
    }

    private fun onAlternativeClick(view: View) {
        binding!!.loadingButton2.startLoading(listOf(binding!!.loadingButton1))
        mCallback.onAlternativeSelected { onAlternativeDone(it) }
    }

    private fun onAlternativeDone(success: Boolean) {
        binding!!.loadingButton2.stopLoading()
    }

    /**
     * In the default mode, loadingButton1 continues with true and loadingButton2 submits the line
     * picked in the list.
     */
    private fun setupDefaultListeners() {
        binding!!.loadingButton1.setOnClickListener { onContinueClick(it!!) }
        binding!!.loadingButton2.setOnClickListener { onSelectLineClick(it!!) }
    }

    private fun onContinueClick(view: View) {
        binding!!.loadingButton1.startLoading()
        mCallback.onContinue(true) { onContinueDone(it) }
    }

    private fun onContinueDone(success: Boolean) {
        binding!!.loadingButton1.stopLoading()
    }

    /**
     * Reads the choice from the adapter's isDefault flags. If no active line is marked, it shows a
     * non-cancelable alert whose button only closes it, and onLineSelected is not called.
     */
    private fun onSelectLineClick(view: View) {
        binding!!.loadingButton2.startLoading(listOf(binding!!.loadingButton1))
        val selectedLine = (binding!!.recyclerView.adapter as LanguagesAdapter).findDefaultLine()
        if (selectedLine == null) {
            AlertDialog.Builder(
                requireContext()
            )
                .setTitle(ResourceIds.noLineDialogTitle)
                .setMessage(ResourceIds.noLineDialogMessage)
                .setCancelable(false)
                .setPositiveButton(ResourceIds.noLineDialogButton, { _: DialogInterface?, _: Int -> })
                .create()
                .also { dialog: AlertDialog? ->
                    dialog!!.show()
                    // getButton is called after show(), once the dialog's views exist, to recolour
                    // the positive button.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(requireContext(), ColorRes.dialogButtonText))
                }
            // Stopped here because no callback will arrive to stop it on this path.
            binding!!.loadingButton2.stopLoading()
        } else {
            mCallback.onLineSelected(selectedLine) { onSelectDone(it) }
        }
    }

    private fun onSelectDone(success: Boolean) {
        binding!!.loadingButton2.stopLoading()
    }

    /**
     * The ongoing mode uses the same continue-with-true and submit-selected-line actions as the
     * default mode, through its own handlers.
     */
    private fun setupLineListeners() {
        binding!!.loadingButton1.setOnClickListener { onLineContinueClick(it!!) }
        binding!!.loadingButton2.setOnClickListener { onLineSelectAltClick(it!!) }
    }

    private fun onLineContinueClick(view: View) {
        binding!!.loadingButton1.startLoading()
        mCallback.onContinue(true) { onLineContinueDone(it) }
    }

    private fun onLineContinueDone(success: Boolean) {
        binding!!.loadingButton1.stopLoading()
    }

    private fun onLineSelectAltClick(view: View) {
        binding!!.loadingButton2.startLoading(listOf(binding!!.loadingButton1))
        val selectedLine = (binding!!.recyclerView.adapter as LanguagesAdapter).findDefaultLine()
        if (selectedLine == null) {
            AlertDialog.Builder(
                requireContext()
            )
                .setTitle(ResourceIds.noLineDialogTitle)
                .setMessage(ResourceIds.noLineDialogMessage)
                .setCancelable(false)
                .setPositiveButton(ResourceIds.noLineDialogButton, { _: DialogInterface?, _: Int -> })
                .create()
                .also { dialog: AlertDialog? ->
                    dialog!!.show()
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(requireContext(), ColorRes.dialogButtonText))
                }
            binding!!.loadingButton2.stopLoading()
        } else {
            mCallback.onLineSelected(selectedLine) { onLineSelectAltDone(it) }
        }
    }

    private fun onLineSelectAltDone(success: Boolean) {
        binding!!.loadingButton2.stopLoading()
    }

    /**
     * In the WhatsApp mode, loadingButton1 calls onWhatsAppSelected with no loading state and no
     * completion callback, while loadingButton2 submits the selected line.
     */
    private fun setupCallbackListeners() {
        binding!!.loadingButton1.setOnClickListener { onCallbackAction(it!!) }
        binding!!.loadingButton2.setOnClickListener { onCallbackSelectClick(it!!) }
    }

    private fun onCallbackAction(view: View) {
        mCallback.onWhatsAppSelected()
    }

    private fun onCallbackSelectClick(view: View) {
        binding!!.loadingButton2.startLoading(listOf(binding!!.loadingButton1))
        val selectedLine = (binding!!.recyclerView.adapter as LanguagesAdapter).findDefaultLine()
        if (selectedLine == null) {
            AlertDialog.Builder(
                requireContext()
            )
                .setTitle(ResourceIds.noLineDialogTitle)
                .setMessage(ResourceIds.noLineDialogMessage)
                .setCancelable(false)
                .setPositiveButton(ResourceIds.noLineDialogButton, { _: DialogInterface?, _: Int -> })
                .create()
                .also { dialog: AlertDialog? ->
                    dialog!!.show()
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(requireContext(), ColorRes.dialogButtonText))
                }
            binding!!.loadingButton2.stopLoading()
        } else {
            mCallback.onLineSelected(selectedLine) { onCallbackDone(it) }
        }
    }

    private fun onCallbackDone(success: Boolean) {
        binding!!.loadingButton2.stopLoading()
    }
}

/**
 * getBoolean already returns false for a missing key, so the elvis fallback only matters when
 * there are no arguments at all.
 */
private fun readIsOngoing(f: LineSelectorFragment): Boolean =
    f.arguments?.getBoolean(KEY_ISONGOING) ?: false

private fun readIsWhatsApp(f: LineSelectorFragment): Boolean =
    f.arguments?.getBoolean(KEY_ISWHATSAPP) ?: false

/**
 * Gives an empty string when no information was passed, as with fragments built by
 * newInstanceWithLines.
 */
private fun readInformation(f: LineSelectorFragment): String =
    f.arguments?.getString(KEY_INFORMATION) ?: ""
