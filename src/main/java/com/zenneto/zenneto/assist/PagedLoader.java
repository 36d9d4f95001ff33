/*
 * Contract for loading a page by number and refreshing everything, each with a Boolean callback,
 * plus clearing a cache.
 */
package com.zenneto.zenneto.assist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PagedLoader {
    void refreshAll(Function1<? super Boolean, Unit> callback);
    void loadPage(int page, Function1<? super Boolean, Unit> callback);
    void clearCache();
}
