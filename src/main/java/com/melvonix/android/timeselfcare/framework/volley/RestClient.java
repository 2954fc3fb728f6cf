package com.melvonix.android.timeselfcare.framework.volley;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class RestClient {

    private static String TAG = "RestClient";

	private final Map<String, String> mAdditionalHeaders = new HashMap<>();

	private Handler mMainLoopHandler;

	/**
	 * The handler is bound to the main looper, so the client can be constructed on any thread.
	 */
	protected RestClient() {
		this.mMainLoopHandler = new Handler(Looper.getMainLooper());
	}

	// == Interfaces ==================================================================================

	public interface MultipartFormDataBuilder {
		void prepareFormData(MultipartFormData formData);
		void requestBuilder(RequestBuilder requestBuilder);
	}

	// == Public Methods ==============================================================================

	/**
	 * Defines the base URL in order to expand all relative URLs.
	 *
	 * @return a non-empty String
	 */
	public abstract String getBaseUrl();

	// == Protected Methods ===========================================================================

	protected RequestBuilder newRequestBuilder(final Context context, final RequestBuilder.Method method, final String path) {
		String requestPath;

		// Any absolute http or https URL is used as is. Anything else is joined to the base URL with
		// one slash, so "posts" becomes "<base>/posts".
		if (!path.startsWith("http://") && !path.startsWith("https://")) {
			requestPath = String.format("%s/%s", getBaseUrl(), path);
		} else {
			requestPath = path;
		}

		final RequestBuilder builder = new RequestBuilder(context)
				.setMethod(method)
				.setPath(requestPath);

		// The hook runs before the shared headers are added, so those headers are applied after
		// anything set here.
		onCreateRequestBuilder(builder);

		// These headers go on every request this client builds until they are removed or cleared.
		for (String key : mAdditionalHeaders.keySet()) {
			builder.putHeader(key, mAdditionalHeaders.get(key));
		}

		return builder;
	}

	protected RequestBuilder GET(final Context context, final String path) {
		Log.d(TAG, String.format("GET: path=%s", path));
		return newRequestBuilder(context, RequestBuilder.Method.GET, path);
	}

	protected RequestBuilder POST(final Context context, final String path) {
		return newRequestBuilder(context, RequestBuilder.Method.POST, path);
	}

	protected RequestBuilder PUT(final Context context, final String path) {
		return newRequestBuilder(context, RequestBuilder.Method.PUT, path);
	}

	protected RequestBuilder DELETE(final Context context, final String path) {
        Log.d(TAG, String.format("DELETE: path=%s", path));
		return newRequestBuilder(context, RequestBuilder.Method.DELETE, path);
	}

    protected RequestBuilder PATCH(Context context, String path) {
        Log.d(TAG, String.format("PATCH: path=%s", path));
        return newRequestBuilder(context, RequestBuilder.Method.PATCH, path);
    }

	/**
	 * Creates a multipart form data for POST requests.
	 *
	 * Use this to set the multipart form data at {@link RequestBuilder#setMultipartFormData(MultipartFormData)}.
	 *
	 * @param formDataBuilder to build out multipart form data
	 *
	 */
	protected void POST(final Context context, final String path, final MultipartFormDataBuilder formDataBuilder) {

		(new Runnable() {
			// run() is called directly, so prepareFormData executes synchronously on the caller's
			// thread.
			@Override
			public void run() {
			final MultipartFormData formDataParts = new MultipartFormData();
			formDataBuilder.prepareFormData(formDataParts);

			// Call new request builder (with form data parts) on main loop
			mMainLoopHandler.post(new Runnable() {
				@Override
				public void run() {
					final RequestBuilder builder = newRequestBuilder(context, RequestBuilder.Method.POST, path)
							.setMultipartFormData(formDataParts);
					formDataBuilder.requestBuilder(builder);
				}
			});

			}
		}).run();
	}

	/**
	 * Called after a request builder is created, before the additional headers are added.
	 */
	protected void onCreateRequestBuilder(RequestBuilder requestBuilder) {
		// NO-OP
	}

	/**
	 * Put additional headers to requests.
	 */
	public void putHeader(String key, String value) {
		// A repeated key replaces the earlier value for all later requests.
		mAdditionalHeaders.put(key, value);
	}

	protected void removeHeader(String key) {
		mAdditionalHeaders.remove(key);
	}

	protected void clearHeaders() {
		mAdditionalHeaders.clear();
	}
}
