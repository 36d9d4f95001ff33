package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.reimbursement.model.update.UpdateDocuments;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Document update screen; the files list is raw, so its element type is not checked.
 */
public interface DocumentsUpdateView {
    void close();
    void saveDocuments(ArrayList files, Function1 updateDocuments);
    UpdateDocuments getDocuments();
}
