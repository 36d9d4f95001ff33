package com.zenneto.zenneto.miassistcard.clienteunico;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * hasErrors is sent along with the selections being saved.
 */
public interface SelectionSaveView {
    void removeSpending(String SpendingId);
    void saveSelections(List selections, boolean hasErrors, Function1 callback);
}
