package com.zenneto.zenneto.miassistcard.clienteunico;

/**
 * Offline host (AtvSplash): voucher by file name, keyboard hiding, home and coverage.
 */
public interface MessageView {
    void showMessage(String message);
    void hideKeyboard();
    void goToHome();
    void showCoverage();
}
