/*
 * Declares removal of a spending by string id and a save of PaymentInfo items with a hasSkip flag,
 * where the save reports a Boolean through its callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.createreimbursement.PaymentInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ItemsSaveView {

    void removeSpending(String SpendingId);

    void saveItems(List<PaymentInfo> items, boolean hasSkip, Function1<? super Boolean, Unit> callback);
}
