/*
 * Stand-in for com.microsoft.clarity.ClarityConfig (Microsoft Clarity, com.microsoft.clarity:clarity).
 * Why: the Clarity SDK is not served by the Maven registry here. (The decompiled Clarity internals
 * under src/main/java/com/microsoft/clarity/{font,io,semantics} stay out of the build.)
 */
package com.microsoft.clarity;

public class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
