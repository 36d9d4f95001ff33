/*
 * Declares one navigation hook, navigateNext, which takes no arguments and returns nothing.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

public interface CaseNavigator {
    void navigateNext();
}
