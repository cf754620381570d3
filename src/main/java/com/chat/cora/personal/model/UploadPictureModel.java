/*
 * Compresses an image with Luban, then PUTs the compressed file to a given URL and reports the
 * outcome through onUpdateCall. The upload runs on a new thread, and each result is posted to the
 * main looper through the shared mainHandler, so callbacks always run on the UI thread. One
 * instance is created lazily by the holder class.
 */
package com.chat.cora.personal.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadPictureModel {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UploadPictureModel() {
    }

    public static UploadPictureModel getInstance() {
        return UploadPictureModel.UploadPictureModelHolder.sInstance;
    }
    public interface onUpdateCall{
        void onSuccess(String url);
        void onFailed(String msg);
    }

    /**
     * url is the PUT target and img_url is only handed back to onSuccess, so on a 200 the caller
     * gets img_url rather than the upload address.
     */
    public void uploadImage(Context context, File imgFile, String url,String img_url, onUpdateCall call) {
        Luban.with(context)
                .load(imgFile)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File comFile) {
                        // A new thread is started for each upload because HttpURLConnection does
                        // blocking I/O, which Android forbids on the main thread.
                        new Thread(() -> {
                            try {
                                URL serverUrl = new URL(url);
                                HttpURLConnection connection = (HttpURLConnection) serverUrl.openConnection();
                                try {
                                connection.setRequestMethod("PUT");
                                connection.setConnectTimeout(30000);
                                connection.setReadTimeout(30000);
                                connection.setDoOutput(true);

                                // Content-Type follows the compressed file's extension; a name
                                // ending in none of .png, .mp4, .jpg or .jpeg sends no
                                // Content-Type header.
                                if (comFile.getName().endsWith(".png")) {
                                    connection.setRequestProperty("Content-Type", "image/png");
                                } else if (comFile.getName().endsWith(".mp4")) {
                                    connection.setRequestProperty("Content-Type", "video/mp4");
                                } else if (comFile.getName().endsWith(".jpg")) {
                                    connection.setRequestProperty("Content-Type", "image/jpg");
                                }else if (comFile.getName().endsWith(".jpeg")) {
                                    connection.setRequestProperty("Content-Type", "image/jpeg");
                                }

                                // Both streams close before the response code is read; the copy
                                // moves 1024 bytes per read, so a 300 KiB file takes 300 writes.
                                try (OutputStream outputStream = connection.getOutputStream();
                                     FileInputStream fileInputStream = new FileInputStream(comFile)) {

                                byte[] buffer = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, bytesRead);
                                }
                                }
                                int responseCode = connection.getResponseCode();
                                String responseMessage = connection.getResponseMessage();
                                // Only exactly 200 counts as success; any other status, 201 or 204
                                // included, reaches onFailed with the server's response message.
                                if (responseCode == 200) {
                                    mainHandler.post(() -> {
                                        // 主线程代码
                                        call.onSuccess(img_url);
                                    });

                                } else {
                                    mainHandler.post(() -> {
                                        // 主线程代码
                                        call.onFailed(responseMessage);
                                    });

                                }

                                } finally {
                                    // Runs even when writing or reading throws, so the connection
                                    // is always released.
                                    connection.disconnect();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception, such as a malformed URL or an I/O error, lands
                                // here, and its message may be null.
                                mainHandler.post(() -> {
                                    // 主线程代码
                                    call.onFailed(e.getMessage());
                                });

                            }
                        }).start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure skips the upload and is reported on the main
                        // thread.
                        mainHandler.post(() -> call.onFailed(e.getMessage()));
                    }
                }).launch();

    }
    private static class UploadPictureModelHolder {
        private static final UploadPictureModel sInstance = new UploadPictureModel();
    }
}
