// Stand-in for VasDolly's helper (com.tencent.vasdolly.helper): reads the channel written into the installed APK's
// zip comment (V1 style); null when the APK carries none, as in a test run.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return null;
        }
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null || comment.trim().isEmpty() ? null : comment.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
