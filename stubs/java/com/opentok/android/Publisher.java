/*
 * Stand-in for com.opentok.android.Publisher (OpenTok / Vonage Video Android SDK): the local
 * camera and microphone. Here the view is an empty View and the switches only keep their state.
 * See Session.java for why this is a stand-in.
 */
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class Publisher {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }

    private View view;
    private boolean publishVideo = true;
    private boolean publishAudio = true;

    protected Publisher(Context context) {
        view = new View(context);
    }

    public View getView() {
        return view;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    /**
     * cycleCamera does nothing here; the real one switches to the next camera.
     */
    public void cycleCamera() {
    }

    public void destroy() {
        view = null;
    }
}
