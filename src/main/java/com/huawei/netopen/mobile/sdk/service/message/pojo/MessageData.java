/*
 * Holds one message, in the form the handler of pushed messages receives it and the message
 * queries return it in lists. It carries text and name, type, sn, category fields, source fields,
 * time, image and video lists, event, title, symbolic name, app name, detail view, and three maps
 * of untyped values. Every field is a reference type, so each getter returns null until its setter
 * runs, and no setter checks or converts its value.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import java.util.List;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class MessageData {
    /**
     * Content is kept as a plain string. It is not parsed into msgContentDic here, and the two
     * fields are set independently.
     */
    private String messageContent;
    private String msgSrcName;
    private MessageType messageType;
    private String messageName;
    /**
     * The three maps hold Object values, so callers must cast what they read. Each map is stored
     * and returned by reference, with no copy.
     */
    private Map<String,Object> data;
    /**
     * sn is a string here, while MessageQueryParam keeps currentSn as a long and startSn and endSN
     * as strings.
     */
    private String sn;
    private String categoryType;
    private String categoryNameID;
    private String categoryName;
    private String msgSrcType;
    private String msgSrc;
    /**
     * The time is a string kept as given; nothing here parses it or checks its format.
     */
    private String msgTime;
    /**
     * Both lists are stored and returned by reference, so adding to a getter's result changes this
     * message.
     */
    private List<String> thumbImageArray;
    private List<String> imageOrVideoArray;
    private String msgEvent;
    private String title;
    private String symbolicName;
    private String appName;
    private String detailView;
    private Map<String,Object> paramDic;
    private Map<String,Object> msgContentDic;

    /**
     * Setters may be called in any order and more than once, and each call simply replaces the
     * earlier value, including with null.
     */
    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setData(Map<String,Object> data) {
        this.data = data;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCategoryNameID(String categoryNameID) {
        this.categoryNameID = categoryNameID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setMsgSrcType(String msgSrcType) {
        this.msgSrcType = msgSrcType;
    }

    public void setMsgSrc(String msgSrc) {
        this.msgSrc = msgSrc;
    }

    public void setMsgSrcName(String msgSrcName) {
        this.msgSrcName = msgSrcName;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setThumbImageArray(List<String> thumbImageArray) {
        this.thumbImageArray = thumbImageArray;
    }

    public void setImageOrVideoArray(List<String> imageOrVideoArray) {
        this.imageOrVideoArray = imageOrVideoArray;
    }

    public void setMsgEvent(String msgEvent) {
        this.msgEvent = msgEvent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDetailView(String detailView) {
        this.detailView = detailView;
    }

    public void setParamDic(Map<String,Object> paramDic) {
        this.paramDic = paramDic;
    }

    public void setMsgContentDic(Map<String,Object> msgContentDic) {
        this.msgContentDic = msgContentDic;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMsgSrcName() {
        return msgSrcName;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public String getMessageName() {
        return messageName;
    }

    public Map<String,Object> getData() {
        return data;
    }

    public String getSn() {
        return sn;
    }

    public String getCategoryNameID() {
        return categoryNameID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMsgSrcType() {
        return msgSrcType;
    }

    public String getMsgSrc() {
        return msgSrc;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public List<String> getThumbImageArray() {
        return thumbImageArray;
    }

    public List<String> getImageOrVideoArray() {
        return imageOrVideoArray;
    }

    public String getMsgEvent() {
        return msgEvent;
    }

    public String getTitle() {
        return title;
    }

    public String getSymbolicName() {
        return symbolicName;
    }

    public String getAppName() {
        return appName;
    }

    public String getDetailView() {
        return detailView;
    }

    public Map<String,Object> getParamDic() {
        return paramDic;
    }

    public Map<String,Object> getMsgContentDic() {
        return msgContentDic;
    }
}
