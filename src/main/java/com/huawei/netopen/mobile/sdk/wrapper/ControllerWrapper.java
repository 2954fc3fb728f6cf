/*
 * Builds the request that sets a parental-control template. It is a head with credentials and the
 * gateway MAC, plus a Parameter field that holds the Base64 of a JSON command. The command carries
 * a new sequence id, the template fields and one Duration entry per control segment, and
 * repeatDays supplies each entry's day list.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds controller packets whose body is a whole object rather than a list of arguments.
 */
public final class ControllerWrapper {
    private static final String logTag = ControllerWrapper.class.getName();

    private ControllerWrapper() {
    }

    /**
     * Command SET_PARENTAL_CTRL_TEMPLATE: the template in the fields that reading a template
     * returns (Name, AliasName, Duration, UrlFilterPolicy, UrlFilterEnable, UrlFilterList,
     * Enabled) plus the MACs it applies to. A day of week is sent as its number, Sunday as 7.
     */
    public static JSONObject createSetAttachParentControlTemplatePacket(String deviceId,
            AttachParentControlTemplate template) {
        // The deviceId argument goes into the head under the key "MAC".
        JSONObject root = UserWrapper.with(UserWrapper.creatBasicData(), "MAC", deviceId);
        try {
            JSONObject value = new JSONObject();
            // A new sequence id is taken each time a packet is built.
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", "SET_PARENTAL_CTRL_TEMPLATE");
            value.put("Name", template.getTemplateName());
            value.put("AliasName", template.getAliasName());
            JSONArray duration = new JSONArray();
            // A null control list sends an empty Duration array rather than leaving out the key.
            if (template.getControlList() != null) {
                for (ControlSegment segment : template.getControlList()) {
                    JSONObject item = new JSONObject();
                    item.put("StartTime", segment.getStartTime());
                    item.put("EndTime", segment.getEndTime());
                    item.put("RepeatDay", repeatDays(segment));
                    // putOpt skips a null value, so a segment without a repeat mode has no
                    // RepeatMode key; otherwise the enum constant's name is sent.
                    item.putOpt("RepeatMode", segment.getRepeatMode() == null ? null : segment.getRepeatMode().name());
                    // Segment and template Enabled go out as the strings "TRUE" or "FALSE", while
                    // UrlFilterEnable below uses "1" or "0".
                    item.put("Enabled", segment.isEnable() ? "TRUE" : "FALSE");
                    duration.put(item);
                }
            }
            value.put("Duration", duration);
            // A null policy leaves out the UrlFilterPolicy key, again through putOpt.
            value.putOpt("UrlFilterPolicy",
                    template.getUrlFilterPolicy() == null ? null : template.getUrlFilterPolicy().getValue());
            value.put("UrlFilterEnable", template.isUrlFilterEnable() ? "1" : "0");
            // Null lists become empty arrays, so UrlFilterList and MACList are present in every
            // packet this builds.
            value.put("UrlFilterList", new JSONArray(template.getUrlFilterList() == null
                    ? new java.util.ArrayList<String>() : template.getUrlFilterList()));
            value.put("Enabled", template.isEnable() ? "TRUE" : "FALSE");
            value.put("MACList", new JSONArray(template.getMacList() == null
                    ? new java.util.ArrayList<String>() : template.getMacList()));
            // The whole JSON text is Base64-encoded. If any put throws a JSONException, the error
            // is logged and the head is returned without Parameter.
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
        return root;
    }

    /**
     * Joins the segment's days into a comma list with no spaces, in list order. Each day is its
     * enum ordinal, except that ordinal 0 becomes 7. Example: ordinals 0, 1 and 5 give "7,1,5". A
     * null list gives an empty string.
     */
    private static String repeatDays(ControlSegment segment) {
        StringBuilder sb = new StringBuilder();
        if (segment.getDayOfWeeks() != null) {
            for (ControlSegment.DAY_OF_WEEK day : segment.getDayOfWeeks()) {
                // A comma goes before every day but the first, so the list has no trailing
                // separator.
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(day.ordinal() == 0 ? 7 : day.ordinal());
            }
        }
        return sb.toString();
    }
}
