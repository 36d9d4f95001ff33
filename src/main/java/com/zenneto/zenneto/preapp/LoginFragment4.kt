/*
 * Shows a confirmation screen inflated through view binding, whose one button hands control back
 * to the host activity. onAttach casts the host context to DocumentLoadView, and onViewCreated
 * wires the button to that callback.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.LoginChangePassOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentLoadView
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * A simple [Fragment] subclass.
 *
 */
class LoginFragment4 : BaseACFragment() {

    private var binding: LoginChangePassOkBinding? = null
    /**
     * Non-null accessor over binding. It throws NullPointerException if read before onCreateView
     * assigns binding.
     */
    private val getBinding get() = binding!!
    private lateinit var mCallback: DocumentLoadView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is unchecked at compile time. A host that does not implement DocumentLoadView
        // fails here with ClassCastException.
        mCallback = context as DocumentLoadView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = LoginChangePassOkBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        getBinding.changepassOkBtnVolver.setOnClickListener {
            // A click delegates to the host's startRegistration, so the activity decides what
            // comes next.
            mCallback.startRegistration()
        }

    }

    companion object {
        fun newInstance() = LoginFragment4()
    }

    override fun getScreenName() =getString(R.string.screenNameLogIn)

}
