/*
 * Declares a document update contract. getDocuments supplies an UpdateDocuments, saveDocuments
 * takes an ArrayList of UpdateDocument entries and reports a Boolean through its callback, and
 * close takes no arguments.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.update.UpdateDocument;
import com.zenneto.zenneto.reimbursement.model.update.UpdateDocuments;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Document update screen.
 */
public interface DocumentsUpdateView {
    void close();
    void saveDocuments(ArrayList<UpdateDocument> files, Function1<? super Boolean, Unit> updateDocuments);
    UpdateDocuments getDocuments();
}
