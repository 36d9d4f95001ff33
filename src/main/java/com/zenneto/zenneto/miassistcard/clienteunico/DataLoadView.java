/*
 * Declares list lifecycle hooks; loadData reports a Boolean through its callback, while
 * refreshList, cancel and clearData return nothing.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DataLoadView {
    void refreshList();
    void cancel();
    void loadData(Function1<? super Boolean, Unit> callback);
    void clearData();
}
