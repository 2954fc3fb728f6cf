/*
 * Keeps an in-memory list of profiles keyed by username and fills it from the REST client's
 * profiles resource. loadProfiles turns its arguments into quoted filter strings and hands them to
 * loadProfileData, which sends the request. The request's callback runs processResponse: it parses
 * each JSON entry, merges the result into the stored list, and then gives the parsed models, a
 * next cursor and a total to the caller's listener. addProfile and insert both treat username as
 * the unique key. insert swaps in a new list instance, while addProfile and resetController change
 * the current one.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Profile
import org.json.JSONArray
import org.json.JSONObject

object ProfileDataController {

    // MARK: - Storages:
    var profiles: ArrayList<Profile> = arrayListOf()
        private set
    
    // MARK: - Getters:
    fun getProfileByUsername(username: String) : Profile? { return profiles.firstOrNull { it.username == username } }
    
    // MARK: - Setters:
    fun addProfile(profile: Profile) {
        // Upsert by username: a matching profile is replaced at its old position, otherwise the
        // new one is appended at the end.
        val index = profiles.indexOfFirst { it.username == profile.username }
        if (index == -1) {
            // Insert new profile
            profiles.add(profile)
        } else {
            // Update existing profile
            profiles[index] = profile
        }
    }
    
    /**
     * Merges a response into the store. Profiles whose username is absent from the response stay
     * in their old order, and then each incoming username is appended once, so an updated profile
     * moves to the end. Example: stored [a, b, c] and incoming [b, d] give [a, c, b, d].
     */
    private fun insert(incomingItems: List<Profile>) {
        // The set keeps first-seen order and drops duplicate usernames, so when a username repeats
        // in the response only its first profile is kept.
        val incomingIds = mutableSetOf<String>()
        for (item in incomingItems) {
            incomingIds.add(item.username)
        }
        
        // Compute the list difference
        val existingButNonIncomingItems = profiles.filter {
            !incomingIds.contains(it.username)
        }
    
        // Insert new profiles
        val newItems = incomingIds.mapNotNull { incomingItemId ->
            incomingItems.firstOrNull { it.username == incomingItemId}
        }
        profiles = ArrayList(existingButNonIncomingItems + newItems)
    }
    
    /**
     * optJSONObject yields null for entries that are not objects. Any entry whose Profile
     * construction throws is logged and dropped, so the result can be shorter than the array.
     */
    private fun process(jsonArray: JSONArray) : List<Profile> {
        return (0 until jsonArray.length())
            .map { jsonArray.optJSONObject(it) }
            .mapNotNull {
                try {
                    Profile(it)
                } catch (error: Exception) {
                    error.printStackTrace()
                    null
                }
            }
            .toMutableList()
    }
    
    /**
     * Returns only the models parsed from this response, not the whole merged store.
     */
    fun processResponse(responseObject: JSONArray) : List<Profile> {
        // Process response object
        val models = process(responseObject)
    
        // Save the data
        insert(models)
    
        return models
    }
    
    // MARK: - Requests:
    private fun loadProfileData(context: Context,
                                relatedItemKey: MutableList<String> = arrayListOf(),
                                filters: MutableList<String> = arrayListOf(),
                                sort: MutableList<String> = arrayListOf(),
                                offset: Int = 0,
                                limit: Int = 1000,
                                listener: TimeSelfCareRestClient.LoadListListener<Profile>) {
        // Build related item key
        val relatedItemKeys: MutableList<String> = arrayListOf()
        relatedItemKeys.addAll(relatedItemKey)
    
        // Build filters
        val filterKeys: MutableList<String> = arrayListOf()
        filterKeys.addAll(filters)
    
        // Build sort
        val sortFields: MutableList<String> = arrayListOf()
        sortFields.addAll(sort)
    
        TimeSelfCareRestClient.shared(context)
            .loadResource(path = "data/profiles",
                filters = filterKeys,
                related = relatedItemKeys,
                order = sortFields,
                offset = offset,
                limit = limit,
                listener = object : TimeSelfCareRestClient.LoadResourceArrayListener{
                    // A null array reports an empty list and leaves the store untouched; error is
                    // passed through as received.
                    override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                        // Load profile data from data array
                        val models = if (resourceArray != null) processResponse(resourceArray) else mutableListOf()
        
                        // Read the total data counts
                        val nextCursor = metadata?.optInt("next", 0) ?: 0
                        // Metadata that is present but lacks count gives a total of 0, not the
                        // parsed size; only a missing metadata object falls back to models.size. A
                        // missing next also gives a cursor of 0.
                        val itemTotal = metadata?.optInt("count", 0) ?: models.size
        
                        listener.onComplete(models, nextCursor, itemTotal, error)
                    }
                })
    }
    
    fun loadProfiles(context: Context,
                     username: String? = null,
                     searchText: String? = null,
                     order: MutableList<String> = arrayListOf(),
                     offset: Int = 0,
                     limit: Int = 1000,
                     listener: TimeSelfCareRestClient.LoadListListener<Profile>) {
        // Populate filters, quoting single quotes so input stays inside the literal
        val filters = arrayListOf<String>()
        // Single quotes are doubled, so a'b becomes (username='a''b'). When both arguments are
        // given, both filters are sent together.
        if (username != null) { filters.add("(username='${username.replace("'", "''")}')") }
        // Matches searchText anywhere inside the code field.
        if (searchText != null) { filters.add("(code like '%${searchText.replace("'", "''")}%')") }
        
        this.loadProfileData(context, filters = filters, sort = order, offset = offset, limit = limit, listener = listener)
    }

    /**
     * Posts the payload as the change_profile_info action and does not update the local profile
     * list. The completion, if any, receives the server message and error unchanged.
     */
    fun updateProfile(context: Context,
                      payload: Map<String, String>,
                      completion: ((String?, Error?) -> Unit)?) {
        TimeSelfCareRestClient.shared(context)
            .simplePost(action = "change_profile_info",
                additionalParameters = payload,
                listener = object : TimeSelfCareRestClient.SimpleAuthRequestListener{
                    override fun onComplete(message: String?, error: Error?) {
                        completion?.invoke(message, error)
                    }
                })
    }
    
    // MARK: - Resetters:
    fun resetController() {
        // Empties the current list instance in place.
        profiles.clear()
    }
}
