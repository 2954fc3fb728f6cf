/*
 * Reads named feature values from a gateway in two steps that share no fields. getFeatureList
 * checks its input, builds a GET command and sends it, storing the asked-for names as tour
 * parameters on the request. processResult later reads those names back from the same request and
 * keeps only the matching entries of the reply.
 */
package com.huawei.netopen.mobile.sdk.impl.service.devicefeature;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.GetFeatureListResult;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the gateway (command deviceFeatureService.getFeatureList) for the values of the named
 * features. The reply lists them as FeatureList [{"Name":…,"Value":…}]; only the features asked
 * for are kept.
 */
public class DeviceFeatureService extends BaseService implements IDeviceFeatureService {
    /**
     * Service number given to every request this class sends.
     */
    protected static final int GET_FEATURE_LIST = 7200;

    @Override
    public void getFeatureList(String deviceId, List<String> featureNames, Callback<GetFeatureListResult> callback) {
        // A call made before the SDK's init method has run fails at once with "-9", and nothing is
        // sent.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A null or empty device id, or a null or empty name list, fails with "-5"; with an empty
        // list, processResult would keep no feature at all.
        if (StringUtils.isEmpty(deviceId) || featureNames == null || featureNames.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject commond = CmdWrapper.getGetCommond(CmdWrapper.GET_DEVICE_FEATURES, deviceId);
        Request<GetFeatureListResult> request = new Request<>(this, GET_FEATURE_LIST, Request.Method.GET,
                "rest/TransmissionOnt?", commond, callback, deviceId);
        // The names travel on the request, not in the command, so that processResult can filter by
        // them; they must be set before sendRequest.
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("featureNames", featureNames);
        request.setTourParams(tourParams);
        sendRequest(request);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void processResult(Request<?> request, JSONObject data, Callback<?> callback) {
        Callback<GetFeatureListResult> resultCallback = (Callback<GetFeatureListResult>) callback;
        // A null list here keeps every feature in the reply.
        List<String> wanted = (List<String>) request.getTourParams().get("featureNames");
        GetFeatureListResult result = new GetFeatureListResult();
        JSONArray list = data.optJSONArray("FeatureList");
        // A missing or non-array FeatureList gives an empty result, not an error; for example,
        // asking for [A] against a reply [{Name:A,Value:1},{Name:B,Value:2}] keeps only A with
        // value "1".
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // optString returns "" for a missing Name or Value, so an entry with no name is kept
            // only if "" was among the asked-for names.
            String name = item.optString("Name");
            if (wanted == null || wanted.contains(name)) {
                result.put(name, new DeviceFeature(name, item.optString("Value")));
            }
        }
        resultCallback.handle(result);
    }
}
