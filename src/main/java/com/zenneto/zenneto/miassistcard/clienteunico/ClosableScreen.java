/*
 * Declares a single close hook with no arguments, so callers can invoke it without knowing the
 * implementing type.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

public interface ClosableScreen {
    void close();
}
