/*
 * Stand-in for com.opentok.android.Subscriber (OpenTok / Vonage Video Android SDK): plays a remote
 * stream. Here the view is an empty View. See Session.java for why this is a stand-in.
 */
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class Subscriber {

    public static class Builder {
        private final Context context;
        private final Stream stream;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public Subscriber build() {
            return new Subscriber(context, stream);
        }
    }

    private final Stream stream;
    private View view;

    protected Subscriber(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public void destroy() {
        view = null;
    }
}
