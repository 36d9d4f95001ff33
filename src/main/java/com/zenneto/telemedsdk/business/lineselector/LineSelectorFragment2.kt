/*
 * Shows a horizontal list of waiting lines to pick from, or an information text when there are no
 * lines. The two factories store either a parcelable array of lines or an information string in
 * the arguments. onViewCreated reads them, fills the RecyclerView with LineSelectorAdapter, counts
 * active lines into selectedState and shows the information of inactive default lines.
 * updateSubtitle then sets the subtitle text from ConfigCache and attaches the button listeners.
 * These report to the host through LineSelectorCallback.
 */
package com.zenneto.telemedsdk.business.lineselector

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine
import com.zenneto.telemedsdk.databinding.ScrollRecyclerBinding

class LineSelectorFragment2: BaseSelectorFragment() {

    // 0 when at least one waiting line is active, 1 otherwise
    private var selectedState = 0

    /**
     * Set in onAttach by casting the context, so a host that doesn't implement
     * LineSelectorCallback fails with a ClassCastException on attach.
     */
    private lateinit var mCallback: LineSelectorCallback
    private var _binding: ScrollRecyclerBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: ScrollRecyclerBinding
        get() = _binding!!

    /**
     * For example, 3 active lines give state 0 and 0 active lines give state 1.
     */
    private fun updateState(count: Int) {
        if (count>0) {
            selectedState = 0
        } else {
            selectedState = 1
        }

    }

    private fun bindListeners() {
        binding.loadingButton1.setOnClickListener {

            // Passes true only when at least one line is active.
            mCallback.onContinue(selectedState==0) { result ->
            }
        }

        binding.loadingButton2.setOnClickListener {

            val adapt = (binding.recyclerView.adapter as LineSelectorAdapter)
            val line = adapt.findDefaultLine()

            // When the adapter finds no default line, the click does nothing.
            line?.let {
                mCallback.onLineSelected(line) { result ->
                }
            }


        }
    }

    /**
     * Shows a line's information text, or the try-later toast when there is none.
     */
    private fun showInformation(lineInformation: String?) {
        // Both null and empty text fall through to the toast, whose message comes from
        // ConfigCache.
        if(!lineInformation.isNullOrEmpty()) {
            binding.scrollView.visibility = View.VISIBLE
            binding.textViewLink1.text = lineInformation
        } else {
            val message = ConfigCache.getString2(requireContext(), "TLM_WAITINGLINES_TRY_LATER")
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 230)
            toast.show()
        }
    }

    /**
     * Read once on first use. A missing key gives an empty string, so showInformation then shows
     * the toast.
     */
    private val information: String by lazy {
        arguments?.getString("KEY_INFORMATION") ?: ""
    }

    private fun updateSubtitle(state: Int) {
        // The button listeners are attached on every call, after the binding exists.
        bindListeners()

        when (state){
            0 -> {
                binding.loadingButton2.isEnabled = true
                val text = ConfigCache.getString2(requireContext(), "TLM_WAITINGLINES_SUBTITLE2")
                binding.textViewLink3.text = text
            }
            // State 1 leaves loadingButton2's enabled flag as the layout set it. Only state 0
            // enables it.
            1 -> {
                val text = ConfigCache.getString2(requireContext(), "TLM_WAITINGLINES_SUBTITLE1")
                binding.textViewLink3.text = text
            }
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
        _binding = ScrollRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL


        // The array is cast unchecked. With no KEY_LENGUAJES key, as after createWithInformation,
        // the safe calls give null and the cast to a non-null List throws, so the catch turns it
        // into null.
        val optionsArguments: List<WaitingLine>? = try {
            arguments?.getParcelableArray("KEY_LENGUAJES")?.toList() as List<WaitingLine>
        } catch (e: Exception) {
            null
        }
        var activesCount = 0


        // With no lines, the list stays empty and the stored information string, or the toast, is
        // shown instead.
        if(optionsArguments.isNullOrEmpty()) {
            selectedState = 1
            showInformation(information)
        } else {
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = LineSelectorAdapter(optionsArguments)

            // Only inactive default lines show their information. For example, an active line and
            // an inactive default line give activesCount 1 and show the second line's text. With
            // several such lines, the last one's text stays in the view.
            optionsArguments.forEach { line ->
                if(line.isActive) {
                    ++activesCount
                } else if(line.isDefault) {
                    showInformation(line.information)
                }
            }
            updateState(activesCount)
        }
        // The no-lines path sets state 1 directly. The other path sets it through updateState.
        updateSubtitle(selectedState)
    }

    companion object Factory {

        fun createWithLanguages(listOfLang : List<WaitingLine>): LineSelectorFragment2 {
            val arguments = Bundle()
            // An empty list stores nothing, so the fragment takes the no-lines path with an empty
            // information string.
            if(listOfLang.isNotEmpty()) arguments.putParcelableArray("KEY_LENGUAJES", listOfLang.toTypedArray())
            return LineSelectorFragment2().apply {
                this.arguments = arguments
            }
        }

        /**
         * No lines are stored, so onViewCreated shows this text, or the toast when it is empty.
         */
        fun createWithInformation(waitingLineInformation: String): LineSelectorFragment2 = LineSelectorFragment2().apply {
            arguments = Bundle().apply {
                putString("KEY_INFORMATION", waitingLineInformation)
            }
        }
    }
}
