// Stand-in for ando.file (ando.file.core): opens a file or a web address in another app, through a chooser.
package ando.file.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

public final class FileOpener {

    public static final FileOpener INSTANCE = new FileOpener();

    private FileOpener() {
    }

    /** context: an Activity, a Fragment or any Context. */
    public void openFile(Object context, Uri uri, String title) {
        if (uri == null) {
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, title));
    }

    public void openBrowser(Context context, String url, String title, boolean newTask, Integer requestCode) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Intent chooser = Intent.createChooser(intent, title);
        if (newTask) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(chooser, requestCode);
        } else {
            start(context, chooser);
        }
    }

    private static void start(Object context, Intent intent) {
        try {
            if (context instanceof Fragment) {
                ((Fragment) context).startActivity(intent);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivity(intent);
            } else if (context instanceof Context) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Context) context).startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // No app takes this type: nothing is opened.
        }
    }
}
