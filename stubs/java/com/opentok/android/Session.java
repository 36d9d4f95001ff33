/*
 * Stand-in for com.opentok.android.Session (OpenTok / Vonage Video Android SDK).
 * Why: the SDK is not served by the registry here, and its media engine needs native libraries
 * and a camera that Robolectric lacks. Here connect() reports the session as connected on the
 * main thread, and then the other side's stream arrives: a plain Stream with no media (its
 * Subscriber's view is an empty View). publish/subscribe only keep the local objects, and
 * sendSignal delivers the signal back to this session's SignalListener, as OpenTok delivers a
 * session signal to every client, the sender included.
 */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError opentokError);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String sessionId;
    private SessionListener sessionListener;
    private SignalListener signalListener;
    private Connection connection;

    protected Session(Context context, String apiKey, String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        signalListener = listener;
    }

    public void connect(String token) {
        // Here the connection's data is the whole token; the real one gives only the data embedded
        // when the token was made.
        connection = new Connection(token);
        handler.post(() -> {
            if (sessionListener != null && connection != null) sessionListener.onConnected(this);
        });
        handler.post(() -> {
            if (sessionListener != null && connection != null) sessionListener.onStreamReceived(this, new Stream(sessionId + "-remote"));
        });
    }

    public void disconnect() {
        if (connection == null) return;
        connection = null;
        handler.post(() -> {
            if (sessionListener != null) sessionListener.onDisconnected(this);
        });
    }

    public Connection getConnection() {
        return connection;
    }

    public void publish(Publisher publisher) {
    }

    public void subscribe(Subscriber subscriber) {
    }

    public void sendSignal(String type, String data) {
        final Connection from = connection;
        if (from == null) return;
        handler.post(() -> {
            if (signalListener != null) signalListener.onSignalReceived(this, type, data, from);
        });
    }
}
