package com.zenneto.zenneto.assist

import com.zenneto.zenneto.assist.model.RequestCreateExpressCase
import com.google.android.gms.maps.model.LatLng

/**
 * Host of AssistFormFragment: the request whose location and contact data prefill the form, the
 * title, and the submit of every value the form collects. callbackAction is told when the host
 * has handled the submit.
 */
interface AssistFlowCallback {
    /**
     * This is null until a traveller has been chosen in AtvSelfService, so the form has nothing to
     * prefill before then.
     */
    fun getExpressCaseRequest(): RequestCreateExpressCase?
    fun getSelectedCountry(): String
    /**
     * AtvSelfService calls callbackAction with true after the prevalidation and the voucher lookup
     * return, before it shows the next screen.
     */
    fun submitAssistForm(
        latLng: LatLng?,
        textTypeAddress: String,
        locationCountry: String?,
        typeHousing: String,
        nameHousing: String?,
        roomNumber: String?,
        nameAddress: String?,
        isGuest: Boolean,
        nameGuest: String?,
        numberContractLodging: String?,
        alternativeNumber: String,
        phoneGuest: String,
        internationalCall: Boolean,
        phoneAlternative: String,
        paxEmail: String,
        callbackAction: (Boolean) -> Unit
    )
}
