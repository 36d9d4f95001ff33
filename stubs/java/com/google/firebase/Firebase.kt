// Stand-in for Firebase's `Firebase` object and its `initialize` extension (firebase-common).
// Why: the real FirebaseApp needs the options that the google-services Gradle plugin generates and
// Google's back ends; neither exists in this Maven build nor under Robolectric. Only what the app calls.
package com.google.firebase

import android.content.Context

object Firebase

/** Initialises the default [FirebaseApp] for this process (once) and returns it. */
fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
