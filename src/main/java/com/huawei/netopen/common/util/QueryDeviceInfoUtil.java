/*
 * Parses a gateway's attached-device string into DeviceInfo objects. Devices are separated by "/"
 * and each device's fields by ":", in a fixed order: name, MAC, IP, interface, speed-up state,
 * power level, online time, online flag and AP MAC. A short record keeps the fields read so far
 * and is still added to the list.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.common.webviewbridge.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * QueryDeviceInfo工具类
 *
 */
public final class QueryDeviceInfoUtil {
    private static final String logTag = QueryDeviceInfoUtil.class.getName();

    private QueryDeviceInfoUtil() {
    }

    /**
     * 处理AttachDevInfo格式
     *
     * @param attachDevInfo 原始数据
     * @return List<DeviceInfo>
     */
    public static List<DeviceInfo> dealAttachDevInfo(String attachDevInfo) {
        List<DeviceInfo> list = new ArrayList<>();

        if (StringUtils.isEmpty(attachDevInfo)) {
            return list;
        }

        // split drops trailing empty strings, and empty entries such as the middle one in "a//b"
        // are skipped below.
        String[] deviceArray = attachDevInfo.split("/");
        int deviceLen = deviceArray.length;
        if (deviceLen == 0) {
            return list;
        }

        for (int i = 0; i < deviceLen; i++) {
            DeviceInfo info;
            String deviceItem = deviceArray[i];
            if (deviceItem.isEmpty()) {
                continue;
            }
            String[] itemArray = deviceItem.split(":");
            info = new DeviceInfo();
            String name = "";
            // 记录当前解析的字段序号(从1开始)
            int index = 0;
            // index names the field being read, so the log shows where a short record stopped:
            // "pc:a1b2c3d4e5f6" sets the name and MAC "A1B2C3D4E5F6", then fails at itemArray[2]
            // with index 3.
            try {
                index = 1;
                name = itemArray[0];
                index = 2;
                info.setMac(itemArray[1].toUpperCase(Locale.getDefault()));
                index = 3;
                info.setIp(CommonUtil.checkAndParseFullIpv6WithoutZero(itemArray[2]));
                index = 4;
                info.setConnectInterface(itemArray[3]);
                index = 5;
                info.setSpeedupState(itemArray[4]);
                index = 6;
                info.setPowerLevel(itemArray[5]);
                index = 7;
                info.setOnlineTime(itemArray[6]);
                index = 8;
                info.setOnline(itemArray[7]);
                index = 9;
                info.setApMac(StringUtils.formatMac(itemArray[8]));
            } catch (ArrayIndexOutOfBoundsException e) {
                Logger.error(logTag, "ArrayIndexOutOfBoundsException i=" + i + ",index =" + index);
            }

            // 先判断别名，别名为空，然后判断name，name为空，用mac
            String nickName = "";
            if (!StringUtils.isEmpty(nickName)) {
                info.setName("");
            } else if (!name.isEmpty()) {
                info.setName(name);
            } else if (!info.getMac().isEmpty()) {
                // With an empty name field the device is named by its formatted MAC instead.
                info.setName(Util.formatMac(info.getMac()));
            }
            // Every non-empty entry is added, even one that failed partway through.
            list.add(info);
        }
        return list;
    }
}
