/*
 * Stand-in for com.facebook.GraphRequest (facebook-core).
 * Why: the Graph API is Facebook's server. Here the "me" request answers from the account set up in
 * "zenneto.facebook.account" (see FacebookActivity), for that account's access token only, with the
 * fields asked for in the "fields" parameter; any other token gets no object. The callback runs on
 * the main thread, as the real executeAsync does.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = me();
            if (callback != null) {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    private JSONObject me() {
        String[] account = FacebookActivity.configuredAccount();
        if (account == null || accessToken == null || !account[4].equals(accessToken.getToken())) {
            return null;
        }
        String fields = parameters.getString("fields");
        // With no "fields" parameter this stub gives every field, while the Graph API gives only
        // id and name.
        List<String> wanted = fields == null ? null : Arrays.asList(fields.split(","));
        JSONObject me = new JSONObject();
        try {
            put(me, wanted, "id", account[0]);
            put(me, wanted, "first_name", account[1]);
            put(me, wanted, "last_name", account[2]);
            put(me, wanted, "name", (account[1] + " " + account[2]).trim());
            if (!account[3].isEmpty()) {
                put(me, wanted, "email", account[3]);
            }
        } catch (JSONException e) {
            return null;
        }
        return me;
    }

    private static void put(JSONObject me, List<String> wanted, String field, String value) throws JSONException {
        if (wanted == null || wanted.contains(field)) {
            me.put(field, value);
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject obj, GraphResponse response);
    }
}
