// Stand-in for the `Firebase.crashlytics` extension (firebase-crashlytics).
// Why: see FirebaseCrashlytics.java (needs the Crashlytics Gradle plugin's build id and Google's back end).
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
