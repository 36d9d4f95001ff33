/*
 * Shows a fixed screen whose only set-up is the subtitle text. It extends plain Fragment, so
 * unlike EvoucherFragment it supplies no screen name or title.
 */
package com.zenneto.zenneto.miassistcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentSinCondicionesBinding

class NoConditionsFragment : Fragment() {

    companion object {
        /**
         * Passes an empty arguments Bundle, and nothing here reads it.
         */
        fun newInstance() = NoConditionsFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: FragmentSinCondicionesBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSinCondicionesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.frgSinCondicionesSubtitle.setTextRes(R.string.AC_SINCONDICIONES_SUBTITULO)
    }
}
