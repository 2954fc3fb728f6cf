package com.huawei.netopen.mobile.sdk.service.message.pojo;

import com.huawei.netopen.mobile.sdk.service.message.pojo.Direction;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class MessageQueryParam {
    private String groupId;
    private String queryMode;
    private String referenceSn;
    private int maxCount;
    private String startSn;
    private String endSN;
    private List<Object> snList;
    private long currentSn;
    private Direction direction;
    private MessageType messageType;

    public String getGroupId() {
        return groupId;
    }

    public String getQueryMode() {
        return queryMode;
    }

    public String getReferenceSn() {
        return referenceSn;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getStartSn() {
        return startSn;
    }

    public String getEndSN() {
        return endSN;
    }

    public List<Object> getSnList() {
        return snList;
    }

    public Direction getDirection() {
        return direction;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public long getCurrentSn() {
        return currentSn;
    }
}
