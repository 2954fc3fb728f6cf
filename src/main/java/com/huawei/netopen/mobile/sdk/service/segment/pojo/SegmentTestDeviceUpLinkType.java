/*
 * Uplink attachment types ETH, WIFI and PLC, each with a text value equal to its name.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestDeviceUpLinkType {
  ETH("ETH"), WIFI("WIFI"), PLC("PLC");

  private String value;

  SegmentTestDeviceUpLinkType(String action) {
    this.value = action;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Case-insensitive match on the text value, so "wifi" gives WIFI. Any other string, or null,
   * returns null rather than throwing.
   */
  public static SegmentTestDeviceUpLinkType createDeviceUpLinkType(String action) {
    SegmentTestDeviceUpLinkType[] values = SegmentTestDeviceUpLinkType.values();
    for (SegmentTestDeviceUpLinkType value : values) {
      if (value.getValue().equalsIgnoreCase(action)) {
        return value;
      }
    }
    return null;
  }
}
