/*
 * Keeps an in-memory list of credit cards and a single auto-debit card record, and fetches or
 * clears that record through ApiHelper. processResponse passes any nested account and bank objects
 * to their own controllers, parses each row into a CreditCard and replaces the stored list, which
 * getCreditCards then filters. getAccountAutoDebitInfo stores the fetched card in data, removeCard
 * clears it after an "ok" reply, and resetController empties both stores.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Bank
import com.melvonix.android.timeselfcare.data.model.CreditCard
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.EmptyPayloadException
import com.melvonix.android.timeselfcare.data.utils.ResBasic
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONArray

object CreditCardDataController {

    val TAG = CreditCardDataController::class.java.simpleName

    /**
     * Replaced as a whole by insert, so each ccNo appears in it at most once.
     */
    private var creditCards: ArrayList<CreditCard> = arrayListOf()

    @kotlin.Deprecated(message = "From selfcare just only store 1 credit card only, replace with getCreditCard")
    fun getCreditCardByCcNo(ccNo: String): CreditCard? {
        return creditCards.firstOrNull { it.ccNo == ccNo }
    }

    var data: ResGetAccountAutoDebitInfo.CreditCard? = null

    fun creditCard(): ResGetAccountAutoDebitInfo.CreditCard? {
        return this.data
    }

    /**
     * Each non-null argument narrows the list in turn and null arguments skip their filter, so a
     * call with no arguments returns the stored list itself. The search text matches the string
     * form of ccType, ignoring case.
     */
    fun getCreditCards(account: Account? = null, bank: Bank? = null, searchText: String? = null): List<CreditCard> {
        var creditCards: List<CreditCard> = this.creditCards
        if (account != null) {
            creditCards = creditCards.filter {
                it.accountAccountNo == account.accountNo
            }
        }
        if (bank != null) {
            creditCards = creditCards.filter {
                it.bankBankId == bank.bankId
            }
        }
        if (searchText != null) {
            creditCards = creditCards.filter { "${it.ccType}".contains(searchText, true) }
        }
        return creditCards
    }

    /**
     * Keeps the first incoming card for each ccNo and drops later ones; for cards A(no 1), B(no 2)
     * and C(no 1), only A and B are stored. The stored order follows HashSet iteration, not the
     * input order.
     */
    private fun insert(incomingItems: List<CreditCard>) {
        val keys = HashSet<String>()
        incomingItems.forEach {
            keys.add(it.ccNo)
        }
        var items = arrayListOf<CreditCard>()
        val itemArr = keys.toTypedArray()
        for (i in itemArr.indices) {
            val key = itemArr[i]
            val item = incomingItems.firstOrNull { it.ccNo == key }
            if (item != null) {
                items.add(item)
            }
        }
        creditCards = ArrayList(items)
    }

    /**
     * Any row whose CreditCard construction throws has its stack trace printed and is skipped, so
     * the result can be shorter than the input array.
     */
    private fun process(jsonArray: JSONArray): List<CreditCard> {
        val creditCards: MutableList<CreditCard> = arrayListOf()
        (0 until jsonArray.length()).map { jsonArray.optJSONObject(it) }
            .forEach { creditCardObject ->
                try {
                    val creditCard = CreditCard(creditCardObject)
                    creditCards.add(creditCard)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        return creditCards
    }

    fun processResponse(responseObject: JSONArray): List<CreditCard> {
        // Handle self response parse
        val accountObjects = JSONArray()
        for (k in 0 until responseObject.length()) {
            val e = responseObject.optJSONObject(k).optJSONObject("accounts_by_account_account_no")
            if (e !== null)
                accountObjects.put(e)
        }
        // AccountDataController is only called when at least one row carried a nested account
        // object.
        if (accountObjects .length() > 0)
            AccountDataController.processResponse(accountObjects)

        val bankObjects = JSONArray()
        for (k in 0 until responseObject.length()) {
            val e = responseObject.optJSONObject(k).optJSONObject("banks_by_bank_bank_id")
            if (e !== null)
                bankObjects.put(e)
        }
        // BankDataController likewise runs only when at least one bank object was found.
        if (bankObjects .length() > 0)
            BankDataController.processResponse(bankObjects)

        val creditCards = process(responseObject)
        // The returned list still holds every parsed row, including duplicate card numbers that
        // insert dropped from the store.
        insert(creditCards)
        return creditCards
    }

    /**
     * Every path that reaches a completion posts it through MainScope. A null response gives
     * EmptyPayloadException, and an exception thrown while handling the reply is passed as the
     * error with a null response.
     */
    fun getAccountAutoDebitInfo(username: String, account: Account, completion: (ResGetAccountAutoDebitInfo?, Exception?) -> Unit) {
        try {
            AppLog.d("LatestBill", "$TAG.getAccountAutoDebitInfo: start")
            ApiHelper.getAccountAutoDebitInfo(username, account.accountNo) { response, exception ->
                try {
                    if (response != null) {
                        // The card form looks a card type's id up by its name in the Installation store.
                        // The store is written first, so the new card is set just before completion is posted.
                        response.data?.list_cc_type_id?.forEach { (ccTypeKey, ccType) ->
                            Installation.current(AuthFramework.shared().context).put(AuthFramework.shared().context, ccType, ccTypeKey)
                        }
                        // Assigned even when response.data is null, which clears any earlier card.
                        data = response.data
                        AppLog.d("LatestBill", "$TAG.getAccountAutoDebitInfo: end response=$response, Exception=$exception")
                        MainScope().launch {
                            completion(response, exception)
                        }
                    } else {
                        MainScope().launch {
                            completion(null, EmptyPayloadException())
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e(TAG, "getAccountAutoDebitInfo: ${e.message}")
                    AppLog.ex(TAG, e)
                    MainScope().launch {
                        completion(null, e)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
            MainScope().launch {
                completion(null,e)
            }
        }
    }

    /**
     * When account is null this only logs and the callback is never called. Unlike
     * getAccountAutoDebitInfo, the callback is invoked directly rather than through MainScope.
     */
    fun removeCard(username: String, account: Account? = null, callback: (ResBasic?, Exception?) -> Unit) {
        AppLog.d(TAG, "removeCard: user: $username, accNo: ${account?.accountNo}")
        if (account != null) {
            ApiHelper.removeAutoDebit(username, account.accountNo) { response, error ->
                if (response != null && response.status == "ok") {
                    data = null
                }
                callback(response, error)
            }
        } else {
            AppLog.e(TAG, "removeCard: account is null -> cancel api call")
        }
    }

    /**
     * Clears the auto-debit record and empties the card list in place.
     */
    fun resetController() {
        data = null
        creditCards.clear()
    }
}
