/*
 * Describes a chat session as three strings: the session id, the destination account and the
 * destination account's id. The class is Parcelable, and writeToParcel and createFromParcel handle
 * the strings in the same order. Parcel's writeString and readString carry null, so unset fields
 * come back as null.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionInfo implements Parcelable
{
    private String sessionId;

    private String destAccount;

    private String destAccountId;

    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public String getDestAccount()
    {
        return destAccount;
    }

    public void setDestAccount(String destAccount)
    {
        this.destAccount = destAccount;
    }

    public String getDestAccountId()
    {
        return destAccountId;
    }

    public void setDestAccountId(String destAccountId)
    {
        this.destAccountId = destAccountId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order is sessionId, destAccount, destAccountId. Since all three are strings, a
        // mismatched order on the read side would fail silently, putting values into the wrong
        // fields.
        dest.writeString(this.sessionId);
        dest.writeString(this.destAccount);
        dest.writeString(this.destAccountId);
    }

    @Override
    public String toString()
    {
        return "SessionInfo{" +
            "sessionId=\'" + sessionId + '\'' +
            ", destAccount=\'" + destAccount + '\'' +
            ", destAccountId=\'" + destAccountId + '\'' +
            '}';
    }

    public static final Parcelable.Creator<SessionInfo> CREATOR = new Parcelable.Creator<SessionInfo>()
    {
        public final SessionInfo createFromParcel(Parcel in)
        {
            // The no-argument instance is filled through its setters, reading the strings in the
            // order writeToParcel wrote them.
            SessionInfo session = new SessionInfo();
            session.setSessionId(in.readString());
            session.setDestAccount(in.readString());
            session.setDestAccountId(in.readString());
            return session;
        }

        public final SessionInfo[] newArray(int size)
        {
            return new SessionInfo[size];
        }

    };
}
