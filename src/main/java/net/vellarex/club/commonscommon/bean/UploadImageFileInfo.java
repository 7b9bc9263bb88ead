/*
 * Carries an image upload result as five string fields: an error code, an error message, a check
 * message, and the stored file's name and path.
 */
package net.vellarex.club.commonscommon.bean;

public class UploadImageFileInfo {

    /**
     * errcode : 0
     * fileName : ced53d293a095561b95e942e28b791e3.jpg
     * respPath : image/small/ced53d293a095561b95e942e28b791e3.jpg
     */

    private String errcode;
    /**
     * errcode is text, so a test against the sample value must be "0".equals(errcode). A missing
     * code stays null rather than 0.
     */
    private String fileName;
    private String respPath;
    private String checkMsg;
    private String errMsg;

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRespPath() {
        return respPath;
    }

    public void setRespPath(String respPath) {
        this.respPath = respPath;
    }


}
