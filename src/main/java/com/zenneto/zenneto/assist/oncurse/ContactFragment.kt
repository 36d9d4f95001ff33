/*
 * Shows a closing screen: the toolbar title comes from the host's email value, and the start
 * button ends the flow through ResourceSession.close.
 */
package com.zenneto.zenneto.assist.oncurse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.assist.ResourceSession
import com.zenneto.zenneto.databinding.OnCurseAssistNoMedicalNotesBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class ContactFragment: BaseACFragment() {
    companion object Companion {
        fun  newInstance() = ContactFragment()
    }

    private var binding: OnCurseAssistNoMedicalNotesBinding? = null
    private val getBinding get() = binding!!

    private lateinit var mCallback: ResourceSession

    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ResourceSession, or this cast throws ClassCastException
        // on attach.
        mCallback = (context as ResourceSession)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnCurseAssistNoMedicalNotesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mCallback.email is Kotlin property syntax for getEmail, which in AtvOnCurseAssist
        // returns a title string.
        getBinding.toolbar.setTitle(mCallback.email)
        getBinding.startButton.setOnClickListener {
            mCallback.close()
        }
    }
}
