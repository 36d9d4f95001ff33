package com.zenneto.zenneto.assist;

/**
 * Contract for a closable session that exposes the title text its screens show.
 */
public interface ResourceSession {
    void close();
    String getEmail();
}
