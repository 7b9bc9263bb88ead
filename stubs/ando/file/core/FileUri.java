// Stand-in for ando.file (ando.file.core): turns a local path into a Uri.
package ando.file.core;

import android.net.Uri;

import java.io.File;

public final class FileUri {

    public static final FileUri INSTANCE = new FileUri();

    private FileUri() {
    }

    /** A file Uri for an existing file, the Uri itself for a Uri string, else null. */
    public Uri getUriByPath(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        File file = new File(path);
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
