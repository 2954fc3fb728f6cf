// Stand-in for com.huawei.agconnect.remoteconfig.ConfigValues (AppGallery Connect Remote
// Configuration, not served): fetched values, key to value.
package com.huawei.agconnect.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class ConfigValues {
    final Map<String, String> values = new HashMap<>();
}
