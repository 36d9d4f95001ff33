/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics).
 * Why: the real one needs the build id that the Crashlytics Gradle plugin writes, and Google's back
 * end. This one keeps the log lines, exceptions, custom keys and user id it is given, so tests can
 * read them. No network.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    /**
     * Unlike the real one, works without an initialized FirebaseApp.
     */
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public void setCustomKey(String key, String value) {
        // Keys are not capped here; the real one keeps at most 64.
        customKeys.put(key, value);
    }

    public void setUserId(String identifier) {
        this.userId = identifier;
    }

    /** Stand-in only: the log lines so far, oldest first. */
    public List<String> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** Stand-in only: the recorded exceptions so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        synchronized (exceptions) {
            return new ArrayList<>(exceptions);
        }
    }

    /** Stand-in only: the custom keys set so far. */
    public Map<String, String> getCustomKeys() {
        synchronized (customKeys) {
            return new LinkedHashMap<>(customKeys);
        }
    }

    /** Stand-in only: the last user id set, or null. */
    public String getUserId() {
        return userId;
    }
}
