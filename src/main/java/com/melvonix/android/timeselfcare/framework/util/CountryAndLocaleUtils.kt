/*
 * Supplies country records and the device's country and language codes. getCountries parses the
 * bundled countries JSON resource into Country objects on every call and skips those whose calling
 * code is the text "[]". The phone-code and name lookups each re-read that list and do not cache
 * it. The two device helpers read only telephony and the default Locale.
 */
package com.melvonix.android.timeselfcare.framework.util

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.framework.model.Country

import java.io.IOException
import java.io.InputStream
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CountryAndLocaleUtils {

    /**
     * The whole array is parsed before any entry is added, so an IOException or JSONException
     * yields an empty list. A non-object element throws ClassCastException, which is not caught
     * here. The stream is closed in every case.
     */
    fun getCountries(context: Context): List<Country> {
        val results: MutableList<Country> = ArrayList()
        val iStream: InputStream = context.resources.openRawResource(R.raw.countries)
        try {
            // Read the file
            val size = iStream.available()
            val buffer = ByteArray(size)
            iStream.read(buffer)
            val json = String(buffer, Charsets.UTF_8)

            // Parse but filter out entries without a calling code
            val countries = JSONArray(json).let { rawArray ->
                (0 until rawArray.length()).map { Country(rawArray.opt(it) as JSONObject)  }
            }

            for(country in countries) {
                if (country.callingCode != "[]") {
                    results.add(country)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            iStream.close()
        }

        return results
    }

    /**
     * Every '+' is stripped first, so "+44" and "44" match alike. The first country in resource
     * order wins when codes repeat, and an empty callingCode never matches.
     */
    fun getCountryByPhoneCode(context: Context, phoneCode: String): Country? {
        val countries = getCountries(context)

        /*
         * Strip plus signs from the code
         */
        val processedCode = if(phoneCode.contains("+")){
            phoneCode.replace("\\+".toRegex(), "")
        } else {
            phoneCode
        }

        for(c in countries) {
            if(!TextUtils.isEmpty(c.callingCode) && c.callingCode == processedCode){
                return c
            }
        }

        return null
    }

    /**
     * Case-insensitive substring match using the default locale on both sides. An empty query
     * matches every country with a non-empty name.
     */
    fun getCountriesByName(context: Context, nameQuery: String): List<Country> {
        val countries = getCountries(context)

        return countries.filter {
            !TextUtils.isEmpty(it.name) && it.name.orEmpty().lowercase(Locale.getDefault()).contains(nameQuery.lowercase(Locale.getDefault()))
        }
    }

    fun retrieveCountryInfoFromUserPhone(context: Context): String {
        // Retrieve the countries and return based on user' phone configuration
        var countryOfOrigin: String? = null
        // as? gives null when the service is absent, which skips straight to the locale fallback.
        // An empty result from all three sources is returned as "".
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        telephonyManager?.let{
            countryOfOrigin = it.networkCountryIso
            // SIM country is used when the network value is null or empty; otherwise the locale
            // fallback applies.
            if(countryOfOrigin.isNullOrEmpty()) {
                countryOfOrigin = it.simCountryIso
            }
        }
        if(countryOfOrigin.isNullOrEmpty()) {
            // Telephony gives lowercase two-letter codes, and this gives the same form.
            countryOfOrigin = Locale.getDefault().country.lowercase(Locale.ROOT)
        }

        return countryOfOrigin.orEmpty()
    }

    /**
     * Uppercases the default language code, e.g. "en" becomes "EN".
     */
    fun retrieveLanguageInfoFromUserPhone(): String {
        val locale = Locale.getDefault()
        return locale.language.uppercase(Locale.getDefault())
    }
}
