/*
 * Radio band enum. Lookups match its text values, not its constant names.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestDeviceRadioType {
  G2P4("2.4G"), G5("5G");

  private String value;

  SegmentTestDeviceRadioType(String action) {
    this.value = action;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Because matching uses the value, "2.4g" returns G2P4, but the constant name "G2P4" returns
   * null. Unmatched or null input also returns null.
   */
  public static SegmentTestDeviceRadioType createRadioType(String action) {
    SegmentTestDeviceRadioType[] values = SegmentTestDeviceRadioType.values();
    for (SegmentTestDeviceRadioType value : values) {
      if (value.getValue().equalsIgnoreCase(action)) {
        return value;
      }
    }
    return null;
  }
}
