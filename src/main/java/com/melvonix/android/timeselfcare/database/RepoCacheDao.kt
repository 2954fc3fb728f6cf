/*
 * Caches server responses per user as JSON strings in repo_cache, keyed by an action name and, for
 * some actions, an account number. Each save method pairs with a load method using the same action
 * string, serializes through Gson and goes through add, which stamps the time and inserts with
 * replace. Each load method returns null when no row matches, and boolean flags are stored as "1"
 * or "0".
 */
package com.melvonix.android.timeselfcare.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvonix.android.timeselfcare.data.utils.ResAccountInfo
import com.melvonix.android.timeselfcare.data.utils.ResAccountServiceInfo
import com.melvonix.android.timeselfcare.data.utils.ResAccountVoicesInfo
import com.melvonix.android.timeselfcare.data.utils.ResGetAccounts
import com.google.gson.Gson

@Dao
abstract class RepoCacheDao {
    companion object {
        private const val TAG = "RepoCacheDao"

        /**
         * Action name for the gateway flag; the other actions are written as string literals.
         */
        const val HAS_BIND_GATEWAY = "has_bind_gateway"
    }

    fun saveAccounts(username: String, resp: ResGetAccounts) {
        val s = Gson().toJson(resp)
        add(username, "get_accounts", s)
    }

    /**
     * Returns null when no row matches this user and action; otherwise it parses the stored JSON
     * back into the response type.
     */
    fun loadAccounts(username: String) : ResGetAccounts? {
        val response = getResponse(username, "get_accounts")
        if (response != null) {
            return Gson().fromJson(response, ResGetAccounts::class.java)
        }
        return null
    }

    fun saveAccountInfo(username: String, resp: ResAccountInfo, accNo: String) {
        val s = Gson().toJson(resp)
        add(username, "get_account_info", s, accNo)
    }

    /**
     * Matches on user, action and account number, so info saved under another accNo is not
     * returned.
     */
    fun loadAccountInfo(username: String, accNo: String) : ResAccountInfo? {
        val response = getResponse(username, "get_account_info", accNo)
        if (response != null) {
            return Gson().fromJson(response, ResAccountInfo::class.java)
        }
        return null
    }

    fun saveServices(username: String, accNo: String, resp: ResAccountServiceInfo) {
        val s = Gson().toJson(resp)
        add(username, "get_account_services_info", s, accNo)
    }

    fun loadServices(username: String, accNo: String) : ResAccountServiceInfo? {
        val response = getResponse(username, "get_account_services_info", accNo)
        if (response != null) {
            return Gson().fromJson(response, ResAccountServiceInfo::class.java)
        }
        return null
    }

    fun saveVoiceService(username: String, accNo: String, resp: ResAccountVoicesInfo) {
        val s = Gson().toJson(resp)
        add(username, "get_account_voices_info", s, accNo)
    }

    fun loadVoiceService(username: String, accNo: String) : ResAccountVoicesInfo? {
        val response = getResponse(username, "get_account_voices_info", accNo)
        if (response != null) {
            return Gson().fromJson(response, ResAccountVoicesInfo::class.java)
        }
        return null
    }

    fun saveIsUsingHuawei(username: String, value: Boolean) {
        add(username, "is_using_huawei_device", (if (value) { "1" } else { "0" }))
    }

    /**
     * Null means the flag was never stored for this user; any stored string other than "1" reads
     * as false.
     */
    fun loadIsUsingHuawei(username: String) : Boolean? {
        val response = getResponse(username, "is_using_huawei_device")
        if (response != null) {
            return response == "1"
        }
        return null
    }

    fun saveHasBindGateway(username: String, value: Boolean) {
        add(username, HAS_BIND_GATEWAY, (if (value) { "1" } else { "0" }))
    }

    fun loadHasBindGateway(username: String) : Boolean? {
        val response = getResponse(username, HAS_BIND_GATEWAY)
        if (response != null) {
            return response == "1"
        }
        return null
    }

    /**
     * accNo and serviceId default to empty; serviceId is stored, but no query here filters on it.
     */
    fun add(user: String, action: String, respString: String, accNo: String = "", serviceId: String = "") {
        val rec = RepoCacheRec()
        rec.timestamp = System.currentTimeMillis()
        rec.user = user
        rec.act = action
        rec.accNo = accNo
        rec.serviceId = serviceId
        rec.response = respString
        insert(rec)
    }

    /**
     * act is the record's only primary key, so a row for one action replaces any earlier row with
     * that action, whatever its user or account. For example, saving get_accounts for user B
     * removes user A's row, and loadAccounts(A) then returns null.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(rec: RepoCacheRec)

    /**
     * Empties the cache for every user.
     */
    @Query("DELETE FROM repo_cache")
    abstract fun clearCache()

    /**
     * Ignores accNo, so it also matches rows stored with an account number.
     */
    @Query("SELECT response FROM repo_cache WHERE user=:user AND act=:action")
    abstract fun getResponse(user: String, action: String): String?

    @Query("SELECT response FROM repo_cache WHERE user=:user AND act=:action AND accNo=:accNo")
    abstract fun getResponse(user: String, action: String, accNo: String): String?
}
