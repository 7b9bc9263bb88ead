package net.vellarex.club.commonmedia.scopestorage.sandbox.request;

import java.io.File;

/**
 * A media store request: the file it is about and its media type (image, video or download, see
 * MediaStoreAccessManager), which FileAccessFactory sets from the file's path.
 */
public class BaseRequest {
    private File file;
    private String type;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
