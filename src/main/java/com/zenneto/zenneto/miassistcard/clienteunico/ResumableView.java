package com.zenneto.zenneto.miassistcard.clienteunico;

/**
 * Screen that can be closed or stopped.
 */
public interface ResumableView {
    void close();
    void onStop();
}
