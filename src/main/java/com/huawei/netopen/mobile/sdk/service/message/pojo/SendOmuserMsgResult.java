/*
 * Holds the reply to a send request (a serial number, a message id and a time string) on top of
 * BaseResult, and implements Parcelable so the reply can move between Android components. The
 * fields go into the parcel and come back out in one fixed order, shared by writeToParcel and the
 * CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class SendOmuserMsgResult extends BaseResult implements Parcelable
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
        // The parcel layout is two longs and then a string. Changing this order without changing
        // createFromParcel the same way would mix up messageSn and msgId.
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

    public static final Parcelable.Creator<SendOmuserMsgResult> CREATOR = new Parcelable.Creator<SendOmuserMsgResult>()
    {
        public final SendOmuserMsgResult createFromParcel(Parcel in)
        {
            // The object is built empty and filled through its setters, so the read order must
            // match the write order above. Inherited BaseResult state is not in the parcel.
            SendOmuserMsgResult result = new SendOmuserMsgResult();
            result.setMessageSn(in.readLong());
            result.setMsgId(in.readLong());
            result.setMsgTime(in.readString());
            return result;
        }

        public final SendOmuserMsgResult[] newArray(int size)
        {
            return new SendOmuserMsgResult[size];
        }

    };

}
