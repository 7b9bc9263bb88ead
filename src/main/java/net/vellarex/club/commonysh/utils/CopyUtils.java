/*
 * Copies a string to the system clipboard as a plain-text clip labelled "simple text", replacing
 * the current primary clip.
 */
package net.vellarex.club.commonysh.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制工具类
 */
public class CopyUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text);
        clipboard.setPrimaryClip(clip);
    }
}
