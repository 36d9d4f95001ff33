/*
 * Declares an error screen contract that exposes an int code and a String message alongside
 * showError and close.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

public interface ErrorView {
    void close();
    void showError();
    int getErrorCode();
    String getErrorMessage();
}
