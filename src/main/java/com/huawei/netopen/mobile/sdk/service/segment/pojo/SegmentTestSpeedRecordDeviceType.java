/*
 * Kinds of device a speed-test record can describe, each mapped to a text value. GATEWAY's value,
 * "HOMEGATEWAY", differs from its name.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestSpeedRecordDeviceType {
  STA("STA"), AP("AP"), GATEWAY("HOMEGATEWAY"), UNKNOWN("UNKNOWN");

  private String value;

  SegmentTestSpeedRecordDeviceType(String action) {
    this.value = action;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Matches the value, ignoring case, so "homegateway" gives GATEWAY while "GATEWAY" gives null.
   * Null input also gives null rather than UNKNOWN.
   */
  public static SegmentTestSpeedRecordDeviceType createRecordDeviceType(String action) {
    SegmentTestSpeedRecordDeviceType[] values = SegmentTestSpeedRecordDeviceType.values();
    for (SegmentTestSpeedRecordDeviceType value : values) {
      if (value.getValue().equalsIgnoreCase(action)) {
        return value;
      }
    }
    return null;
  }
}
