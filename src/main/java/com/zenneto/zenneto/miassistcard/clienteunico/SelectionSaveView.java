/*
 * Declares removal of a spending by string id and a save of Document selections with a hasErrors
 * flag, where the save reports a Boolean through its callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.createreimbursement.Document;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SelectionSaveView {
    void removeSpending(String SpendingId);
    void saveSelections(List<Document> selections, boolean hasErrors, Function1<? super Boolean, Unit> callback);
}
