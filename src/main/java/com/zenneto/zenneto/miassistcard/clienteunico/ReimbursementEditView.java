/*
 * Declares the editing contract for a reimbursement. Getters expose the case, passenger,
 * relationship, type, spendings and documents. updateSpending, updateDescription, removeSpending
 * and clearEdits accept edits and return nothing. loadEditOptions answers with four values in one
 * Function4 call, and saveDocuments hands an ArrayList of strings back through its callback.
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
import kotlin.jvm.functions.Function4;

public interface ReimbursementEditView {

    void removeSpending(String SpendingId);

    void clearEdits();
    void updateDescription(String myDescription);

    Parentesco getRelationship();
    List<Spending> getSpendings();
    /**
     * The list holds PaymentInfo entries, not the Document type that other save views in this
     * package use.
     */
    List<PaymentInfo> getDocuments();
    MyCase getCase();
    Pasajero getPassenger();
    ReimbursementType getType();

    void updateSpending(Spending updatedItem);
    /**
     * Function4 delivers a Boolean, an Integer and two Strings in that order, the same shape
     * CaseFilterView uses for loadFilteredCases.
     */
    void loadEditOptions(Function4<? super Boolean, ? super Integer, ? super String, ? super String, Unit> callback);
    void saveDocuments(ArrayList<String> documents, boolean isConfirm, Function1<? super ArrayList<String>, Unit> callback);
}
