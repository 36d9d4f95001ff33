/*
 * Stand-in for com.krishna.fileloader.builder.FileLoaderBuilder (File-Loader by kk121, JitPack).
 * Why: not served by the Maven registry here. asFile downloads the URI with HttpURLConnection on a
 * background thread into <cache dir>/file_loader/<prefix><file name>, reusing an earlier download
 * unless asked to load from the network, and calls the listener back on the main thread.
 */
package com.krishna.fileloader.builder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLoaderBuilder {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private String uri;
    private boolean forceLoadFromNetwork;
    private String fileNamePrefix = "";

    public FileLoaderBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public FileLoaderBuilder load(String uri, boolean forceLoadFromNetwork) {
        this.uri = uri;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
        return this;
    }

    public void setFileNamePrefix(String fileNamePrefix) {
        this.fileNamePrefix = fileNamePrefix;
    }

    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest(uri, forceLoadFromNetwork);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                File file = load();
                FileResponse<File> response = new FileResponse<>(200, file, file.length());
                main.post(() -> listener.onLoad(request, response));
            } catch (Exception e) {
                main.post(() -> listener.onError(request, e));
            }
        });
    }

    private File load() throws IOException {
        if (uri == null || uri.isEmpty()) {
            throw new NullPointerException("File uri should not be null or empty");
        }
        File dir = new File(context.getCacheDir(), FileLoader.DEFAULT_DIR_NAME);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String name = Uri.parse(uri).getLastPathSegment();
        File file = new File(dir, fileNamePrefix + (name == null || name.isEmpty() ? "file" : name));
        if (!forceLoadFromNetwork && file.exists()) {
            return file;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(30_000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("Failed to download file: HTTP " + code + " " + uri);
            }
            File partial = new File(dir, file.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (file.exists() && !file.delete() || !partial.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
