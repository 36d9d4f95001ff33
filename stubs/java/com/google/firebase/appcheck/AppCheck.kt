// Stand-in for the `Firebase.appCheck` extension (firebase-appcheck ktx).
// Why: firebase-appcheck is not served by the Maven registry here.
package com.google.firebase.appcheck

import com.google.firebase.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
