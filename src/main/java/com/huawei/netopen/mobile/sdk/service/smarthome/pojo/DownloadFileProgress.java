/*
 * Holds a download's status, speed text and integer progress as plain fields with getters and
 * setters; it is not Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * download file progress
 *
 */
public class DownloadFileProgress {
    /**
     * There are two states only, downloading and stopped; status is null until set.
     */
    public enum DownloadStatus{DOWNLOADING,STOPPED}

    /**
     * status
     */
    private DownloadStatus status;

    /**
     * download speed
     */
    private String speed;

    /**
     * download progress
     */
    private int progress;

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
