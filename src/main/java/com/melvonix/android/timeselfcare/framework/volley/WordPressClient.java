package com.melvonix.android.timeselfcare.framework.volley;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for your Volley REST client
 */
public abstract class WordPressClient extends JsonRestClient {

	// == Constructors ================================================================================

	protected WordPressClient(Context context) {
        super(context);
	}

	// == Public Methods ==============================================================================

	public <T extends JsonRepresentation>void getListFromWordPress(Context context,
			Class clazz,
			String path, int page, int perPage, final JsonRestClient.OnListListener<T> listener) {

		// A fresh map is passed so the paging keys are not written into a map the caller owns.
		getListFromWordPress(context, clazz, path, page, perPage, new HashMap<String, String>(), listener);
	}

	/**
	 * Loads a list of elements (such as a list of posts)
	 *
	 * @param clazz the JsonRepresentation.class
	 * @param path a path to the resource, such as "posts"
	 * @param page the page to load the posts from, as in ?page=2
	 * @param perPage the number of posts to show per each page, as in ?per_page=10
	 * @param params a list of query parameters (mapped to their String values) to use in URL
	 */
	public <T extends JsonRepresentation>void getListFromWordPress (Context context,
			Class clazz,
			String path,
			int page, int perPage,
			Map<String, String> params,
			final JsonRestClient.OnListListener<T> listener) {

		// The caller's map is modified: page and per_page overwrite any values already under those
		// keys and stay in the map after the call.
		params.put("page", String.valueOf(page));
		params.put("per_page", String.valueOf(perPage));

		getList(context, clazz, path, params, listener);
	}

	/**
	 * Loads a specific item (such as a post) represented by its path
	 *
	 * @param path the path to the resource
	 */
	public <T extends JsonRepresentation> void getItemFromWordPress(Context context, Class clazz, String path, final JsonRestClient.OnItemListener<T> listener) {
		// Delegates to the generic JSON client; no paging parameters are added here.
		getItem(context, clazz, path, listener);
	}

}
