/*
 * Pairs an uploaded file path with the position of the form item it belongs to; the constructor
 * sets both public fields.
 */
package net.vellarex.club.commoninvestment.bean;

/**
 *
 * @description 投资活动上传文件数据类型提交的文件地址
 */
public class RegisterSelectPathInfo {
    public String upLoadingFilePath;
    public int position;

    public RegisterSelectPathInfo(String upLoadingFilePath, int position) {
        this.upLoadingFilePath = upLoadingFilePath;
        this.position = position;
    }
}
