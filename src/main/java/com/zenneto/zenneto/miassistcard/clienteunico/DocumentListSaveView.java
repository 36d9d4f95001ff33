package com.zenneto.zenneto.miassistcard.clienteunico;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface DocumentListSaveView {
    void removeSpending(String SpendingId);
    /**
     * addToExisting appends to the current documents instead of replacing them.
     */
    void saveDocumentList(List documents, boolean addToExisting, Function1 callback);
}
