/*
 * Summarises one case for a selection list.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

/**
 * Without annotations, JSON keys equal these capitalised property names.
 */
class CaseHeader(
    val TurnId: Int?,
    val TurnDate: String?,
    val Symptom: String?,
    val CurrentUICulture: String? = ""
)
