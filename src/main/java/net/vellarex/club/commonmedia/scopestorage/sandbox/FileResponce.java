/*
 * Media file record in the scoped-storage sandbox package. uri, path, mediaType, duration,
 * fileSize and time describe the file. select and selectedSort hold selection state, and addMask
 * has only a getter.
 */
package net.vellarex.club.commonmedia.scopestorage.sandbox;

import android.net.Uri;

public class FileResponce {
    private Uri uri;
    private long duration;
    /**
     * time and videoCover have setters but no getters, so they cannot be read back through this
     * class.
     */
    private long time;
    private int mediaType;
    private String path;
    private String videoCover;
    private long fileSize;
    private boolean select;
    /**
     * Kept as a String, so callers convert it if they need a number.
     */
    private String selectedSort;
    /**
     * Without a setter it stays false unless filled by reflection.
     */
    private boolean addMask;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSelectedSort() {
        return selectedSort;
    }

    public void setSelectedSort(String selectedSort) {
        this.selectedSort = selectedSort;
    }

    public boolean isAddMask() {
        return addMask;
    }
}
