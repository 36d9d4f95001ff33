/*
 * Orders reimbursements newest opening date first by passing the second item's date before the
 * first's to compareValues.
 */
package com.zenneto.zenneto.miassistcard.history.misreintegros

import com.zenneto.zenneto.api.model.MyReimbursement

class OpeningDateComparator : Comparator<MyReimbursement> {
    override fun compare(
            o1: MyReimbursement,
            o2: MyReimbursement
    ): Int {
        return compareValues(
                o2.openingDate,
                o1.openingDate
        )
    }
}
