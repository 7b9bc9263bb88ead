/*
 * Holds the filename and url of an uploaded file as public fields.
 */
package net.vellarex.club.commonupload.bean;

public class UploadFileInfo {
    public String filename;
    public String url;
}
