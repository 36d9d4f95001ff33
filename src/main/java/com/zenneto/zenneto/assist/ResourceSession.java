package com.zenneto.zenneto.assist;

/**
 * Contract for a closable session that exposes a phone number.
 */
public interface ResourceSession {
    void close();
    String getPhoneNumber();
}
