/*
 * Declares what a spending-entry screen exposes. Getters hand out the current Spending, a list of
 * SpendingConcept under getAttachments and a list of Currency under getCategories. saveSpending
 * reports a Boolean through its callback, and uploadFile delivers a DataRecipeResponse through its
 * callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.DataRecipeResponse;
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending;
import com.zenneto.zenneto.reimbursement.model.requeriments.Currency;
import com.zenneto.zenneto.reimbursement.model.requeriments.SpendingConcept;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AttachmentUploadView {
    void saveSpending(Spending spending, Function1<? super Boolean, Unit> callback);
    List<SpendingConcept> getAttachments();
    List<Currency> getCategories();
    void uploadFile(File file, Function1<? super DataRecipeResponse, Unit> callback);
    Spending getSpending();
}
