package com.zenneto.zenneto.miassistcard.clienteunico;

/**
 * Lifecycle hooks for a screen that starts, stops and can close.
 */
public interface SessionView {
    void onStart();
    void close();
    void onStop();
}
