/*
 * Declares two operations: removeSpending takes a string id, and saveDocumentList submits Document
 * objects with an addToExisting flag and reports a Boolean through its callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.createreimbursement.Document;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DocumentListSaveView {
    void removeSpending(String SpendingId);
    void saveDocumentList(List<Document> documents, boolean addToExisting, Function1<? super Boolean, Unit> callback);
}
