/*
 * Shows the failure screen for a beneficiary lookup in one of three states. The state is chosen
 * from two boolean flags that createWithFlags stores in the fragment arguments. onViewCreated
 * picks the texts and which of the four actions are visible, then wires every action to the host
 * activity, which must implement DataLoadView. Retry is the only action that waits for a result:
 * it puts the retry button into loading, asks the host to load again, and stops loading when the
 * host calls back.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.BuscarBeneficiarioFailBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class BeneficiaryErrorFragment : BaseACFragment() {

    private var binding: BuscarBeneficiarioFailBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned binding.
     */
    private val b get() = binding!!

    /**
     * Kept in the arguments, so they survive when the system recreates the fragment.
     */
    private val retryAllowed get() = arguments?.getBoolean("RETRY_ALLOWED") ?: false
    /**
     * When arguments are null, both flags read as false, which selects the no-retries state.
     */
    private val serviceUnavailable get() = arguments?.getBoolean("SERVICE_UNAVAILABLE") ?: false
    private lateinit var mCallback: DataLoadView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DataLoadView; otherwise this cast throws
        // ClassCastException on attach.
        mCallback = context as DataLoadView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BuscarBeneficiarioFailBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The unavailable flag is checked first, so createWithFlags(true, true) shows the
        // no-service texts with support and back visible and retry hidden. The close button is
        // visible in all three states.
        if (serviceUnavailable) {
            b.failTitle.setTextRes(
                R.string.AC_BUSCARBENEFICIARIO_ERROR_SIN_SERVICIO_TITULO
            )
            b.failSubtitle.setTextRes(
                R.string.AC_BUSCARBENEFICIARIO_ERROR_SIN_SERVICIO_SUBTITULO
            )
            b.closeButton.visibility = View.VISIBLE
            b.supportButton.visibility = View.VISIBLE
            b.retryButton.visibility = View.GONE
            b.backLink.visibility = View.VISIBLE
        } else if (retryAllowed) {
            b.failTitle.setTextRes(
                R.string.AC_BUSCARBENEFICIARIO_ERROR_REINTENTAR_TITULO
            )
            b.failSubtitle.setTextRes(R.string.AC_BUSCARBENEFICIARIO_ERROR_REINTENTAR_SUBTITULO)
            b.closeButton.visibility = View.VISIBLE
            b.supportButton.visibility = View.GONE
            b.retryButton.visibility = View.VISIBLE
            b.backLink.visibility = View.GONE
        } else {
            b.failTitle.setTextRes(R.string.AC_BUSCARBENEFICIARIO_ERROR_SIN_REINTENTOS_TITULO)
            b.failSubtitle.setTextRes(
                R.string.AC_BUSCARBENEFICIARIO_ERROR_SIN_REINTENTOS_SUBTITULO
            )
            b.closeButton.visibility = View.VISIBLE
            b.supportButton.visibility = View.VISIBLE
            b.retryButton.visibility = View.GONE
            b.backLink.visibility = View.GONE
        }

        b.closeButton.setOnClickListener { onCloseClicked(it) }
        b.supportButton.setOnClickListener { onSupportClicked(it) }
        b.retryButton.setOnClickListener { onRetryClicked(it) }
        b.backLink.setOnClickListener { onBackClicked(it) }
    }

    private fun onCloseClicked(it: View) {
        mCallback.clearData()
    }

    private fun onSupportClicked(it: View) {
        mCallback.cancel()
    }

    private fun onRetryClicked(it: View) {
        val list = listOf(
            b.closeButton,
            b.supportButton,
            b.backLink
        )
        // The close, support and back views are handed to startLoading while the retry request
        // runs; onRetryFinished ends the loading state.
        b.retryButton.startLoading(list)
        mCallback.loadData {
            onRetryFinished(it)
        }
    }

    /**
     * The Boolean result is not read; on either outcome only the loading state ends and this
     * screen stays shown.
     */
    private fun onRetryFinished(it: Boolean) {
        b.retryButton.stopLoading()
    }

    private fun onBackClicked(it: View) {
        mCallback.refreshList()
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameCompanierosDeViaje)
    }

    companion object {
        /**
         * The keys written here must match the ones read by retryAllowed and serviceUnavailable.
         */
        fun createWithFlags(
            retryAllowed: Boolean,
            serviceUnavailable: Boolean
        ): BeneficiaryErrorFragment {
            val result = BeneficiaryErrorFragment()
            result.arguments = Bundle().apply {
                putBoolean("RETRY_ALLOWED", retryAllowed)
                putBoolean("SERVICE_UNAVAILABLE", serviceUnavailable)
            }
            return result
        }
    }
}
