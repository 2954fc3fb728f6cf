/*
 * Enable/disable state for a configuration; each constant's text value is what lookups match.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestConfigState {
  ENABLE("ENABLE"), DISABLE("DISABLE");

  private String value;

  SegmentTestConfigState(String action) {
    this.value = action;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Case-insensitive lookup by value: "enable" gives ENABLE. Null or any other text gives null, so
   * callers must handle a null result.
   */
  public static SegmentTestConfigState createConfigState(String action) {
    SegmentTestConfigState[] values = SegmentTestConfigState.values();
    for (SegmentTestConfigState value : values) {
      if (value.getValue().equalsIgnoreCase(action)) {
        return value;
      }
    }
    return null;
  }
}
