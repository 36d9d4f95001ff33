package com.zenneto.zenneto.assist;

import kotlin.jvm.functions.Function1;

/**
 * Contract for page-based loading, with a separate full refresh and cache clearing.
 */
public interface PagedLoader {
    void refreshAll(Function1 callback);
    void loadPage(int page, Function1 callback);
    void clearCache();
}
