/*
 * Stand-in for com.google.firebase.appcheck.AppCheckProviderFactory (firebase-appcheck).
 * Why: firebase-appcheck is not served by the Maven registry here. The app only passes a factory to
 * FirebaseAppCheck.installAppCheckProviderFactory, so this type has no members.
 */
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
