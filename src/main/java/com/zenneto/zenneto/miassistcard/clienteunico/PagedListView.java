/*
 * Declares paged loading operations. Each of the four load or search calls reports a Boolean
 * through a Function1 callback, hasMorePages answers directly, and clearPages and cancel return
 * nothing.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PagedListView {
    void loadPage(int pageNumber, int minval, Function1<? super Boolean, Unit> callback);
    void clearPages();
    void loadFirstPage(Function1<? super Boolean, Unit> callback);
    void cancel();
    void loadNextPage(Function1<? super Boolean, Unit> callback);
    boolean hasMorePages();
    void searchPage(int pageNumber, String query, Function1<? super Boolean, Unit> callback);
}
