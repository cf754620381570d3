/*
 * Appends timestamped log lines to a file in the app's private files directory and sends the file
 * to a server once it grows past 1 MB. writeLog runs each entry on a new thread and reopens the
 * file through init when it is absent; writes, init and trimming all share the LogToFile class
 * lock. When the size check trips, uploadLogFile asks LogUploadModel for upload data and uploadLog
 * PUTs the file contents. A 200 response then removes the bytes that were uploaded, and the
 * uploading flag keeps a second upload from starting while one is in flight.
 */
package com.chat.cora.base.utils;

import android.content.Context;
import android.util.Log;

import com.chat.cora.base.model.LogUploadModel;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.personal.bean.DataUploadS3;
import com.chat.cora.personal.model.UploadPictureModel;

import io.reactivex.disposables.Disposable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogToFile {
    private static final String TAG = "LogToFile";
    private static final String LOG_FILE_NAME = "app_log.log";
    private static final String LOG_DIR_NAME = "logs";
    /**
     * Shared append-mode writer, replaced by each init call and used only under the class lock.
     */
    private static BufferedWriter writer;
    private static File logFile;
    private static String logEntry = "";
    /**
     * Set when the upload request starts and cleared by the error, failure and success callbacks;
     * while it is true, uploadLogFile returns at once.
     */
    private static boolean uploading;

    /**
     * Creates the logs directory and file when absent and closes any earlier writer. It then opens
     * a new writer in append mode, so existing lines are kept.
     */
    public synchronized static void init(Context context) throws IOException {
        File logDir = new File(context.getFilesDir(), LOG_DIR_NAME);
        if (!logDir.exists()) {
            logDir.mkdir();
        }

        logFile = new File(logDir, LOG_FILE_NAME);
        if (!logFile.exists()) {
            logFile.createNewFile();
        }

        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.e(TAG, "Failed to close previous log writer" + e);
            }
        }
        writer = new BufferedWriter(new FileWriter(logFile, true));
    }

    public static void writeLog(String level, String tag, String message) {

        // Each call starts its own thread and returns at once; lines from concurrent calls land in
        // whichever order their threads take the lock.
        new Thread(() -> {
            // Re-initialises when the file is gone, for example after it was removed from
            // storage. This creates a fresh file and reopens the writer.
            if (logFile == null || !logFile.exists()) {
                try {
                    init(ActivityManagerUtils.getInstance().getApplicationContext());
                } catch (IOException e) {
                    Log.e(TAG, "init exception " + e);
                    Log.e(TAG, "Log file not initialized. Call init(context) first.");
                    return;
                }
            }


            // 获取当前时间
            Date now = new Date();
            // A fresh formatter is built per call, since SimpleDateFormat is not thread-safe; the
            // pattern puts milliseconds after a colon.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String formattedDate = dateFormat.format(now);

            // Create the log entry string
            synchronized (LogToFile.class) {
                logEntry = formattedDate + " " + level + "/" + tag + ": " + message;
                try {
                    writer.write(logEntry);
                    writer.newLine();
                    writer.flush();
                } catch (Exception e) {
                    Log.e(TAG, "Failed to write log to file" + e);
                }
            }
            // The size is checked after the write, and the current activity serves as the request
            // context.
            if (isFileSizeExceed1MB(logFile)){
                uploadLogFile(ActivityManagerUtils.getInstance().getCurrentActivity());
            }

        }).start();

    }

    public synchronized static void uploadLogFile(Context context) {
        if (uploading) return;

        LogUploadModel.getInstance().request(new ResponseCallback<DataUploadS3>() {
            @Override
            public void onRequestStart(Disposable d) {
                uploading = true;
            }

            @Override
            public void onSuccess(DataUploadS3 data) {
                final long uploadedLength = logFile.length();
                uploadLog(logFile,data,new UploadPictureModel.onUpdateCall(){
                    @Override
                    public void onSuccess(String url) {
                        // Only the part present before the upload started is removed after a 200
                        // response; lines written since then stay in the file.
                        removeUploadedPart(uploadedLength);
                        uploading = false;
                    }
                    @Override
                    public void onFailed(String e) {
                        uploading = false;
                    }
                });
            }

            @Override
            public void onError(int code, Throwable t, String errorMessage) {
                uploading = false;
            }

            @Override
            public void onResponseFinish() {
            }
        }, context);

    }

    /**
     * Moves the bytes written after the upload snapshot to the front and truncates the file to
     * them. Example: a snapshot of 1,100,000 bytes and a file of 1,100,500 bytes keeps the last
     * 500 bytes. It holds the class lock, so no log line is written while the file is rewritten.
     */
    private static synchronized void removeUploadedPart(long uploadedLength) {
        try (RandomAccessFile file = new RandomAccessFile(logFile, "rw")) {
            byte[] rest = new byte[(int) (file.length() - uploadedLength)];
            file.seek(uploadedLength);
            file.readFully(rest);
            file.seek(0);
            file.write(rest);
            file.setLength(rest.length);
        } catch (IOException e) {
            Log.e(TAG, "Failed to trim log file" + e);
        }
    }

    /**
     * Streams the file in 1024-byte chunks as a text/plain PUT to data.uploadURL on a new thread,
     * with 30-second connect and read timeouts. Only status 200 counts as success, and then the
     * callback receives data.url. Other codes pass the response message to onFailed, exceptions
     * pass their message, and the callbacks run on this worker thread.
     */
    public static void uploadLog(File logFile, DataUploadS3 data, UploadPictureModel.onUpdateCall onUpdateCall) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(data.uploadURL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("PUT");
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/plain");

                // 获取输出流
                try (OutputStream outputStream = connection.getOutputStream();
                     // 复制文件内容到输出流
                     FileInputStream fileInputStream = new FileInputStream(logFile)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }

                // 获取响应码
                int responseCode = connection.getResponseCode();
                String responseMessage = connection.getResponseMessage();

                if (responseCode == 200) {
                    Log.d(TAG, "上传成功");
                    onUpdateCall.onSuccess(data.url);
                } else {
                    Log.d(TAG, "上传失败");
                    onUpdateCall.onFailed(responseMessage);
                }
            } catch (Exception e) {
                Log.d(TAG, "上传失败e = " + e);
                e.printStackTrace();
                onUpdateCall.onFailed(e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * The limit is 1,048,576 bytes and the test is strict: a file of exactly that size returns
     * false, as does a null or absent file.
     */
    public static boolean isFileSizeExceed1MB(File file) {
        // 1MB in bytes (1 * 1024 * 1024 = 1048576)
        final long MAX_SIZE = 1 * 1024 * 1024;
        // 检查文件是否存在
        if (file != null && file.exists()) {
            return file.length() > MAX_SIZE;
        }
        return false;
    }
}
