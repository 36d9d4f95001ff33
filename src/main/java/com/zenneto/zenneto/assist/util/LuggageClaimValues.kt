/*
 * Holds a luggage claim's answers as a Serializable data class; only ReportedToAirline cannot be
 * reassigned.
 */
package com.zenneto.zenneto.assist.util

import java.io.Serializable

data class LuggageClaimValues(
    val ReportedToAirline: Boolean,
    var PIR: String,
    var TAG: String,
    var FlightItinerary: String,
    var FullName: String,
    var DateOfClaim: String,
    var ReportedIssue: String,
    var Documents: ArrayList<String>?) : Serializable {
}
