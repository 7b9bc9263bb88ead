/*
 * Adds files to the common request parameters for multipart upload. A single file, a list and a
 * name-to-file map may all be set together, and URLRequest.uploadFile sends all three.
 */
package net.kd.libraryurlconnection.bean;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 文件上传请求：上传单个文件、文件列表或按名称对应的文件
 */
public class FileRequest extends Request {
    private File file;
    private List<File> fileList;
    /**
     * Each map key becomes that file's form field name.
     */
    private Map<String, File> fileMap;
    /**
     * Field name used for the single file and for every list entry.
     */
    private String fileKey = "file";
    /**
     * MIME type written for every file part, including map entries.
     */
    private String fileType = "application/octet-stream";

    public File getFile() {
        return file;
    }

    public FileRequest setFile(File file) {
        this.file = file;
        return this;
    }

    public List<File> getFileList() {
        return fileList;
    }

    public FileRequest setFileList(List<File> fileList) {
        this.fileList = fileList;
        return this;
    }

    public Map<String, File> getFileMap() {
        return fileMap;
    }

    public FileRequest setFileMap(Map<String, File> fileMap) {
        this.fileMap = fileMap;
        return this;
    }

    public String getFileKey() {
        return fileKey;
    }

    public FileRequest setFileKey(String fileKey) {
        this.fileKey = fileKey;
        return this;
    }

    public String getFileType() {
        return fileType;
    }

    public FileRequest setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }
}
