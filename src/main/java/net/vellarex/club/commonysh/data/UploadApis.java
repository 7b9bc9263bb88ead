/*
 * Names the upload type key for single-file uploads.
 */
package net.vellarex.club.commonysh.data;

public interface UploadApis {

    /**
     * 单文件上传
     */
    String Type_Single_File_Upload = "type_single_file_upload";
}
