/*
 * Reads, clears and writes the primary clip of the system clipboard. Each method looks up
 * ClipboardManager through the application returned by ApplicationManager. getText returns plain
 * text from the first item only, and an empty string when there is no clip, the clip is not plain
 * text, or the item carries no text.
 */
package net.kd.baseutils.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.manager.ApplicationManager;

public class ClipboardUtils
{
    private ClipboardUtils()
    {
    }

    public static String getText()
    {
        ClipboardManager cm = (ClipboardManager) ApplicationManager.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.hasPrimaryClip())
        {
            ClipDescription clipDescription = cm.getPrimaryClipDescription();
            // Clips described by another MIME type, such as HTML or a URI, give an empty string
            // even when they carry text.
            if (!clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
            {
                return "";
            }
            // Only the first item is read; any further items are ignored.
            ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
            if (item != null && item.getText() != null)
            {
                return item.getText().toString();
            }
        }
        return "";
    }

    public static void clear()
    {
        ClipboardManager cm = (ClipboardManager) ApplicationManager.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null)
        {
            try
            {
                // The clip is first set to itself and then replaced with null text. Any exception
                // from these calls is logged and not passed on to the caller.
                cm.setPrimaryClip(cm.getPrimaryClip());
                cm.setText(null);
            } catch (Exception e)
            {
                LogUtils.e(ClipboardUtils.class, e);
            }
        }
    }

    public static void copy(String label, String text)
    {
        ClipboardManager cm = (ClipboardManager) ApplicationManager.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The new plain-text clip replaces the current primary clip. label describes it and text
        // is its content.
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
