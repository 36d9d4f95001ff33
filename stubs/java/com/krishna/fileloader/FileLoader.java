/*
 * Stand-in for com.krishna.fileloader.FileLoader (File-Loader by kk121, JitPack).
 * Why: not served by the Maven registry here. Same builder API for what the app calls; the builder
 * downloads with HttpURLConnection, see builder/FileLoaderBuilder.java.
 */
package com.krishna.fileloader;

import android.content.Context;

import com.krishna.fileloader.builder.FileLoaderBuilder;

public class FileLoader {
    /** Directory (under the app's cache directory) that downloaded files go to, as in the real library. */
    public static final String DEFAULT_DIR_NAME = "file_loader";

    private FileLoader() {
    }

    public static FileLoaderBuilder with(Context context) {
        return new FileLoaderBuilder(context);
    }
}
