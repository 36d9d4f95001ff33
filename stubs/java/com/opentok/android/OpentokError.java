/*
 * Stand-in for com.opentok.android.OpentokError (OpenTok / Vonage Video Android SDK).
 * See Session.java for why this is a stand-in.
 */
package com.opentok.android;

public class OpentokError {
    private final String message;

    public OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
