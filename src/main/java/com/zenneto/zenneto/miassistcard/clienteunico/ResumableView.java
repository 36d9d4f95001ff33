package com.zenneto.zenneto.miassistcard.clienteunico;

/**
 * Screen that can be closed or restarted.
 */
public interface ResumableView {
    void close();
    void restart();
}
