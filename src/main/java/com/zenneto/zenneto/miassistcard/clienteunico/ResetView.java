/*
 * Declares a single reset hook that takes no arguments and returns nothing.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

public interface ResetView {
    void reset();
}
