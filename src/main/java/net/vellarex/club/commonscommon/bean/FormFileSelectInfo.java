/*
 * Holds one file entry as a url, a string type, a file name and two position indexes, plus public
 * flags for editing and upload. Two constructors fill different subsets of these fields, and the
 * int and string constants give the codes callers compare against.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

public class FormFileSelectInfo implements Serializable {

    private String url;
    private String type;
    private String filename;
    private int outPosition;
    private int inPosition;

    //0：添加文件， 1：图片，2：文件，3：添加图片，4：视频，5：添加视频
    public static final int ADD_FILE = 0;
    public static final int IMAGE = 1;
    public static final int FILE = 2;
    public static final int ADD_IMAGE = 3;
    public static final int VIDEO = 4;
    public static final int ADD_Video = 5;

    /**
     * The type field is a String, so it is compared against these string constants with equals,
     * not against the int codes above.
     */
    public static final String FILE_TYPE = "file";
    public static final String IMAGE_TYPE = "image";
    public static final String VIDEO_TYPE = "video";
    public static final String ADD_IMAGE_TYPE = "ADD_IMAGE_TYPE";
    public static final String ADD_VIDEO_TYPE = "ADD_VIDEO_TYPE";
    public static final String ADD_FILE_TYPE = "add_file";

    /**
     * 附件类型：1 附件，2 图片， 3 视频
     */
    public static final String AttachmentType_File_Type = "1";
    public static final String AttachmentType_Image_Type = "2";
    public static final String AttachmentType_Video_Type = "3";

    /**
     * Public flags with no accessors. Both default to false, and only the second constructor sets
     * isUpload.
     */
    public boolean isEdit;
    public boolean isUpload;

    /**
     * The third argument's type picks the constructor. (url, "a.pdf", FILE_TYPE) sets filename to
     * "a.pdf" and type to "file", while (url, IMAGE_TYPE, true) uses the constructor below and
     * leaves filename null.
     */
    public FormFileSelectInfo(String url, String filename, String type) {
        this.url = url;
        this.filename = filename;
        this.type = type;
    }

    public FormFileSelectInfo(String url, String type, boolean isUpload) {
        this.url = url;
        this.type = type;
        this.isUpload = isUpload;
    }

    public FormFileSelectInfo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileName() {
        return filename;
    }

    public void setFileName(String filename) {
        this.filename = filename;
    }

    /**
     * Both positions default to 0 when never set, so a 0 alone cannot tell an unset index from the
     * first one.
     */
    public int getOutPosition() {
        return outPosition;
    }

    public void setOutPosition(int outPosition) {
        this.outPosition = outPosition;
    }

    public int getInPosition() {
        return inPosition;
    }

    public void setInPosition(int inPosition) {
        this.inPosition = inPosition;
    }
}
