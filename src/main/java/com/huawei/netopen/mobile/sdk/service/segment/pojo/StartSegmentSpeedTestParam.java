/*
 * Collects the settings for starting a segment speed test and carries them between Android
 * components as a Parcelable. The settings are the sending and receiving devices, the range, the
 * switches, tools and protocols for each direction, latency options, remote addresses and a
 * duration. Callers fill it with setters, writeToParcel flattens every field in one fixed order,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Enum fields go through writeValue/readValue, which tag each value with its type and keep
 * null as null. Plain Strings use writeString, and the duration uses writeInt.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StartSegmentSpeedTestParam implements Parcelable {

    private String index;

    private TestRange testRange;

    private String sendDevMac;

    private String recvDevMac;

    /**
     * Each of the four upload, download and latency switches starts at FALSE rather than null, so
     * a default-built object carries FALSE for every switch through a parcel unless a setter
     * replaces it.
     */
    private UpLoadSwitch upLoadSwitch = UpLoadSwitch.FALSE;

    private UpLoadTool upLoadTool;

    private UpLoadProtocol upLoadProtocol;

    private DownLoadSwitch downLoadSwitch = DownLoadSwitch.FALSE;

    private DownLoadProtocol downLoadProtocol;

    private DownLoadTool downLoadTool;

    private UploadLatencySwitch uploadLatencySwitch = UploadLatencySwitch.FALSE;

    private UploadLatencyProtocal uploadLatencyProtocal;

    private UploadLatencyTool uploadLatencyTool;

    private String upLoadLatency;

    private DownloadLatencySwitch downloadLatencySwitch = DownloadLatencySwitch.FALSE;

    private DownloadLatencyTool downloadLatencyTool;

    private DownloadLatencyProtocal downloadLatencyProtocal;

    private String downloadLatency;

    /**
     * Both remote address lists are written with writeList and rebuilt with readArrayList, so each
     * entry must be a type that Parcel.writeValue can handle; a null list comes back as null.
     */
    private List<UpLoadRemoteAddr> upLoadRemoteAddrs;

    private List<DownLoadRemoteAddr> downLoadRemoteAddrs;

    /**
     * A primitive with default 0, written with writeInt, so it can never be null after a parcel
     * round trip.
     */
    private int duration;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public TestRange getTestRange() {
        return testRange;
    }

    public void setTestRange(TestRange testRange) {
        this.testRange = testRange;
    }

    public String getSendDevMAC() {
        return sendDevMac;
    }

    public void setSendDevMAC(String sendDevMAC) {
        this.sendDevMac = sendDevMAC;
    }

    public String getRecvDevMac() {
        return recvDevMac;
    }

    public void setRecvDevMac(String recvDevMac) {
        this.recvDevMac = recvDevMac;
    }

    public UpLoadSwitch getUpLoadSwitch() {
        return upLoadSwitch;
    }

    public void setUpLoadSwitch(UpLoadSwitch upLoadSwitch) {
        this.upLoadSwitch = upLoadSwitch;
    }

    public UpLoadTool getUpLoadTool() {
        return upLoadTool;
    }

    public void setUpLoadTool(UpLoadTool upLoadTool) {
        this.upLoadTool = upLoadTool;
    }

    public UpLoadProtocol getUpLoadProtocol() {
        return upLoadProtocol;
    }

    public void setUpLoadProtocol(UpLoadProtocol upLoadProtocol) {
        this.upLoadProtocol = upLoadProtocol;
    }

    public DownLoadSwitch getDownLoadSwitch() {
        return downLoadSwitch;
    }

    public void setDownLoadSwitch(DownLoadSwitch downLoadSwitch) {
        this.downLoadSwitch = downLoadSwitch;
    }

    public DownLoadProtocol getDownLoadProtocol() {
        return downLoadProtocol;
    }

    public void setDownLoadProtocol(DownLoadProtocol downLoadProtocol) {
        this.downLoadProtocol = downLoadProtocol;
    }

    public DownLoadTool getDownLoadTool() {
        return downLoadTool;
    }

    public void setDownLoadTool(DownLoadTool downLoadTool) {
        this.downLoadTool = downLoadTool;
    }

    public UploadLatencySwitch getUploadLatencySwitch() {
        return uploadLatencySwitch;
    }

    public void setUploadLatencySwitch(UploadLatencySwitch uploadLatencySwitch) {
        this.uploadLatencySwitch = uploadLatencySwitch;
    }

    public UploadLatencyProtocal getUploadLatencyProtocal() {
        return uploadLatencyProtocal;
    }

    public void setUploadLatencyProtocal(UploadLatencyProtocal uploadLatencyProtocal) {
        this.uploadLatencyProtocal = uploadLatencyProtocal;
    }

    public UploadLatencyTool getUploadLatencyTool() {
        return uploadLatencyTool;
    }

    public void setUploadLatencyTool(UploadLatencyTool uploadLatencyTool) {
        this.uploadLatencyTool = uploadLatencyTool;
    }

    public String getUpLoadLatency() {
        return upLoadLatency;
    }

    public void setUpLoadLatency(String upLoadLatency) {
        this.upLoadLatency = upLoadLatency;
    }

    public DownloadLatencySwitch getDownloadLatencySwitch() {
        return downloadLatencySwitch;
    }

    public void setDownloadLatencySwitch(DownloadLatencySwitch downloadLatencySwitch) {
        this.downloadLatencySwitch = downloadLatencySwitch;
    }

    public DownloadLatencyTool getDownloadLatencyTool() {
        return downloadLatencyTool;
    }

    public void setDownloadLatencyTool(DownloadLatencyTool downloadLatencyTool) {
        this.downloadLatencyTool = downloadLatencyTool;
    }

    public String getDownloadLatency() {
        return downloadLatency;
    }

    public void setDownloadLatency(String downloadLatency) {
        this.downloadLatency = downloadLatency;
    }

    public DownloadLatencyProtocal getDownloadLatencyProtocal() {
        return downloadLatencyProtocal;
    }

    public void setDownloadLatencyProtocal(DownloadLatencyProtocal downloadLatencyProtocal) {
        this.downloadLatencyProtocal = downloadLatencyProtocal;
    }

    public List<UpLoadRemoteAddr> getUpLoadRemoteAddrs() {
        return upLoadRemoteAddrs;
    }

    public void setUpLoadRemoteAddrs(List<UpLoadRemoteAddr> upLoadRemoteAddrs) {
        this.upLoadRemoteAddrs = upLoadRemoteAddrs;
    }

    public List<DownLoadRemoteAddr> getDownLoadRemoteAddrs() {
        return downLoadRemoteAddrs;
    }

    public void setDownLoadRemoteAddrs(List<DownLoadRemoteAddr> downLoadRemoteAddrs) {
        this.downLoadRemoteAddrs = downLoadRemoteAddrs;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Android's parcel code finds this public static field by name; createFromParcel delegates to
     * the protected constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<StartSegmentSpeedTestParam> CREATOR = new Creator<StartSegmentSpeedTestParam>() {
        @Override
        public final StartSegmentSpeedTestParam createFromParcel(Parcel in) {
            return new StartSegmentSpeedTestParam(in);
        }

        @Override
        public final StartSegmentSpeedTestParam[] newArray(int size) {
            return new StartSegmentSpeedTestParam[size];
        }
    };

    /**
     * Leaves the four switches at FALSE, every other reference field null and duration at 0.
     */
    public StartSegmentSpeedTestParam() {
        //default constructor
    }

    /**
     * Must mirror writeToParcel step by step. Each read method has to match its write method
     * (readString for writeString, readValue for writeValue), and the order has to match, or later
     * fields get the wrong data or a cast fails. The parcel order differs from the declaration
     * order: the download tool comes before the download protocol here.
     */
    protected StartSegmentSpeedTestParam(Parcel in) {
        index = in.readString();
        testRange = (TestRange) in.readValue(TestRange.class.getClassLoader());
        sendDevMac = in.readString();
        recvDevMac = in.readString();
        // readValue returns Object, so each cast must name the type written in that slot. If the
        // slot held null, the cast yields null and overwrites the FALSE default that the field
        // initializer set.
        upLoadSwitch = (UpLoadSwitch) in.readValue(UpLoadSwitch.class.getClassLoader());
        upLoadTool = (UpLoadTool) in.readValue(UpLoadTool.class.getClassLoader());
        upLoadProtocol = (UpLoadProtocol) in.readValue(UpLoadProtocol.class.getClassLoader());
        downLoadSwitch = (DownLoadSwitch) in.readValue(DownLoadSwitch.class.getClassLoader());
        downLoadTool = (DownLoadTool) in.readValue(DownLoadTool.class.getClassLoader());
        downLoadProtocol = (DownLoadProtocol) in.readValue(DownLoadProtocol.class.getClassLoader());
        uploadLatencySwitch = (UploadLatencySwitch) in.readValue(UploadLatencySwitch.class.getClassLoader());
        uploadLatencyTool = (UploadLatencyTool) in.readValue(UploadLatencyTool.class.getClassLoader());
        uploadLatencyProtocal = (UploadLatencyProtocal) in.readValue(UploadLatencyProtocal.class.getClassLoader());
        upLoadLatency = in.readString();
        downloadLatencySwitch = (DownloadLatencySwitch) in.readValue(DownloadLatencySwitch.class.getClassLoader());
        downloadLatencyTool = (DownloadLatencyTool) in.readValue(DownloadLatencyTool.class.getClassLoader());
        downloadLatencyProtocal = (DownloadLatencyProtocal) in.readValue(DownloadLatencyProtocal.class.getClassLoader());
        // written with writeValue, so it is read back the same way
        downloadLatency = (String) in.readValue(String.class.getClassLoader());
        upLoadRemoteAddrs = in.readArrayList(UpLoadRemoteAddr.class.getClassLoader());
        downLoadRemoteAddrs = in.readArrayList(DownLoadRemoteAddr.class.getClassLoader());
        // Read last because it is written last; the int is read without any type tag.
        duration = in.readInt();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(index);
        dest.writeValue(testRange);
        dest.writeString(sendDevMac);
        dest.writeString(recvDevMac);
        dest.writeValue(upLoadSwitch);
        dest.writeValue(upLoadTool);
        dest.writeValue(upLoadProtocol);
        dest.writeValue(downLoadSwitch);
        dest.writeValue(downLoadTool);
        dest.writeValue(downLoadProtocol);
        dest.writeValue(uploadLatencySwitch);
        dest.writeValue(uploadLatencyTool);
        dest.writeValue(uploadLatencyProtocal);
        dest.writeString(upLoadLatency);
        dest.writeValue(downloadLatencySwitch);
        dest.writeValue(downloadLatencyTool);
        dest.writeValue(downloadLatencyProtocal);
        dest.writeValue(downloadLatency);
        dest.writeList(upLoadRemoteAddrs);
        dest.writeList(downLoadRemoteAddrs);
        dest.writeInt(duration);
    }
}
