/*
 * Stand-in for com.krishna.fileloader.request.FileLoadRequest (File-Loader by kk121, JitPack).
 * Why: not served by the Maven registry here.
 */
package com.krishna.fileloader.request;

public class FileLoadRequest {
    private final String uri;
    private final boolean forceLoadFromNetwork;

    public FileLoadRequest(String uri, boolean forceLoadFromNetwork) {
        this.uri = uri;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
    }

    public String getUri() {
        return uri;
    }

    public boolean isForceLoadFromNetwork() {
        return forceLoadFromNetwork;
    }
}
