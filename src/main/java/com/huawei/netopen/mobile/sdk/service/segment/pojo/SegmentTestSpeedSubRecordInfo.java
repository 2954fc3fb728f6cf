/*
 * Holds the measurements and settings of one sub-record of a segment speed test (traffic counts,
 * average and peak speeds, latencies, and result and error codes for each direction) and moves
 * them between Android components as a Parcelable. Callers fill it through setters. writeToParcel
 * then flattens the 26 String fields followed by the additional-info list, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in the same order. Only those
 * String fields and the list go through a parcel: time, the range and the switch, tool and
 * protocol fields are not written, so an instance rebuilt from a parcel has them null. The time
 * value is copied on both set and get, while the list is shared by reference.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class SegmentTestSpeedSubRecordInfo implements Parcelable {
    private String subRecordId;

    /**
     * Private to this instance: setTime stores a clone and getTime hands out a clone, so changing
     * a Date the caller holds never changes this record, and the reverse holds too.
     */
    private Date time;

    /**
     * Which pair of network points the sub-record covers;
     * SegmentTestSpeedSubRecordRange.createSubRecordRange can build it from text and yields null
     * for unknown text.
     */
    private SegmentTestSpeedSubRecordRange segmentTestSpeedSubRecordRange;

    /**
     * Source and target device identifiers are free text; nothing in this class checks their
     * format.
     */
    private String sourceDevice;

    private String targetDevice;

    /**
     * Kept as text here, unlike the int duration of StartSegmentSpeedTestParam, so nothing in this
     * class parses it or checks it.
     */
    private String duration;

    /**
     * The byte, packet, speed and latency fields below are all stored exactly as the Strings they
     * are given. Nothing here checks that they are numeric, so an empty or non-numeric value goes
     * through a parcel unchanged.
     */
    private String downloadBytes;

    private String uploadBytes;

    private String downloadPackets;

    private String uploadPackets;

    private String downloadLostPackets;

    private String uploadLostPackets;

    private String downloadAverageSpeed;

    private String uploadAverageSpeed;

    private String downloadPeakSpeed;

    private String uploadPeakSpeed;

    private String downloadAverageLatency;

    private String uploadAverageLatency;

    /**
     * Written last in the parcel with writeList, which writes each element with Parcel.writeValue;
     * an element of a type writeValue cannot handle makes writeToParcel throw.
     */
    private List<SegmentTestAdditionalInfo> segmentTestAdditionalInfos;

    /**
     * The switch, tool and protocol settings for each direction are held only in memory; none of
     * them is written to or read from a parcel.
     */
    private UploadSpeedTestSwitch uploadSpeedTestSwitch;

    private DownloadSpeedTestSwitch downloadSpeedTestSwitch;

    private UploadSpeedTestTool uploadSpeedTestTool;

    private DownloadSpeedTestTool downloadSpeedTestTool;

    private UploadSpeedTestProtocal uploadSpeedTestProtocal;

    private DownloadSpeedTestProtocal downloadSpeedTestProtocal;

    private String uploadSpeedTestUrl;

    private String downloadSpeedTestUrl;

    /**
     * Result and error code for each direction, for both the speed test and the latency test;
     * these four pairs are among the String fields that do go through a parcel.
     */
    private String uploadSpeedTestResult;

    private String uploadSpeedTestErrCode;

    private String downloadSpeedTestResult;

    private String downloadSpeedTestErrCode;

    private UploadLatencySwitch uploadLatencySwitch;

    private DownloadLatencySwitch downloadLatencySwitch;

    private UploadLatencyTool uploadLatencyTool;

    private DownloadLatencyTool downloadLatencyTool;

    private UploadLatencyProtocal uploadLatencyProtocal;

    private DownloadLatencyProtocal downloadLatencyProtocal;

    private String uploadLatencyResult;

    private String uploadLatencyErrCode;

    private String downloadLatencyResult;

    private String downloadLatencyErrCode;

    public String getSubRecordId() {
        return subRecordId;
    }

    public void setSubRecordId(String subRecordId) {
        this.subRecordId = subRecordId;
    }

    /**
     * Returns a new copy on each call, so callers may modify it freely; the result is null only
     * while setTime has never been called.
     */
    public Date getTime() {
        if(time != null)
            return (Date)time.clone();
        return null;
    }

    /**
     * The argument must be non-null, because clone is called on it without a check; a null
     * argument throws NullPointerException rather than clearing the time.
     */
    public void setTime(Date time) {
        this.time = (Date)time.clone();
    }

    public SegmentTestSpeedSubRecordRange getSegmentTestSpeedSubRecordRange() {
        return segmentTestSpeedSubRecordRange;
    }

    public void setSegmentTestSpeedSubRecordRange(SegmentTestSpeedSubRecordRange segmentTestSpeedSubRecordRange) {
        this.segmentTestSpeedSubRecordRange = segmentTestSpeedSubRecordRange;
    }

    public String getSourceDevice() {
        return sourceDevice;
    }

    public void setSourceDevice(String sourceDevice) {
        this.sourceDevice = sourceDevice;
    }

    public String getTargetDevice() {
        return targetDevice;
    }

    public void setTargetDevice(String targetDevice) {
        this.targetDevice = targetDevice;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDownloadBytes() {
        return downloadBytes;
    }

    public void setDownloadBytes(String downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    public String getUploadBytes() {
        return uploadBytes;
    }

    public void setUploadBytes(String uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public String getDownloadPackets() {
        return downloadPackets;
    }

    public void setDownloadPackets(String downloadPackets) {
        this.downloadPackets = downloadPackets;
    }

    public String getUploadPackets() {
        return uploadPackets;
    }

    public void setUploadPackets(String uploadPackets) {
        this.uploadPackets = uploadPackets;
    }

    public String getDownloadLostPackets() {
        return downloadLostPackets;
    }

    public void setDownloadLostPackets(String downloadLostPackets) {
        this.downloadLostPackets = downloadLostPackets;
    }

    public String getUploadLostPackets() {
        return uploadLostPackets;
    }

    public void setUploadLostPackets(String uploadLostPackets) {
        this.uploadLostPackets = uploadLostPackets;
    }

    public String getDownloadAverageSpeed() {
        return downloadAverageSpeed;
    }

    public void setDownloadAverageSpeed(String downloadAverageSpeed) {
        this.downloadAverageSpeed = downloadAverageSpeed;
    }

    public String getUploadAverageSpeed() {
        return uploadAverageSpeed;
    }

    public void setUploadAverageSpeed(String uploadAverageSpeed) {
        this.uploadAverageSpeed = uploadAverageSpeed;
    }

    public String getDownloadPeakSpeed() {
        return downloadPeakSpeed;
    }

    public void setDownloadPeakSpeed(String downloadPeakSpeed) {
        this.downloadPeakSpeed = downloadPeakSpeed;
    }

    public String getUploadPeakSpeed() {
        return uploadPeakSpeed;
    }

    public void setUploadPeakSpeed(String uploadPeakSpeed) {
        this.uploadPeakSpeed = uploadPeakSpeed;
    }

    public String getDownloadAverageLatency() {
        return downloadAverageLatency;
    }

    public void setDownloadAverageLatency(String downloadAverageLatency) {
        this.downloadAverageLatency = downloadAverageLatency;
    }

    public String getUploadAverageLatency() {
        return uploadAverageLatency;
    }

    public void setUploadAverageLatency(String uploadAverageLatency) {
        this.uploadAverageLatency = uploadAverageLatency;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this record and in the next writeToParcel.
     */
    public List<SegmentTestAdditionalInfo> getSegmentTestAdditionalInfos() {
        return segmentTestAdditionalInfos;
    }

    public UploadSpeedTestSwitch getUploadSpeedTestSwitch() {
        return uploadSpeedTestSwitch;
    }

    public void setUploadSpeedTestSwitch(UploadSpeedTestSwitch uploadSpeedTestSwitch) {
        this.uploadSpeedTestSwitch = uploadSpeedTestSwitch;
    }

    public DownloadSpeedTestSwitch getDownloadSpeedTestSwitch() {
        return downloadSpeedTestSwitch;
    }

    public void setDownloadSpeedTestSwitch(DownloadSpeedTestSwitch downloadSpeedTestSwitch) {
        this.downloadSpeedTestSwitch = downloadSpeedTestSwitch;
    }

    public UploadSpeedTestTool getUploadSpeedTestTool() {
        return uploadSpeedTestTool;
    }

    public void setUploadSpeedTestTool(UploadSpeedTestTool uploadSpeedTestTool) {
        this.uploadSpeedTestTool = uploadSpeedTestTool;
    }

    public DownloadSpeedTestTool getDownloadSpeedTestTool() {
        return downloadSpeedTestTool;
    }

    public void setDownloadSpeedTestTool(DownloadSpeedTestTool downloadSpeedTestTool) {
        this.downloadSpeedTestTool = downloadSpeedTestTool;
    }

    public UploadSpeedTestProtocal getUploadSpeedTestProtocal() {
        return uploadSpeedTestProtocal;
    }

    public void setUploadSpeedTestProtocal(UploadSpeedTestProtocal uploadSpeedTestProtocal) {
        this.uploadSpeedTestProtocal = uploadSpeedTestProtocal;
    }

    public DownloadSpeedTestProtocal getDownloadSpeedTestProtocal() {
        return downloadSpeedTestProtocal;
    }

    public void setDownloadSpeedTestProtocal(DownloadSpeedTestProtocal downloadSpeedTestProtocal) {
        this.downloadSpeedTestProtocal = downloadSpeedTestProtocal;
    }

    public String getUploadSpeedTestUrl() {
        return uploadSpeedTestUrl;
    }

    public void setUploadSpeedTestUrl(String uploadSpeedTestUrl) {
        this.uploadSpeedTestUrl = uploadSpeedTestUrl;
    }

    public String getDownloadSpeedTestUrl() {
        return downloadSpeedTestUrl;
    }

    public void setDownloadSpeedTestUrl(String downloadSpeedTestUrl) {
        this.downloadSpeedTestUrl = downloadSpeedTestUrl;
    }

    public UploadLatencySwitch getUploadLatencySwitch() {
        return uploadLatencySwitch;
    }

    public void setUploadLatencySwitch(UploadLatencySwitch uploadLatencySwitch) {
        this.uploadLatencySwitch = uploadLatencySwitch;
    }

    public DownloadLatencySwitch getDownloadLatencySwitch() {
        return downloadLatencySwitch;
    }

    public void setDownloadLatencySwitch(DownloadLatencySwitch downloadLatencySwitch) {
        this.downloadLatencySwitch = downloadLatencySwitch;
    }

    public UploadLatencyTool getUploadLatencyTool() {
        return uploadLatencyTool;
    }

    public void setUploadLatencyTool(UploadLatencyTool uploadLatencyTool) {
        this.uploadLatencyTool = uploadLatencyTool;
    }

    public DownloadLatencyTool getDownloadLatencyTool() {
        return downloadLatencyTool;
    }

    public void setDownloadLatencyTool(DownloadLatencyTool downloadLatencyTool) {
        this.downloadLatencyTool = downloadLatencyTool;
    }

    public UploadLatencyProtocal getUploadLatencyProtocal() {
        return uploadLatencyProtocal;
    }

    public void setUploadLatencyProtocal(UploadLatencyProtocal uploadLatencyProtocal) {
        this.uploadLatencyProtocal = uploadLatencyProtocal;
    }

    public DownloadLatencyProtocal getDownloadLatencyProtocal() {
        return downloadLatencyProtocal;
    }

    public void setDownloadLatencyProtocal(DownloadLatencyProtocal downloadLatencyProtocal) {
        this.downloadLatencyProtocal = downloadLatencyProtocal;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list are visible through
     * this record.
     */
    public void setSegmentTestAdditionalInfos(List<SegmentTestAdditionalInfo> segmentTestAdditionalInfos) {
        this.segmentTestAdditionalInfos = segmentTestAdditionalInfos;
    }

    public String getUploadSpeedTestResult() {
        return uploadSpeedTestResult;
    }

    public void setUploadSpeedTestResult(String uploadSpeedTestResult) {
        this.uploadSpeedTestResult = uploadSpeedTestResult;
    }

    public String getUploadSpeedTestErrCode() {
        return uploadSpeedTestErrCode;
    }

    public void setUploadSpeedTestErrCode(String uploadSpeedTestErrCode) {
        this.uploadSpeedTestErrCode = uploadSpeedTestErrCode;
    }

    public String getDownloadSpeedTestResult() {
        return downloadSpeedTestResult;
    }

    public void setDownloadSpeedTestResult(String downloadSpeedTestResult) {
        this.downloadSpeedTestResult = downloadSpeedTestResult;
    }

    public String getDownloadSpeedTestErrCode() {
        return downloadSpeedTestErrCode;
    }

    public void setDownloadSpeedTestErrCode(String downloadSpeedTestErrCode) {
        this.downloadSpeedTestErrCode = downloadSpeedTestErrCode;
    }

    public String getUploadLatencyResult() {
        return uploadLatencyResult;
    }

    public void setUploadLatencyResult(String uploadLatencyResult) {
        this.uploadLatencyResult = uploadLatencyResult;
    }

    public String getUploadLatencyErrCode() {
        return uploadLatencyErrCode;
    }

    public void setUploadLatencyErrCode(String uploadLatencyErrCode) {
        this.uploadLatencyErrCode = uploadLatencyErrCode;
    }

    public String getDownloadLatencyResult() {
        return downloadLatencyResult;
    }

    public void setDownloadLatencyResult(String downloadLatencyResult) {
        this.downloadLatencyResult = downloadLatencyResult;
    }

    public String getDownloadLatencyErrCode() {
        return downloadLatencyErrCode;
    }

    public void setDownloadLatencyErrCode(String downloadLatencyErrCode) {
        this.downloadLatencyErrCode = downloadLatencyErrCode;
    }

    /**
     * Android's parcel code finds this public static field by name to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<SegmentTestSpeedSubRecordInfo> CREATOR = new Creator<SegmentTestSpeedSubRecordInfo>() {
        @Override
        public final SegmentTestSpeedSubRecordInfo createFromParcel(Parcel in) {
            return new SegmentTestSpeedSubRecordInfo(in);
        }

        @Override
        public final SegmentTestSpeedSubRecordInfo[] newArray(int size) {
            return new SegmentTestSpeedSubRecordInfo[size];
        }
    };

    /**
     * Leaves every field null, ready to be filled through the setters.
     */
    public SegmentTestSpeedSubRecordInfo() {
        //default constructor
    }

    /**
     * Reads each field in exactly the order writeToParcel wrote it. A Parcel carries no field
     * names, so inserting, removing or swapping a line on one side but not the other shifts every
     * later value into the wrong field.
     */
    protected SegmentTestSpeedSubRecordInfo(Parcel in) {
        subRecordId = in.readString();
        sourceDevice = in.readString();
        targetDevice = in.readString();
        duration = in.readString();
        downloadBytes = in.readString();
        uploadBytes = in.readString();
        downloadPackets = in.readString();
        uploadPackets = in.readString();
        downloadLostPackets = in.readString();
        uploadLostPackets = in.readString();
        downloadAverageSpeed = in.readString();
        uploadAverageSpeed = in.readString();
        downloadPeakSpeed = in.readString();
        uploadPeakSpeed = in.readString();
        downloadAverageLatency = in.readString();
        uploadAverageLatency = in.readString();
        uploadSpeedTestUrl = in.readString();
        downloadSpeedTestUrl = in.readString();
        uploadSpeedTestResult = in.readString();
        uploadSpeedTestErrCode = in.readString();
        downloadSpeedTestResult = in.readString();
        downloadSpeedTestErrCode = in.readString();
        uploadLatencyResult = in.readString();
        uploadLatencyErrCode = in.readString();
        downloadLatencyResult = in.readString();
        downloadLatencyErrCode = in.readString();
        // Read last because it is written last. A null list written by writeList comes back as
        // null, an empty one comes back empty, and each entry comes back as its own variant.
        segmentTestAdditionalInfos = in.readArrayList(SegmentTestAdditionalInfo.class.getClassLoader());
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subRecordId);
        dest.writeString(sourceDevice);
        dest.writeString(targetDevice);
        dest.writeString(duration);
        dest.writeString(downloadBytes);
        dest.writeString(uploadBytes);
        dest.writeString(downloadPackets);
        dest.writeString(uploadPackets);
        dest.writeString(downloadLostPackets);
        dest.writeString(uploadLostPackets);
        dest.writeString(downloadAverageSpeed);
        dest.writeString(uploadAverageSpeed);
        dest.writeString(downloadPeakSpeed);
        dest.writeString(uploadPeakSpeed);
        dest.writeString(downloadAverageLatency);
        dest.writeString(uploadAverageLatency);
        dest.writeString(uploadSpeedTestUrl);
        dest.writeString(downloadSpeedTestUrl);
        dest.writeString(uploadSpeedTestResult);
        dest.writeString(uploadSpeedTestErrCode);
        dest.writeString(downloadSpeedTestResult);
        dest.writeString(downloadSpeedTestErrCode);
        dest.writeString(uploadLatencyResult);
        dest.writeString(uploadLatencyErrCode);
        dest.writeString(downloadLatencyResult);
        dest.writeString(downloadLatencyErrCode);
        dest.writeList(segmentTestAdditionalInfos);
    }
}
