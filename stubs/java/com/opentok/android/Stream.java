/*
 * Stand-in for com.opentok.android.Stream (OpenTok / Vonage Video Android SDK): a media stream
 * published to a session. See Session.java for why this is a stand-in.
 */
package com.opentok.android;

public class Stream {
    private final String streamId;

    public Stream(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
