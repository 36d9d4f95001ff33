/*
 * Contract with one operation, reset, which takes no arguments and returns nothing.
 */
package com.zenneto.zenneto.assist;

public interface Resettable {
    void reset();
}
