package com.zenneto.zenneto.miassistcard.clienteunico;

/**
 * Message display plus keyboard hiding and a retry hook.
 */
public interface MessageView {
    void showMessage(String message);
    void hideKeyboard();
    void onRetry();
}
