/*
 * Result entity of a saved beneficiary relation, with an optional description and an integer
 * value.
 */
package com.zenneto.zenneto.api.model

class GrabarRelacionBeneficiarioResponseEntity(
    val Description: String?,
    val Value: Int)
