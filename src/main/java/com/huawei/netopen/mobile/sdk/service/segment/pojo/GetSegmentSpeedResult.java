/*
 * Holds one segment speed-test record with download, upload and latency figures, built either from
 * a JSON object or from an Android Parcel. The JSON constructor reads each field by key with
 * optString and keeps the numbers as strings. Switch, tool, protocol, status and range strings
 * become their own types through static create methods, and the two remote-address lists are built
 * element by element. The Parcel constructor and writeToParcel list the same fields in the same
 * order, because a Parcel carries no field names. SegmentSpeedResult carries a list of these
 * records through a typed list that relies on CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the two list-building loops, the remaining members are plain accessors over the
 * fields. A change to a field set must be matched in three places: the JSON constructor, the
 * Parcel constructor and writeToParcel.
 */
public class GetSegmentSpeedResult implements Parcelable
{
    /**
     * Android uses this factory to rebuild instances from a Parcel. createFromParcel hands the
     * whole read to the protected Parcel constructor, and newArray only sizes an empty array for
     * typed-array reads.
     */
    public static final Creator<GetSegmentSpeedResult> CREATOR = new Creator<GetSegmentSpeedResult>()
    {
        @Override
        public GetSegmentSpeedResult createFromParcel(Parcel in)
        {
            return new GetSegmentSpeedResult(in);
        }
        
        @Override
        public GetSegmentSpeedResult[] newArray(int size)
        {
            return new GetSegmentSpeedResult[size];
        }
    };
    
    /**
     * The string fields keep the text exactly as received. After the JSON constructor, a missing
     * key leaves an empty string rather than null, because optString falls back to "".
     */
    private String index;
    
    private TestRange testRange;
    
    private String reportTime;
    
    private DownLoadSwitch downLoadSwitch;
    
    private DownLoadTool downLoadTool;
    
    /**
     * The JSON constructor fills this list from the "DownLoadRemoteAddr" array. A Parcel round
     * trip gives back an ArrayList built by readArrayList.
     */
    private List<DownLoadRemoteAddr> downLoadRemoteAddrs;
    
    private DownLoadStatus downLoadStatus;
    
    private String downLoadErrorCode;
    
    private String downLoadBytes;
    
    private String downLoadPackets;
    
    private String downloadLossPackets;
    
    private UpLoadSwitch upLoadSwitch;
    
    private UpLoadTool upLoadTool;
    
    private List<UpLoadRemoteAddr> upLoadRemoteAddrs;
    
    private UpLoadStatus upLoadStatus;
    
    private String upLoadErrorCode;
    
    private String upLoadSpeed;
    
    private String upLoadBytes;
    
    private String upLoadPackets;
    
    private String uploadLossPackets;
    
    private DownloadLatencySwitch downloadLatencySwitch;
    
    private DownloadLatencyTool downloadLatencyTool;
    
    private DownloadLatencyProtocal downloadLatencyProtocal;
    
    private DownLoadLatencyStatus downLoadLatencyStatus;
    
    private String downLoadLatencyErrorCode;
    
    private String downLoadLatency;
    
    private UploadLatencySwitch uploadLatencySwitch;
    
    private UploadLatencyTool uploadLatencyTool;
    
    private UploadLatencyProtocal uploadLatencyProtocal;
    
    private UpLoadLatencyStatus upLoadLatencyStatus;
    
    private String upLoadLatencyErrorCode;
    
    private String upLoadLatency;
    
    /**
     * The JSON constructor never reads this list, so it stays null unless the setter or a Parcel
     * fills it.
     */
    private List<SegmentTestAdditionalInfo> segmentTestAdditionalInfos;
    
    private String downLoadSpeed;
    
    /**
     * Leaves every field null, so callers fill it through the setters before use or parceling.
     */
    public GetSegmentSpeedResult()
    {
        super();
    }
    
    /**
     * Fields are read in two groups. Everything from "Index" through the upload address list sits
     * inside the try block, because only the getJSONObject calls in the two loops throw
     * JSONException. Everything after the catch is read whatever happens in the loops. If, say,
     * the second element of "DownLoadRemoteAddr" is not an object, the exception skips the rest of
     * the try. That leaves downLoadRemoteAddrs, downLoadStatus through upLoadRemoteAddrs at null,
     * while upLoadStatus onward are still set.
     */
    public GetSegmentSpeedResult(JSONObject jsonObject)
    {
        super();
        try
        {
            index = jsonObject.optString("Index");
            // The raw string goes to TestRange's own factory. Whatever that factory returns for an
            // empty or unknown string is stored as is.
            testRange = TestRange.createTestRange(jsonObject.optString("TestRange"));
            reportTime = jsonObject.optString("ReportTime");
            downLoadSwitch = DownLoadSwitch.createDownLoadSwitch(jsonObject.optString("DownLoadSwitch"));
            downLoadTool = DownLoadTool.createDownLoadTool(jsonObject.optString("DownLoadTool"));
            // A fresh list is made before the null check, so when JsonUtil.getArrayParameter
            // yields null the field still gets an empty list rather than null.
            JSONArray downRemoteAddrArray = JsonUtil.getArrayParameter(jsonObject, "DownLoadRemoteAddr");
            List<DownLoadRemoteAddr> downRemoteAddrList = new ArrayList<DownLoadRemoteAddr>();
            if (null != downRemoteAddrArray)
            {
                // Each array element must be a JSON object. For example, an array of three objects
                // yields a three-entry list in the same order, each entry built by the
                // DownLoadRemoteAddr JSON constructor.
                for (int i = 0; i < downRemoteAddrArray.length(); i++)
                {
                    DownLoadRemoteAddr downLoadRemoteAddr = new DownLoadRemoteAddr(downRemoteAddrArray.getJSONObject(i));
                    downRemoteAddrList.add(downLoadRemoteAddr);
                }
            }
            // This is only reached when every element parsed. A failing element leaves the field
            // at its previous value, null for a new object.
            this.setDownLoadRemoteAddrs(downRemoteAddrList);
            downLoadStatus = DownLoadStatus.createDownLoadStatus(jsonObject.optString("DownLoadStatus"));
            downLoadErrorCode = jsonObject.optString("DownLoadErrorCode");
            downLoadBytes = jsonObject.optString("DownLoadBytes");
            downLoadPackets = jsonObject.optString("DownLoadPackets");
            downloadLossPackets = jsonObject.optString("DownloadLossPackets");
            upLoadSwitch = UpLoadSwitch.createUpLoadSwitch(jsonObject.optString("UpLoadSwitch"));
            upLoadTool = UpLoadTool.createUpLoadTool(jsonObject.optString("UpLoadTool"));
            // Same pattern as the download addresses: an empty list when the array is absent, and
            // one UpLoadRemoteAddr per element, in order.
            JSONArray upRemoteAddrArray = JsonUtil.getArrayParameter(jsonObject, "UpLoadRemoteAddr");
            List<UpLoadRemoteAddr> upRemoteAddrList = new ArrayList<UpLoadRemoteAddr>();
            if (null != upRemoteAddrArray)
            {
                for (int i = 0; i < upRemoteAddrArray.length(); i++)
                {
                    UpLoadRemoteAddr upLoadRemoteAddr = new UpLoadRemoteAddr(upRemoteAddrArray.getJSONObject(i));
                    upRemoteAddrList.add(upLoadRemoteAddr);
                }
            }
            this.setUpLoadRemoteAddrs(upRemoteAddrList);
        }
        catch (JSONException e)
        {
            // The exception is only logged and not rethrown. The object is still returned, partly
            // filled, and callers cannot tell from the constructor that parsing stopped early.
            Logger.info("", e.toString());
        }
        // These reads sit outside the try because optString and the create methods declare no
        // JSONException. They run even after a failed address loop.
        upLoadStatus = UpLoadStatus.createUpLoadStatus(jsonObject.optString("UpLoadStatus"));
        upLoadErrorCode = jsonObject.optString("UpLoadErrorCode");
        upLoadSpeed = jsonObject.optString("UpLoadSpeed");
        upLoadBytes = jsonObject.optString("UpLoadBytes");
        upLoadPackets = jsonObject.optString("UpLoadPackets");
        uploadLossPackets = jsonObject.optString("UploadLossPackets");
        // The latency protocol keys are spelled "Protocol" in the JSON, while the fields and types
        // use "Protocal". Any renaming must keep the JSON keys as they are.
        downloadLatencySwitch = DownloadLatencySwitch.createDownloadLatencySwitch(jsonObject.optString("DownLoadLatencySwitch"));
        downloadLatencyTool = DownloadLatencyTool.createDownloadLatencyTool(jsonObject.optString("DownLoadLatencyTool"));
        downloadLatencyProtocal = DownloadLatencyProtocal.createDownloadLatencyProtocal(jsonObject.optString("DownLoadLatencyProtocol"));
        downLoadLatencyStatus = DownLoadLatencyStatus.createDownLoadLatencyStatus(jsonObject.optString("DownLoadLatencyStatus"));
        downLoadLatencyErrorCode = jsonObject.optString("DownLoadLatencyErrorCode");
        downLoadLatency = jsonObject.optString("DownLoadLatency");
        uploadLatencySwitch = UploadLatencySwitch.createUploadLatencySwitch(jsonObject.optString("UpLoadLatencySwitch"));
        uploadLatencyTool = UploadLatencyTool.createUploadLatencyTool(jsonObject.optString("UpLoadLatencyTool"));
        uploadLatencyProtocal = UploadLatencyProtocal.createUploadLatencyProtocal(jsonObject.optString("UpLoadLatencyProtocol"));
        upLoadLatencyStatus = UpLoadLatencyStatus.createUpLoadLatencyStatus(jsonObject.optString("UpLoadLatencyStatus"));
        upLoadLatencyErrorCode = jsonObject.optString("UpLoadLatencyErrorCode");
        upLoadLatency = jsonObject.optString("UpLoadLatency");
        // Although it is declared last, "DownLoadSpeed" is read here and written last to the
        // Parcel. Its position in the Parcel order matters, while its position in the JSON reads
        // does not.
        downLoadSpeed = jsonObject.optString("DownLoadSpeed");
    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping or dropping any one
     * step shifts every later read onto the wrong bytes. Class loaders are passed so readValue and
     * readArrayList can find the classes of values written with writeValue and writeList.
     */
    protected GetSegmentSpeedResult(Parcel in)
    {
        index = in.readString();
        // The cast assumes writeValue stored a TestRange or null here. A null written by
        // writeValue reads back as null.
        testRange = (TestRange) in.readValue(TestRange.class.getClassLoader());
        reportTime = in.readString();
        downLoadSwitch = (DownLoadSwitch) in.readValue(DownLoadSwitch.class.getClassLoader());
        downLoadTool = (DownLoadTool) in.readValue(DownLoadTool.class.getClassLoader());
        // readArrayList returns null when the list was written as null, and otherwise a new
        // ArrayList whose elements are read with readValue.
        downLoadRemoteAddrs = in.readArrayList(DownLoadRemoteAddr.class.getClassLoader());
        downLoadStatus = (DownLoadStatus) in.readValue(DownLoadStatus.class.getClassLoader());
        downLoadErrorCode = in.readString();
        downLoadBytes = in.readString();
        downLoadPackets = in.readString();
        downloadLossPackets = in.readString();
        upLoadSwitch = (UpLoadSwitch) in.readValue(UpLoadSwitch.class.getClassLoader());
        upLoadTool = (UpLoadTool) in.readValue(UpLoadTool.class.getClassLoader());
        upLoadRemoteAddrs = in.readArrayList(UpLoadRemoteAddr.class.getClassLoader());
        upLoadStatus = (UpLoadStatus) in.readValue(UpLoadStatus.class.getClassLoader());
        upLoadErrorCode = in.readString();
        upLoadSpeed = in.readString();
        upLoadBytes = in.readString();
        upLoadPackets = in.readString();
        uploadLossPackets = in.readString();
        downloadLatencySwitch = (DownloadLatencySwitch) in.readValue(DownloadLatencySwitch.class.getClassLoader());
        downloadLatencyTool = (DownloadLatencyTool) in.readValue(DownloadLatencyTool.class.getClassLoader());
        downloadLatencyProtocal = (DownloadLatencyProtocal) in.readValue(DownloadLatencyProtocal.class.getClassLoader());
        downLoadLatencyStatus = (DownLoadLatencyStatus) in.readValue(DownLoadLatencyStatus.class.getClassLoader());
        downLoadLatencyErrorCode = in.readString();
        downLoadLatency = in.readString();
        uploadLatencySwitch = (UploadLatencySwitch) in.readValue(UploadLatencySwitch.class.getClassLoader());
        uploadLatencyTool = (UploadLatencyTool) in.readValue(UploadLatencyTool.class.getClassLoader());
        uploadLatencyProtocal = (UploadLatencyProtocal) in.readValue(UploadLatencyProtocal.class.getClassLoader());
        upLoadLatencyStatus = (UpLoadLatencyStatus) in.readValue(UpLoadLatencyStatus.class.getClassLoader());
        upLoadLatencyErrorCode = in.readString();
        upLoadLatency = in.readString();
        // This list is read after upLoadLatency and before downLoadSpeed, matching the writeList
        // call near the end of writeToParcel.
        segmentTestAdditionalInfos = in.readArrayList(SegmentTestAdditionalInfo.class.getClassLoader());
        downLoadSpeed = in.readString();
    }
    
    public String getIndex()
    {
        return index;
    }
    
    public void setIndex(String index)
    {
        this.index = index;
    }
    
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. Strings go through
     * writeString, the typed values through writeValue, and the three lists through writeList,
     * which writes each element with writeValue and marks a null list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(index);
        dest.writeValue(testRange);
        dest.writeString(reportTime);
        dest.writeValue(downLoadSwitch);
        dest.writeValue(downLoadTool);
        // Writing a null list here is allowed and comes back as null, not as an empty list.
        dest.writeList(downLoadRemoteAddrs);
        dest.writeValue(downLoadStatus);
        dest.writeString(downLoadErrorCode);
        dest.writeString(downLoadBytes);
        dest.writeString(downLoadPackets);
        dest.writeString(downloadLossPackets);
        dest.writeValue(upLoadSwitch);
        dest.writeValue(upLoadTool);
        dest.writeList(upLoadRemoteAddrs);
        dest.writeValue(upLoadStatus);
        dest.writeString(upLoadErrorCode);
        dest.writeString(upLoadSpeed);
        dest.writeString(upLoadBytes);
        dest.writeString(upLoadPackets);
        dest.writeString(uploadLossPackets);
        dest.writeValue(downloadLatencySwitch);
        dest.writeValue(downloadLatencyTool);
        dest.writeValue(downloadLatencyProtocal);
        dest.writeValue(downLoadLatencyStatus);
        dest.writeString(downLoadLatencyErrorCode);
        dest.writeString(downLoadLatency);
        dest.writeValue(uploadLatencySwitch);
        dest.writeValue(uploadLatencyTool);
        dest.writeValue(uploadLatencyProtocal);
        dest.writeValue(upLoadLatencyStatus);
        dest.writeString(upLoadLatencyErrorCode);
        dest.writeString(upLoadLatency);
        // This list goes through writeList, unlike SegmentSpeedResult's typed list. Each entry's
        // class travels with it, so readArrayList needs the class loader passed in the
        // constructor.
        dest.writeList(segmentTestAdditionalInfos);
        dest.writeString(downLoadSpeed);
    }
    
    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<DownLoadRemoteAddr> getDownLoadRemoteAddrs()
    {
        return downLoadRemoteAddrs;
    }
    
    /**
     * Stores the given list reference as is. The JSON constructor also routes its parsed list
     * through here.
     */
    public void setDownLoadRemoteAddrs(List<DownLoadRemoteAddr> downLoadRemoteAddrs)
    {
        this.downLoadRemoteAddrs = downLoadRemoteAddrs;
    }
    
    public List<UpLoadRemoteAddr> getUpLoadRemoteAddrs()
    {
        return upLoadRemoteAddrs;
    }
    
    public void setUpLoadRemoteAddrs(List<UpLoadRemoteAddr> upLoadRemoteAddrs)
    {
        this.upLoadRemoteAddrs = upLoadRemoteAddrs;
    }
    
    public TestRange getTestRange()
    {
        return testRange;
    }
    
    public void setTestRange(TestRange testRange)
    {
        this.testRange = testRange;
    }
    
    public String getReportTime()
    {
        return reportTime;
    }
    
    public void setReportTime(String reportTime)
    {
        this.reportTime = reportTime;
    }
    
    public DownLoadSwitch getDownLoadSwitch()
    {
        return downLoadSwitch;
    }
    
    public void setDownLoadSwitch(DownLoadSwitch downLoadSwitch)
    {
        this.downLoadSwitch = downLoadSwitch;
    }
    
    public DownLoadTool getDownLoadTool()
    {
        return downLoadTool;
    }
    
    public void setDownLoadTool(DownLoadTool downLoadTool)
    {
        this.downLoadTool = downLoadTool;
    }
    
    public DownLoadStatus getDownLoadStatus()
    {
        return downLoadStatus;
    }
    
    public void setDownLoadStatus(DownLoadStatus downLoadStatus)
    {
        this.downLoadStatus = downLoadStatus;
    }
    
    public String getDownLoadErrorCode()
    {
        return downLoadErrorCode;
    }
    
    public void setDownLoadErrorCode(String downLoadErrorCode)
    {
        this.downLoadErrorCode = downLoadErrorCode;
    }
    
    public String getDownLoadBytes()
    {
        return downLoadBytes;
    }
    
    public void setDownLoadBytes(String downLoadBytes)
    {
        this.downLoadBytes = downLoadBytes;
    }
    
    public String getDownLoadPackets()
    {
        return downLoadPackets;
    }
    
    public void setDownLoadPackets(String downLoadPackets)
    {
        this.downLoadPackets = downLoadPackets;
    }
    
    public String getDownloadLossPackets()
    {
        return downloadLossPackets;
    }
    
    public void setDownloadLossPackets(String downloadLossPackets)
    {
        this.downloadLossPackets = downloadLossPackets;
    }
    
    public UpLoadSwitch getUpLoadSwitch()
    {
        return upLoadSwitch;
    }
    
    public void setUpLoadSwitch(UpLoadSwitch upLoadSwitch)
    {
        this.upLoadSwitch = upLoadSwitch;
    }
    
    public UpLoadTool getUpLoadTool()
    {
        return upLoadTool;
    }
    
    public void setUpLoadTool(UpLoadTool upLoadTool)
    {
        this.upLoadTool = upLoadTool;
    }
    
    public UpLoadStatus getUpLoadStatus()
    {
        return upLoadStatus;
    }
    
    public void setUpLoadStatus(UpLoadStatus upLoadStatus)
    {
        this.upLoadStatus = upLoadStatus;
    }
    
    public String getUpLoadErrorCode()
    {
        return upLoadErrorCode;
    }
    
    public void setUpLoadErrorCode(String upLoadErrorCode)
    {
        this.upLoadErrorCode = upLoadErrorCode;
    }
    
    public String getUpLoadSpeed()
    {
        return upLoadSpeed;
    }
    
    public void setUpLoadSpeed(String upLoadSpeed)
    {
        this.upLoadSpeed = upLoadSpeed;
    }
    
    public String getUpLoadBytes()
    {
        return upLoadBytes;
    }
    
    public void setUpLoadBytes(String upLoadBytes)
    {
        this.upLoadBytes = upLoadBytes;
    }
    
    public String getUpLoadPackets()
    {
        return upLoadPackets;
    }
    
    public void setUpLoadPackets(String upLoadPackets)
    {
        this.upLoadPackets = upLoadPackets;
    }
    
    public String getUploadLossPackets()
    {
        return uploadLossPackets;
    }
    
    public void setUploadLossPackets(String uploadLossPackets)
    {
        this.uploadLossPackets = uploadLossPackets;
    }
    
    public DownloadLatencySwitch getDownloadLatencySwitch()
    {
        return downloadLatencySwitch;
    }
    
    public void setDownloadLatencySwitch(DownloadLatencySwitch downloadLatencySwitch)
    {
        this.downloadLatencySwitch = downloadLatencySwitch;
    }
    
    public DownloadLatencyTool getDownloadLatencyTool()
    {
        return downloadLatencyTool;
    }
    
    public void setDownloadLatencyTool(DownloadLatencyTool downloadLatencyTool)
    {
        this.downloadLatencyTool = downloadLatencyTool;
    }
    
    public DownloadLatencyProtocal getDownloadLatencyProtocal()
    {
        return downloadLatencyProtocal;
    }
    
    public void setDownloadLatencyProtocal(DownloadLatencyProtocal downloadLatencyProtocal)
    {
        this.downloadLatencyProtocal = downloadLatencyProtocal;
    }
    
    public DownLoadLatencyStatus getDownLoadLatencyStatus()
    {
        return downLoadLatencyStatus;
    }
    
    public void setDownLoadLatencyStatus(DownLoadLatencyStatus downLoadLatencyStatus)
    {
        this.downLoadLatencyStatus = downLoadLatencyStatus;
    }
    
    public String getDownLoadLatencyErrorCode()
    {
        return downLoadLatencyErrorCode;
    }
    
    public void setDownLoadLatencyErrorCode(String downLoadLatencyErrorCode)
    {
        this.downLoadLatencyErrorCode = downLoadLatencyErrorCode;
    }
    
    public String getDownLoadLatency()
    {
        return downLoadLatency;
    }
    
    public void setDownLoadLatency(String downLoadLatency)
    {
        this.downLoadLatency = downLoadLatency;
    }
    
    public UploadLatencySwitch getUploadLatencySwitch()
    {
        return uploadLatencySwitch;
    }
    
    public void setUploadLatencySwitch(UploadLatencySwitch uploadLatencySwitch)
    {
        this.uploadLatencySwitch = uploadLatencySwitch;
    }
    
    public UploadLatencyTool getUploadLatencyTool()
    {
        return uploadLatencyTool;
    }
    
    public void setUploadLatencyTool(UploadLatencyTool uploadLatencyTool)
    {
        this.uploadLatencyTool = uploadLatencyTool;
    }
    
    public UploadLatencyProtocal getUploadLatencyProtocal()
    {
        return uploadLatencyProtocal;
    }
    
    public void setUploadLatencyProtocal(UploadLatencyProtocal uploadLatencyProtocal)
    {
        this.uploadLatencyProtocal = uploadLatencyProtocal;
    }
    
    public UpLoadLatencyStatus getUpLoadLatencyStatus()
    {
        return upLoadLatencyStatus;
    }
    
    public void setUpLoadLatencyStatus(UpLoadLatencyStatus upLoadLatencyStatus)
    {
        this.upLoadLatencyStatus = upLoadLatencyStatus;
    }
    
    public String getUpLoadLatencyErrorCode()
    {
        return upLoadLatencyErrorCode;
    }
    
    public void setUpLoadLatencyErrorCode(String upLoadLatencyErrorCode)
    {
        this.upLoadLatencyErrorCode = upLoadLatencyErrorCode;
    }
    
    public String getUpLoadLatency()
    {
        return upLoadLatency;
    }
    
    public void setUpLoadLatency(String upLoadLatency)
    {
        this.upLoadLatency = upLoadLatency;
    }
    
    /**
     * Null unless set by the setter or by a Parcel, since the JSON constructor never fills it.
     */
    public List<SegmentTestAdditionalInfo> getSegmentTestAdditionalInfos()
    {
        return segmentTestAdditionalInfos;
    }
    
    public void setSegmentTestAdditionalInfos(List<SegmentTestAdditionalInfo> segmentTestAdditionalInfos)
    {
        this.segmentTestAdditionalInfos = segmentTestAdditionalInfos;
    }
    
    /**
     * Returns the "DownLoadSpeed" text as received, for example "95.2" stays the string "95.2",
     * with no unit conversion.
     */
    public String getDownLoadSpeed()
    {
        return downLoadSpeed;
    }
    
    public void setDownLoadSpeed(String downLoadSpeed)
    {
        this.downLoadSpeed = downLoadSpeed;
    }
    
}
