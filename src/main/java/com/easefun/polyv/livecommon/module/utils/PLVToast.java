/*
 * Short toast built in one chain. context() creates a Builder, setText stores either the given
 * text or a string resource resolved at once through that context, and show displays a
 * LENGTH_SHORT Toast with it.
 */
package com.easefun.polyv.livecommon.module.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 直播页面的吐司提示：PLVToast.Builder.context(ctx).setText(...).show()
 */
public class PLVToast {

    public static class Builder {
        private final Context context;
        private CharSequence text;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder context(Context context) {
            return new Builder(context);
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setText(int textRes) {
            this.text = context.getString(textRes);
            return this;
        }

        public void show() {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
