/*
 * Holds the rewards from the latest load in memory and fetches them from the REST client's rewards
 * endpoint. loadRewards builds a request body from an account, and loadRewardData always asks for
 * each reward's related account. The load callback passes the response to processResponse, which
 * first forwards the embedded account objects to AccountDataController, then parses the rewards
 * and replaces the stored list with them. grabReward and redeemReward post actions for a single
 * reward and leave the stored list as it is.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Reward
import org.json.JSONArray
import org.json.JSONObject

object RewardDataController {
    
    // MARK: - Storages:
    private var rewards: ArrayList<Reward> = arrayListOf()
    
    // MARK: - Getters:
    fun getRewardByAccountNo(accountNo: String) : Reward? { return rewards.firstOrNull { it.accountAccountNo == accountNo } }
    
    /**
     * With an account, returns a new filtered list; without one, returns the stored list instance
     * itself.
     */
    fun getRewards(account: Account? = null, searchText: String? = null) : List<Reward> {
        return if (account != null) rewards.filter { it.accountAccountNo == account.accountNo } else rewards
    }

    // MARK: - Setters:
    private fun insert(incomingItems: List<Reward>) {
        val newItems = mutableListOf<Reward>()
        newItems.addAll(incomingItems)
    
        // Replace the stored rewards
        this.rewards = ArrayList(newItems)
    }
    
    /**
     * Each array entry becomes a Reward; entries whose construction throws are logged and left
     * out.
     */
    private fun process(jsonArray: JSONArray) : MutableList<Reward> {
        return (0 until jsonArray.length())
            .map { jsonArray.optJSONObject(it) }
            .mapNotNull {
                try {
                    Reward(it)
                } catch (error: Exception) {
                    error.printStackTrace()
                    null
                }
            }
            .toMutableList()
    }
    
    /**
     * Runs two passes over the same array. First, each reward's nested account object is gathered
     * and stored through AccountDataController, which is only called when at least one account
     * object was found. Then the rewards themselves are parsed and saved here.
     */
    fun processResponse(responseObject: JSONArray) : MutableList<Reward> {
        // Create a container for account data
        val accountDataList = JSONArray()
        
        for (i in 0 until responseObject.length()) {
            // A reward without an accounts_by_account_account_no object adds nothing to the
            // account batch.
            val rewardData = responseObject.optJSONObject(i)
    
            // Get the account data object
            val accountData = rewardData.optJSONObject("accounts_by_account_account_no")
            // Add the account data object if not null
            if (accountData != null) { accountDataList.put(accountData) }
        }
        
        // Process the account data container
        if (accountDataList.length() > 0) { AccountDataController.processResponse(accountDataList) }
    
        // Process response object
        val models = process(responseObject)
    
        // Save the data
        insert(models)
    
        // Returns just this response's rewards, whose contents also make up the new stored list.
        return models
    }
    
    // MARK: - Resources:
    private fun loadRewardData(context: Context,
                               relatedItemKey: MutableList<String> = arrayListOf(),
                               filters: MutableList<String> = arrayListOf(),
                               sort: MutableList<String> = arrayListOf(),
                               offset: Int = 0,
                               limit: Int = 1000,
                               endpoint: String = "get_rewards_info",
                               body: Map<String, String> = mapOf(),
                               listener: TimeSelfCareRestClient.LoadListListener<Reward>) {
        // Build related item key
        val relatedItemKeys: MutableList<String> = arrayListOf()
        relatedItemKeys.addAll(relatedItemKey)
        // The account relation is always requested, whatever the caller passed, so that rewards in
        // the response can carry the account object that processResponse extracts.
        relatedItemKeys.addAll(arrayListOf("accounts_by_account_account_no"))
    
        // Build filters
        val filterKeys: MutableList<String> = arrayListOf()
        filterKeys.addAll(filters)
    
        // Build sort
        val sortFields: MutableList<String> = arrayListOf()
        sortFields.addAll(sort)
    
        // The endpoint and body go to loadResource alongside the list parameters, with rewards
        // given as the response data key.
        TimeSelfCareRestClient.shared(context)
            .loadResource(path = endpoint,
                filters = filterKeys,
                related = relatedItemKeys,
                order = sortFields,
                offset = offset,
                limit = limit,
                additionalParameters = body,
                responseDataKey = "rewards",
                listener = object : TimeSelfCareRestClient.LoadResourceArrayListener{
                    // A null array reports an empty list and leaves the stored rewards unchanged.
                    override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                        // Load array from data array
                        val models = if (resourceArray != null) processResponse(resourceArray) else mutableListOf()
        
                        // Read the total data counts
                        val nextCursor = metadata?.optInt("next", 0) ?: 0
                        // As in the profile loader, metadata without count yields 0, and only
                        // absent metadata falls back to the number of parsed rewards.
                        val itemTotal = metadata?.optInt("count", 0) ?: models.size
        
                        listener.onComplete(models, nextCursor, itemTotal, error)
                    }
                })
    }
    
    fun loadRewards(context: Context,
                    account: Account? = null,
                    listener: TimeSelfCareRestClient.LoadListListener<Reward>) {
        // A null account sends all three fields as empty strings; sales_order_no carries the
        // account number as well.
        val body = mapOf(
            "username" to (account?.profileUsername ?: ""),
            "account_no" to (account?.accountNo ?: ""),
            "sales_order_no" to (account?.accountNo ?: ""))
        
        // No filters or sort are passed, so the default offset 0 and limit 1000 apply.
        this.loadRewardData(context, endpoint = "get_rewards_info", body = body, listener = listener)
    }

    /**
     * Posts the grab_reward action for the reward's provider under the given account. A null
     * provider or account sends empty strings, and the reward store is not changed.
     */
    fun grabReward(context: Context,
                   reward: Reward,
                   account: Account? = null,
                   completion: ((String?, Error?) -> Unit)?) {
        val map = mapOf(
            "username" to (account?.profileUsername ?: ""),
            "account_no" to (account?.accountNo ?: ""),
            "provider" to (reward.provider ?: ""))
        
        TimeSelfCareRestClient.shared(context)
            .simplePost(action = "grab_reward", additionalParameters = map, listener = object : TimeSelfCareRestClient.SimpleAuthRequestListener{
                override fun onComplete(message: String?, error: Error?) {
                    completion?.invoke(message, error)
                }
            })
    }
    
    /**
     * Works like grabReward but uses the redeem_reward action and adds a year field.
     */
    fun redeemReward(context: Context,
                     reward: Reward,
                     account: Account? = null,
                     completion: ((String?, Error?) -> Unit)?) {
        // year is sent in its string form, or as an empty string when null.
        val map = mapOf(
            "username" to (account?.profileUsername ?: ""),
            "account_no" to (account?.accountNo ?: ""),
            "provider" to (reward.provider ?: ""),
            "year" to (reward.year ?: "").toString())
        
        TimeSelfCareRestClient.shared(context)
            .simplePost(action = "redeem_reward", additionalParameters = map, listener = object : TimeSelfCareRestClient.SimpleAuthRequestListener{
                override fun onComplete(message: String?, error: Error?) {
                    completion?.invoke(message, error)
                }
            })
    }
    
    fun resetController() {
        // Clears the stored list in place.
        this.rewards.clear()
    }
}
