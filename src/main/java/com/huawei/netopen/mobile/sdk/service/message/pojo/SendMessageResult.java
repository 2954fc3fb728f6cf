/*
 * Holds the result of sending a message (a serial number, a message id and a time string) on top
 * of BaseResult, and makes it a Parcelable so it can be passed in a Bundle or Intent.
 * writeToParcel and the CREATOR's createFromParcel must handle the fields in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class SendMessageResult extends BaseResult implements Parcelable
{
    private long messageSn;

    private long msgId;

    private String msgTime;

    public long getMessageSn()
    {
        return messageSn;
    }

    public void setMessageSn(long messageSn)
    {
        this.messageSn = messageSn;
    }

    public long getMsgId()
    {
        return msgId;
    }

    public void setMsgId(long msgId)
    {
        this.msgId = msgId;
    }

    public String getMsgTime()
    {
        return msgTime;
    }

    public void setMsgTime(String msgTime)
    {
        this.msgTime = msgTime;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order messageSn, msgId, msgTime is the parcel layout. createFromParcel reads
        // the values back in that order, so moving one side alone would swap the two longs.
        dest.writeLong(messageSn);
        dest.writeLong(msgId);
        dest.writeString(msgTime);
    }

    @Override
    public String toString()
    {
        return "SendMessageResult{" +
            "messageSn=" + messageSn +
            ", msgId=" + msgId +
            ", msgTime=\'" + msgTime + '\'' +
            '}';
    }

    public static final Parcelable.Creator<SendMessageResult> CREATOR = new Parcelable.Creator<SendMessageResult>()
    {
        public final SendMessageResult createFromParcel(Parcel in)
        {
            // Only these three fields are restored. Any state inherited from BaseResult keeps
            // whatever a new instance starts with.
            SendMessageResult result = new SendMessageResult();
            result.setMessageSn(in.readLong());
            result.setMsgId(in.readLong());
            result.setMsgTime(in.readString());
            return result;
        }

        public final SendMessageResult[] newArray(int size)
        {
            return new SendMessageResult[size];
        }

    };
}
