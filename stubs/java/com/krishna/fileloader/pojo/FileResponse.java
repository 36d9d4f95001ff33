/*
 * Stand-in for com.krishna.fileloader.pojo.FileResponse (File-Loader by kk121, JitPack).
 * Why: not served by the Maven registry here.
 */
package com.krishna.fileloader.pojo;

public class FileResponse<T> {
    private final int status;
    private final T body;
    private final long fileSize;

    public FileResponse(int status, T body, long fileSize) {
        this.status = status;
        this.body = body;
        this.fileSize = fileSize;
    }

    public int getStatus() {
        return status;
    }

    public T getBody() {
        return body;
    }

    public long getFileSize() {
        return fileSize;
    }
}
