/*
 * Copies plain text to the system clipboard and shows a short toast saying whether it worked.
 */
package com.chat.cora.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * @Description: 复制粘贴
 */
public class ClipboardUtil {
    /**
     * 复制文字至剪切板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "label" is only the clip's description; the pasted content is text.
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "copy success", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "copy failed", Toast.LENGTH_SHORT).show();
        }
    }
}
