package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function1;

/**
 * Loads a document from a URL; resetDocument clears what was loaded.
 */
public interface DocumentLoadView {
    void loadDocument(String url, Function1 callback);
    void resetDocument();
}
