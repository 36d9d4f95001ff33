/*
 * Declares the reimbursement form contract. It shares with ReimbursementEditView the getters for
 * case, passenger, relationship, type, spendings and PaymentInfo documents, plus updateSpending
 * and saveDocuments. It adds loadDetails, refresh, clearForm and close.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.MyCase;
import com.zenneto.zenneto.api.model.Parentesco;
import com.zenneto.zenneto.api.model.Pasajero;
import com.zenneto.zenneto.reimbursement.model.ReimbursementType;
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PaymentInfo;
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReimbursementFormView {
    void clearForm();
    void loadDetails(Function1<? super Boolean, Unit> callback);
    void close();
    List<Spending> getSpendings();
    void refresh();
    /**
     * The callback receives an ArrayList<String>, the same element type as the documents argument,
     * so results can replace the input list directly.
     */
    void saveDocuments(ArrayList<String> documents, boolean isConfirm, Function1<? super ArrayList<String>, Unit> callback);
    void updateSpending(Spending updatedItem);
    Parentesco getRelationship();
    List<PaymentInfo> getDocuments();
    ReimbursementType getType();
    Pasajero getPassenger();
    MyCase getCase();
}
