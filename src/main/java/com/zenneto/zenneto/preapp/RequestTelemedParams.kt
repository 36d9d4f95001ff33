package com.zenneto.zenneto.preapp

/**
 * Deep-link query values parsed by AtvSplash: the traveller (country, national id, case, customer,
 * voucher), the request's location and contact data for AtvRequestTelemed, the benefit, the
 * access or link code and the request type taken from the path.
 */
data class RequestTelemedParams(
    var country: Int = 0,
    var nationalId: String? = null,
    var caseId: String? = null,
    var customerId: Int = 0,
    var voucherCode: Int = 0,
    var fullAddress: String = "",
    var primaryPhone: String = "",
    var altPhone: String = "",
    var symptomId: Int = 0,
    var reportedIssue: String = "",
    var additionalIndications: String = "",
    var locationOtherDescription: String = "",
    var locationType: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var hotelName: String = "",
    var hotelRoom: String = "",
    var hotelOwner: String = "",
    var apartmentFloor: String = "",
    var apartmentNumber: String = "",
    var canReceiveCall: String = "",
    var benefitId: Long = 0L,
    var code: String? = null,
    var typeOfAssistance: Int = 0
)
