/*
 * Collects the options of a message query, passed as the param of each queryMessage call and of
 * queryMessageBySessionId. The setters only store values; nothing here checks that the values fit
 * together or requires any of them to be set.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import com.huawei.netopen.mobile.sdk.service.message.pojo.Direction;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class MessageQueryParam {
    private String groupId;
    /**
     * Null until set; once set, its getValue gives one of "0", "1" or "2".
     */
    private MessageQueryMode queryMode;
    private String referenceSn;
    /**
     * maxCount and currentSn are primitives, so they read 0 rather than null when never set, and a
     * reader cannot tell that apart from an explicit 0.
     */
    private int maxCount;
    private String startSn;
    private String endSN;
    /**
     * Elements are untyped Objects, and the list is stored and returned by reference.
     */
    private List<Object> snList;
    private long currentSn;
    /**
     * Direction has only BACK, so this field is either null or BACK.
     */
    private Direction direction;
    private MessageType messageType;

    public String getGroupId() {
        return groupId;
    }

    public MessageQueryMode getQueryMode() {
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setQueryMode(MessageQueryMode queryMode) {
        this.queryMode = queryMode;
    }

    public void setReferenceSn(String referenceSn) {
        this.referenceSn = referenceSn;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }

    public void setEndSN(String endSN) {
        this.endSN = endSN;
    }

    public void setSnList(List<Object> snList) {
        this.snList = snList;
    }

    public void setCurrentSn(long currentSn) {
        this.currentSn = currentSn;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
