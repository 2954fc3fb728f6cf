/*
 * Holds an upload's file path together with a size limit and a list of allowed suffixes, which the
 * constructor seeds with defaults.
 */
package com.huawei.netopen.common.entity;

import java.util.ArrayList;
import java.util.List;

public class UploadFile {

    private String filePath;

    private long fileSize;

    private List<String> fileSuffixList;

    public UploadFile() {
        // The default is 15 × 1024 × 1024 = 15,728,640 bytes.
        fileSize = 1024 * 1024 * 15;
        // The two default suffixes have no leading dot. The getter returns this same list, so
        // callers can add suffixes to it directly.
        fileSuffixList = new ArrayList<>(20);
        fileSuffixList.add("zip");
        fileSuffixList.add("rar");
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public List<String> getFileSuffixList() {
        return fileSuffixList;
    }

    public void setFileSuffixList(List<String> fileSuffixList) {
        this.fileSuffixList = fileSuffixList;
    }
}
