/*
 * Declares a spending list contract: a getter for the Spending list, a loader that delivers a
 * String through its callback, and clear, remove and update calls.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SpendingListView {

    void clearSpendings();

    /**
     * removeSpending is overloaded, once by String id and once by Spending, so a bare null
     * argument is ambiguous and will not compile.
     */
    void removeSpending(String SpendingId);

    List<Spending> getSpendings();

    void removeSpending(Spending spendingResult);

    void updateSpending(Spending selectedItem);

    void loadSpendings(Function1<? super String, Unit> callback);
}
