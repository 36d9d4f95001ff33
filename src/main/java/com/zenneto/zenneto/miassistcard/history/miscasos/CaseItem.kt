package com.zenneto.zenneto.miassistcard.history.miscasos

import com.zenneto.zenneto.api.model.MyCase

/**
 * One row of a cases list: a member header (case null) or one of that member's cases.
 */
data class CaseItem(
    val memberId: Int,
    val role: String?,
    val name: String?,
    val case: MyCase?
)
