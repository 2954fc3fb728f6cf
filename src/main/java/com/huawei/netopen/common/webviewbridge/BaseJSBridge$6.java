package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

import org.json.JSONObject;

/**
 * Passes the response object to the page unchanged.
 */
final class BaseJSBridge$6 implements Callback<JSONObject> {
	final BaseJSBridge bridge;
	final String callbackMethod;
	final String callbackId;
	
	BaseJSBridge$6(BaseJSBridge bridge, String callbackMethod, String callbackId) {
		this.bridge = bridge;
		this.callbackMethod = callbackMethod;
		this.callbackId = callbackId;
	}
	
	@Override
	public final void handle(JSONObject object) {
		bridge.callBack(this.callbackMethod, this.callbackId, object.toString());
	}
	
	/**
	 * Failures are dropped, so the page gets no callback for this callbackId.
	 */
	@Override
	public final void exception(ActionException exception) {
	}
}
