/*
 * Stand-in for com.opentok.android.Connection (OpenTok / Vonage Video Android SDK): one client's
 * connection to a session. See Session.java for why this is a stand-in.
 */
package com.opentok.android;

public class Connection {
    private final String data;

    Connection(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
