/*
 * Declares two hooks, refresh and close, that take no arguments and return nothing.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

public interface LoadableView {
    void refresh();
    void close();
}
