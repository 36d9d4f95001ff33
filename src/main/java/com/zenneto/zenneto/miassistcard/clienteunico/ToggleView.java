/*
 * Declares four no-argument hooks, of which isValid is the only one that returns a value.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

public interface ToggleView {
    void enable();
    void cancel();
    boolean isValid();
    void reset();
}
