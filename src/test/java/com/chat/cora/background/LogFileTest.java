package com.chat.cora.background;

import static org.junit.Assert.assertTrue;

import com.chat.cora.base.utils.LogUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/** LogToFile writes every log line to files/logs/app_log.log; the server pulls it (remote_pull_log). */
public class LogFileTest extends BackgroundRun {

    @Test
    public void pulledLogFileIsPutToTheUploadUrl() {
        toMain();
        runSocket();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/app_log.log");
        waitFor("the log file", () -> file.length() > 0);
        java.util.Set<String> before = server.uploads().keySet();
        server.pushPullLog(userId());
        String log = newUpload(before);
        assertTrue(log.contains("INFO/websocket: create connection id is "));
    }

    /** A file past 1 MB is uploaded without a pull. */
    @Test
    public void fileOverOneMegabyteIsUploadedByItself() {
        toMain();
        java.util.Set<String> before = server.uploads().keySet();
        char[] line = new char[1024 * 1024];
        Arrays.fill(line, 'x');
        LogUtils.d("big", new String(line));
        String log = newUpload(before);
        assertTrue(log.contains("DEBUG/big: xxxx"));
    }

    /** Waits for a log file PUT to the server that was not there before, and returns its text. */
    private static String newUpload(java.util.Set<String> before) {
        String[] found = new String[1];
        waitFor("log upload", () -> {
            for (Map.Entry<String, byte[]> e : server.uploads().entrySet())
                if (e.getKey().endsWith(".log") && !before.contains(e.getKey())) found[0] = new String(e.getValue(), StandardCharsets.UTF_8);
            return found[0] != null;
        });
        return found[0];
    }
}
