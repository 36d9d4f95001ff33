package com.zenneto.zenneto.miassistcard.clienteunico;

/**
 * Hooks for a screen that saves a draft, restarts and can close.
 */
public interface SessionView {
    void saveDraft();
    void close();
    void restart();
}
