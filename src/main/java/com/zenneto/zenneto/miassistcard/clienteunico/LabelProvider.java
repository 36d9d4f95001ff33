/*
 * Declares a single getter that returns a String label from whatever implements it.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

public interface LabelProvider {
    String getLabel();
}
