/*
 * Fills an offline coverage card from the coverage in AppPreferences' saved home and wires its
 * button to the host's showMessage with the voucher code. The coverage is read once in
 * onViewCreated, so the card and the button reflect the saved home at that moment. With no saved
 * coverage, the views keep their layout content and the button gets no listener.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.OfflineCoverangeBinding
import com.zenneto.zenneto.miassistcard.clienteunico.MessageView
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Offline coverage card from the saved home: traveller, voucher and validity. Its button asks the
 * host (MessageView) for the offline voucher PDF of this coverage.
 */
class CoverageFragment : BaseACFragment() {

    private var binding: OfflineCoverangeBinding? = null
    private val requireBinding get() = binding!!
    private lateinit var mCallback: MessageView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as MessageView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OfflineCoverangeBinding.inflate(inflater, container, false)
        return requireBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host opens this screen only when the saved home has a coverage.
        val coverage = AppPreferences.getSavedHome(context)?.responseEntity?.coverage ?: return
        // Shows the social name and surname when hasSocialName is set, otherwise the regular name
        // and surname.
        requireBinding.pax.text = if (coverage.hasSocialName) "${coverage.socialName} ${coverage.socialSurname}" else "${coverage.name} ${coverage.surname}"
        requireBinding.voucherValue.text = coverage.membershipVoucherCode
        // Both validity dates go through the same formatter with "/" as separator.
        requireBinding.datesFrom.text = MyUtils.formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(coverage.validFrom, "/")
        requireBinding.datesExpiration.text = MyUtils.formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(coverage.validTo, "/")
        requireBinding.coverangeButton.setOnClickListener {
            // A null voucher code is sent as an empty string.
            mCallback.showMessage(coverage.membershipVoucherCode ?: "")
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameMiZenneTo)

    companion object {
        fun newInstance() = CoverageFragment()
    }
}
