/*
 * Small text helpers: a content getter that maps null-like values to "", and insertion of text at
 * an EditText's cursor.
 */
package net.vellarex.club.commonysh.utils;

import android.text.Editable;
import android.widget.EditText;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 为空或为“null”时返回""，否则原样返回，拼接地址等文本时用
     */
    public static String getContent(String content) {
        return TextUtils.isNull(content) ? "" : content;
    }

    /**
     * 在输入框的光标处插入文本，光标移到插入的文本之后
     */
    public static void insertEditTextAtPosition(EditText editText, String text) {
        if (editText == null || android.text.TextUtils.isEmpty(text)) {
            return;
        }
        Editable editable = editText.getText();
        // Selection positions are -1 when the field has no cursor, so clamping to 0 inserts at the
        // start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // Ordering the ends handles a backwards selection: "abcd" with selection 3..1 and text
        // "XY" gives "aXYd" with the cursor at 3.
        editable.replace(Math.min(start, end), Math.max(start, end), text);
        // Taking the minimum with the length keeps setSelection in range if input filters
        // shortened the inserted text.
        editText.setSelection(Math.min(Math.min(start, end) + text.length(), editable.length()));
    }
}
