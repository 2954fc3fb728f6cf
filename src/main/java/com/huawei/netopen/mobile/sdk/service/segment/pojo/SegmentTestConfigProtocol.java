/*
 * Enum of configuration protocols, each paired with the text value that lookups match against.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestConfigProtocol {

  HTTP_GENERAL("HTTP_GENERAL"), UNKNOWN("UNKNOWN");

  private String value;

  SegmentTestConfigProtocol(String action) {
    this.value = action;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Compares action with each text value, ignoring case. For example, "http_general" gives
   * HTTP_GENERAL. Null or unmatched text, such as "ftp", gives null rather than UNKNOWN.
   */
  public static SegmentTestConfigProtocol createSegmentTest(String action) {
    SegmentTestConfigProtocol[] values = SegmentTestConfigProtocol.values();
    for (SegmentTestConfigProtocol value : values) {
      if (value.getValue().equalsIgnoreCase(action)) {
        return value;
      }
    }
    return null;
  }
}
