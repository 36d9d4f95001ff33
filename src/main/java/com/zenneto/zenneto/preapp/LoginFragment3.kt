/*
 * Shows the layout that confirms an access-code request. Its close button switches the host
 * activity to mode 3. The host activity must implement StatusView, because the fragment casts it
 * on attach.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentRequestAccesscodeOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.StatusView
import com.zenneto.zenneto.utiles.BaseACFragment

class LoginFragment3 : BaseACFragment() {

    private var binding: FragmentRequestAccesscodeOkBinding? = null
    private lateinit var callback: StatusView

    /**
     * Throws a NullPointerException if read before onCreateView has set binding.
     */
    private val requireBinding: FragmentRequestAccesscodeOkBinding
        get() = binding!!

    override fun getScreenName(): String = getString(R.string.screenNameLogIn)
    override fun getActivityTitle(): String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement StatusView, so the
        // fragment fails as soon as it attaches.
        callback = context as StatusView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRequestAccesscodeOkBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.closeButton.setOnClickListener {
            setActivityMode(3)
        }
    }

    companion object {
        fun create() = LoginFragment3()
    }
}
