package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.QueryDeviceInfoUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the attached-device query. It reports to the page how many devices are online.
 */
final class BaseJSBridge$5 implements Callback<JSONObject> {
	final BaseJSBridge bridge;
	final String callbackMethod;
	final String callbackId;
	
	BaseJSBridge$5(BaseJSBridge bridge, String callbackMethod, String callbackId) {
		this.bridge = bridge;
		this.callbackMethod = callbackMethod;
		this.callbackId = callbackId;
	}
	
	@Override
	public final void handle(JSONObject object) {
		try {
			Logger.debug("deviceInfo", object.toString());
			// A missing "AttachDevInfo" key gives an empty string here, not null.
			String deviceInfo = object.optString("AttachDevInfo", "");
			// The list is replaced before counting, so afterNetDeviceQuery sees this response's
			// devices.
			bridge.netDeviceList = QueryDeviceInfoUtil.dealAttachDevInfo(deviceInfo);
			int count = 0;
			Iterator<DeviceInfo> itera = bridge.netDeviceList.iterator();
			while (itera.hasNext()) {
				DeviceInfo info = itera.next();
				if (info.isOnline())
					count++;
			}
			JSONObject result = new JSONObject();
			// The count is sent as a string; three online devices out of five gives "3".
			result.put("netDeviceCount", String.valueOf(count));
			result.put("networkStatus", "connect");
			bridge.callBack(this.callbackMethod, this.callbackId, result.toString());
			// Runs only after the page has received the count.
			bridge.afterNetDeviceQuery(this.callbackMethod, this.callbackId);
		} catch (JSONException e) {
			Logger.error(bridge.logTag, "queryOntNetDevice onResponseJSONException err", e);
			return;
		}
	}
	
	@Override
	public final void exception(ActionException exception) {
		try {
			JSONObject json = new JSONObject();
			// Any failure reaches the page only as "disconnect", with no device count.
			json.put("networkStatus", "disconnect");
			bridge.callBack(this.callbackMethod, this.callbackId, json.toString());
		} catch (JSONException e) {
			Logger.error(bridge.logTag, "queryOntNetDevice onResponseJSONException err", e);
		}
	}
}
