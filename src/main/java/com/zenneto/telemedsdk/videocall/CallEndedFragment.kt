/*
 * Shows the end-of-call screen, configured by one boolean argument that newInstance stores in the
 * fragment arguments. The host activity must implement CallListener: onAttach casts it, and the
 * end and leave handlers report back through onCallEnded with the same flag. When the flag is
 * true, the resume button pops the activity's back stack. When it is false, only the leave button
 * is shown and the link gets a configured label.
 */
package com.zenneto.telemedsdk.videocall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.databinding.LoadingButtonsBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.SessionPreferences

class CallEndedFragment : BaseFragment() {

    private var _binding: LoadingButtonsBinding? = null
    /**
     * Lazy, so the argument is read on first use, after newInstance has attached the bundle.
     */
    private val resumeButtonEnabled by lazy { readResumeArgument() }
    private lateinit var mListener: CallListener

    companion object {
        fun newInstance(showResumeButton: Boolean): CallEndedFragment {
            val fragment = CallEndedFragment()
            val bundle = Bundle().apply { putBoolean("ARG_SHOWRESUMEBUTTON", showResumeButton) }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A fragment created without newInstance has no arguments and gets false instead of a
     * requireArguments exception.
     */
    private fun readResumeArgument(): Boolean {
        return if (arguments == null) false else requireArguments().getBoolean("ARG_SHOWRESUMEBUTTON")
    }

    /**
     * Throws if used before onCreateView assigns _binding, so click handlers must run only after
     * the view exists.
     */
    private val binding get() = _binding!!

    private fun onResumeClick(view: View) {
        with(activity?.supportFragmentManager) {
            this?.popBackStack()
        }
    }

    private fun onEndCallClick(view: View) {
        // Resets the saved turn token before handing control to the listener.
        context?.let { SessionPreferences().saveTurnToken(it, "") }
        // Disabling the button keeps a second tap from calling onCallEnded again.
        binding.loadingButton2.isEnabled = false
        mListener.onCallEnded(resumeButtonEnabled)
    }

    private fun onLeaveClick(view: View) {
        context?.let { SessionPreferences().saveTurnToken(it, "") }
        binding.loadingButton3.isEnabled = false
        mListener.onCallEnded(resumeButtonEnabled)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement CallListener; every
        // click handler relies on this assignment.
        mListener = context as CallListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = LoadingButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.loadingButton2.setOnClickListener { onEndCallClick(it) }
        binding.loadingButton3.setOnClickListener { onLeaveClick(it) }

        // The true case makes button 1 visible and leaves buttons 2 and 3 as the layout defines
        // them.
        if (resumeButtonEnabled) {
            binding.loadingButton1.visibility = View.VISIBLE
            binding.loadingButton1.setOnClickListener { onResumeClick(it) }
        } else {
            val link = binding.textViewLink
            // The label text is looked up from ConfigCache by key.
            link.text = ConfigCache.getString2(requireContext(),"TLM_END_CALL_LABEL1_TITLE2")
            binding.loadingButton1.visibility = View.GONE
            // Listeners are cleared as well as hidden, so gone buttons cannot trigger resume or
            // end handlers.
            binding.loadingButton1.setOnClickListener(null)
            binding.loadingButton2.visibility = View.GONE
            binding.loadingButton2.setOnClickListener(null)
            binding.loadingButton3.visibility = View.VISIBLE
        }
    }

    /**
     * Returns false so BaseFragment treats this screen as not dismissible.
     */
    override fun isDismissible(): Boolean {
        return false
    }

}
