/*
 * User type for speed-test records, with one constant, CONSUMER.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestSpeedRecordUserType {
  CONSUMER("CONSUMER");

  private String value;

  SegmentTestSpeedRecordUserType(String action) {
    this.value = action;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Case-insensitive match on the text value: "consumer" returns CONSUMER. Null or any other text
   * returns null.
   */
  public static SegmentTestSpeedRecordUserType createRecordUserType(String action) {
    SegmentTestSpeedRecordUserType[] values = SegmentTestSpeedRecordUserType.values();
    for (SegmentTestSpeedRecordUserType value : values) {
      if (value.getValue().equalsIgnoreCase(action)) {
        return value;
      }
    }
    return null;
  }
}
