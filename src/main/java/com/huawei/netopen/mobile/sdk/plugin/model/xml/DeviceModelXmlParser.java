package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import java.util.List;
import java.io.InputStream;
import com.huawei.netopen.mobile.sdk.plugin.model.Action;
import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.EntryView;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeviceModelXmlParser {

    public static String parseIftttInfo(Element element, Map<String,Alarm> map, Map<String,Action> map2, Map<String,Property> map3) {
        // GEN
        return null;
    }

    public static Map<String,Property> parserProperty(Element element, Map<String,String> map) {
        // GEN
        return null;
    }

    public static Map<String,Alarm> parserDeviceAlarm(Element element, Map<String,String> map) {
        // GEN
        return null;
    }

    public static Map<String,Action> parserDeviceAction(Element element, String string, Map<String,String> map) {
        // GEN
        return null;
    }

    public static EntryView parserDefaultView(Element element, String string, Map<String,DeviceClass> map, Map<String,String> map3) {
        // GEN
        return null;
    }

    private final String basePath;

    private final InputStream inputStream;

    public DeviceModelXmlParser(String basePath, InputStream inputStream) {
        this.basePath = basePath;
        this.inputStream = inputStream;
    }

    public List<DeviceClass> parser() {
        // GEN
        return null;
    }
}
