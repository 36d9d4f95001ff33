package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function1;

/**
 * Type selection screen; every load method answers through a raw Function1 callback.
 */
public interface ReimbursementTypeView {
    void loadTypes(Function1 callback);
    void clearSelection();
    void loadCustomers(Function1 callback);
    void cancel();
    void loadTypeDetails(Function1 callback);
    void loadTypeOptions(Function1 callback);
}
