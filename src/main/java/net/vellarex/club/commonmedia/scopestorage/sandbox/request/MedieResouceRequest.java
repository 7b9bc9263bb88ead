/*
 * Adds relative path, display name and MIME type to the file held by BaseRequest, each tagged with
 * the MediaStore column it maps to.
 */
package net.vellarex.club.commonmedia.scopestorage.sandbox.request;

import android.provider.MediaStore;

import java.io.File;

import net.vellarex.club.commonmedia.scopestorage.annotion.DbField;

/**
 * Request for a media resource; the DbField fields are written to the media store through their
 * getters.
 */
public class MedieResouceRequest extends BaseRequest {
    @DbField(MediaStore.MediaColumns.RELATIVE_PATH)
    private String path;
    @DbField(MediaStore.MediaColumns.DISPLAY_NAME)
    private String displayName;
    @DbField(MediaStore.MediaColumns.MIME_TYPE)
    private String mimeType;

    /**
     * Sets only the file; path, displayName and mimeType stay null until their setters run, and
     * the type is not set here.
     */
    public MedieResouceRequest(File file) {
        setFile(file);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
