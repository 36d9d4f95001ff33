/*
 * Stand-in for com.facebook.login.LoginManager (facebook-common).
 * Why: the real login needs Facebook's servers or the Facebook app, which Robolectric lacks. As in
 * the real SDK, logInWithReadPermissions starts FacebookActivity for a result; the activity forwards
 * that result to its CallbackManager, which hands it here. FacebookActivity signs in only the account
 * set up in "zenneto.facebook.account": then the access token and profile become current and the
 * callback gets onSuccess; otherwise it gets onCancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /**
     * A CallbackManager not made by its Factory fails the cast with ClassCastException; the real
     * SDK throws FacebookException.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("token") == null) {
            callback.onCancel();
            return true;
        }
        List<String> permissions = data.getStringArrayListExtra("permissions");
        // Every permission asked for counts as granted, and none as denied.
        HashSet<String> granted = new HashSet<>(permissions != null ? permissions : Collections.emptyList());
        AccessToken token = new AccessToken(data.getStringExtra("token"), data.getStringExtra("userId"), granted);
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(data.getStringExtra("userId"),
                data.getStringExtra("firstName"), data.getStringExtra("lastName")));
        callback.onSuccess(new LoginResult(token, granted, Collections.emptySet()));
        return true;
    }
}
