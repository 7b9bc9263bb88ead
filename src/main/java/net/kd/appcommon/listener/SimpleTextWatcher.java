/*
 * TextWatcher whose three methods do nothing, so callers override only the ones they need.
 */
package net.kd.appcommon.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本变化监听，按需覆写
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
