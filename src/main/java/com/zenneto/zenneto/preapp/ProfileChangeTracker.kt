/*
 * Waits for the Facebook SDK to report a profile after login, passing each non-null profile with
 * the original login result to AtvPreApp.fetchFacebookUserData.
 */
package com.zenneto.zenneto.preapp

import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginResult

class ProfileChangeTracker(val activity: AtvPreApp, val loginResult: LoginResult) : ProfileTracker() {
    override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
        if (currentProfile != null) this.activity.fetchFacebookUserData(currentProfile, loginResult)
    }
}
