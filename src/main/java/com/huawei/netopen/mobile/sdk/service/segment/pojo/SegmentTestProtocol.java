/*
 * Transport protocol enum, TCP or UDP, whose text values equal the constant names.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestProtocol {

  TCP("TCP"), UDP("UDP");

  private String value;

  SegmentTestProtocol(String action) {
    this.value = action;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Looks up by value, ignoring case, so "udp" gives UDP. Null or unknown text gives null.
   */
  public static SegmentTestProtocol createSegmentTest(String action) {
    SegmentTestProtocol[] values = SegmentTestProtocol.values();
    for (SegmentTestProtocol value : values) {
      if (value.getValue().equalsIgnoreCase(action)) {
        return value;
      }
    }
    return null;
  }
}
