/*
 * REST client base that owns one Volley RequestQueue and builds requests that encode parameters as
 * JSON and expect JSON back. getList and getItem dispatch GET requests whose listeners build
 * JsonRepresentation instances through each class's JSONObject constructor. For lists, a
 * JsonTransform registered for the class first rewrites each element. Errors reach the caller's
 * listener wrapped in JsonRequestError, which parses the error body.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRestClient extends RestClient {

	private final Context mContext;
	private RequestQueue mRequestQueue;
	private final Map<Class, JsonTransform> mJsonTransformsMap = new HashMap<Class, JsonTransform>();

	protected JsonRestClient(Context context) {
		mContext = context;
		// The queue is built from the application context, so it keeps no reference to the context
		// passed in. Every getList and getItem call dispatches into it.
		mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}
	
	public Context getContext() {
		return mContext;
	}

	public RequestQueue getRequestQueue() {
		return mRequestQueue;
	}
	
	protected RequestBuilder newRequestBuilder(Context context, RequestBuilder.Method method, String path) {
		return super.newRequestBuilder(context, method, path)
			.setParameterEncoding(RequestBuilder.ParameterEncoding.JSON)
			.expect(RequestBuilder.ResponseType.JSON);
	}
	
	@Deprecated
	public Error getParsedRequestError(RequestError requestError) {
		JsonRequestError jsonErrorObject = new JsonRequestError(requestError);
		if (jsonErrorObject.getResponseObject() != null) {
			Error err = new Error();
			try {
				JSONObject errorObject = new JSONObject(jsonErrorObject.getResponseObject().toString());
				JSONObject nestedErrorObject = errorObject.optJSONObject("error");
				if (nestedErrorObject != null) {
					nestedErrorObject.optString("code");
					String message = nestedErrorObject.optString("message", null);
					err = new Error(message);
				} else {
					String error = errorObject.optString("error", null);
					err = new Error(error);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return err;
		}
		return new Error();
	}

	/**
	 * Holds one transform per class, so a later registration replaces an earlier one. Transforms
	 * are applied only in the list path, not in getItem.
	 */
	protected <T extends JsonRepresentation> void registerTransform(Class<T> classViewModelToGet, JsonTransform jsonTransform) {
		mJsonTransformsMap.put(classViewModelToGet, jsonTransform);
	}

	public <T extends JsonRepresentation> void getList(Context context, final Class classViewModelToGet, String path, final OnListListener<T> listener) {
		getList(context, classViewModelToGet, path, null, listener);
	}

	/**
	 * Each parameter is added as a URL parameter; a null map adds none.
	 */
	public <T extends JsonRepresentation> void getList(Context context, final Class classViewModelToGet, String path, Map<String, String> parameters, final OnListListener<T> listener) {
		RequestBuilder requestBuilder = this.GET(context, path);
		if (parameters != null) {
			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				requestBuilder.putUrlParameter(entry.getKey(), entry.getValue());
			}
		}
		requestBuilder.setResponseListener(getListResponseListener(classViewModelToGet, listener))
			.dispatchIn(mRequestQueue);
	}

	protected <T extends JsonRepresentation> RequestBuilder.OnResponseListener<JSONArray> getListResponseListener(final Class classViewModelToGet, final OnListListener<T> listener) {
		return new RequestBuilder.OnResponseListener<JSONArray>() {
			@Override
			public void onSuccess(JSONArray response, boolean fromCache) {
				List<JsonRepresentation> rval = new ArrayList<JsonRepresentation>();
				for (int i = 0; i < response.length(); i++) {
					// optJSONObject gives null for an element that is not an object.
					JSONObject resultJson = response.optJSONObject(i);
					JsonTransform jsonTransform = mJsonTransformsMap.get(classViewModelToGet);
					if (jsonTransform != null) {
						resultJson = jsonTransform.apply(resultJson);
					}
					try {
						JsonRepresentation newObject = (JsonRepresentation) classViewModelToGet.getDeclaredConstructor(JSONObject.class).newInstance(resultJson);
						rval.add(newObject);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (listener != null)
					listener.onSuccess((List<T>) rval);
			}

			@Override
			public void onError(RequestError error) {
				if (listener != null)
					listener.onError(new JsonRequestError(error));
			}
		};
	}

	public <T extends JsonRepresentation> void getItem(Context context, Class classViewModelToGet, String path, final OnItemListener<T> listener) {
		this.GET(context, path).setResponseListener(getItemResponseListener(classViewModelToGet, listener)).dispatchIn(mRequestQueue);
	}

	protected <T extends JsonRepresentation> RequestBuilder.OnResponseListener<JSONObject> getItemResponseListener(final Class classViewModelToGet, final OnItemListener<T> listener ) {
		return new RequestBuilder.OnResponseListener<JSONObject>() {

			@Override
			public void onSuccess(JSONObject response, boolean fromCache) {
				// With no listener the response is not converted at all.
				if (null == listener) return;
				try {
					JsonRepresentation rval = (JsonRepresentation)classViewModelToGet.getDeclaredConstructor(JSONObject.class).newInstance(response);
					listener.onSuccess((T)rval);
				} catch (Exception e) {
					e.printStackTrace();
					// A construction failure reaches the listener as a plain RequestError carrying
					// the exception message.
					listener.onError(new RequestError(e.getMessage()));
				}
			}

			@Override
			public void onError(RequestError error) {
				if (listener != null)
					listener.onError(new JsonRequestError(error));
			}
		};
	}

	public interface OnListListener<T extends JsonRepresentation> {
		public void onSuccess(List<T> items);
		public void onError(RequestError error);
	}

	public interface OnItemListener<T extends JsonRepresentation> {
		public void onSuccess(T item);
		public void onError(RequestError error);
	}
}
