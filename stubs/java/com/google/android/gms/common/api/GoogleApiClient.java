/*
 * Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base).
 * Why: the real client connects to Google Play services, which Robolectric lacks. This one is
 * connected once built, keeps the APIs and options it was given, and disconnects on request.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    private final Context context;
    private final Map<String, Object> apis;
    private FragmentActivity autoManageActivity;
    private boolean connected;

    GoogleApiClient(Context context, Map<String, Object> apis, FragmentActivity autoManageActivity) {
        this.context = context;
        this.apis = apis;
        this.autoManageActivity = autoManageActivity;
        // Clients start connected here; the real client stays disconnected until connect() is
        // called or auto-management connects it.
        this.connected = true;
    }

    public Context getContext() {
        return context;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    /** Stops managing the connection for the activity given to Builder.enableAutoManage and disconnects. */
    public void stopAutoManage(FragmentActivity activity) {
        if (activity == autoManageActivity) {
            autoManageActivity = null;
            disconnect();
        }
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final Map<String, Object> apis = new HashMap<>();
        private FragmentActivity autoManageActivity;
        private OnConnectionFailedListener connectionFailedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            this.autoManageActivity = activity;
            this.connectionFailedListener = listener;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api.getName(), options);
            return this;
        }

        public Builder addApi(Api<?> api) {
            apis.put(api.getName(), null);
            return this;
        }

        /**
         * Builds even when no API was added, where the real builder throws
         * IllegalArgumentException.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(context, new HashMap<>(apis), autoManageActivity);
        }
    }
}
