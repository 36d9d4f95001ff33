package com.zenneto.telemedsdk.api.telemedbusinessapi

class CaseDetail(
    val TurnId: Int?,
    val TurnDate: String?,
    val Doctor: CaseDetailDoctor?,
    val Details: Array<CaseDetailDetail>,
    val Documents: Array<CaseDetailDocument>
)
