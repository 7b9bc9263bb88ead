/*
 * Puts the text on the system clipboard as plain text with an empty label, then shows a short
 * success toast.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * 复制到剪贴板
 */
public class PLVCopyBoardPopupWindow {

    public static void copy(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
