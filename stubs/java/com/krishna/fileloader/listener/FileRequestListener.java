/*
 * Stand-in for com.krishna.fileloader.listener.FileRequestListener (File-Loader by kk121, JitPack).
 * Why: not served by the Maven registry here.
 */
package com.krishna.fileloader.listener;

import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

public interface FileRequestListener<T> {
    void onLoad(FileLoadRequest request, FileResponse<T> response);

    void onError(FileLoadRequest request, Throwable t);
}
