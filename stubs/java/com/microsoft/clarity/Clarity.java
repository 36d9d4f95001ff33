/*
 * Stand-in for com.microsoft.clarity.Clarity (Microsoft Clarity, com.microsoft.clarity:clarity).
 * Why: the Clarity SDK is not served by the Maven registry here, and it records sessions to
 * Microsoft's back end. This one keeps the config and the custom user id it is given, so tests can
 * read them. No network, no recording.
 */
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private static volatile ClarityConfig config;
    private static volatile String customUserId;

    private Clarity() {
    }

    public static boolean initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        return true;
    }

    public static boolean setCustomUserId(String userId) {
        // Always true here; the real one refuses blank or long ids.
        customUserId = userId;
        return true;
    }

    /** Stand-in only: the config given to initialize, or null. */
    public static ClarityConfig getConfig() {
        return config;
    }

    /** Stand-in only: the last custom user id set, or null. */
    public static String getCustomUserId() {
        return customUserId;
    }
}
