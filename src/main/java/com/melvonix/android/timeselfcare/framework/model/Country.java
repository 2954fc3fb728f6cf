/*
 * Models a country as a name, a calling code and a lowercase region code. The JSON constructor
 * accepts two shapes: a nested name object with a calling code array, or flat strings with the
 * same keys that toJson writes. Instances travel between components as Parcels, sort by name and
 * compare equal by name regardless of case.
 */
package com.melvonix.android.timeselfcare.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvonix.android.timeselfcare.framework.volley.JsonRecord;
import com.melvonix.android.timeselfcare.framework.volley.JsonRepresentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the country name, calling code and region code representation of a country.
 * Also implements the {@link com.melvonix.android.timeselfcare.framework.volley.JsonRepresentation} interface
 * that represents the country object in JSON.
 */
public class Country extends JsonRecord implements Parcelable, JsonRepresentation, Comparable<Country> {

    @SuppressWarnings("unused")
    private static final String TAG = "Country";

    private String mName;
    private String mCallingCode;
    private String mRegionCode;

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public Country(JSONObject json) {
        // The name is either an object whose "common" entry is read, or a plain string; an absent
        // key gives an empty string.
        JSONObject name = json.optJSONObject("name");
        if (name != null) {
            this.mName = name.optString("common");
        } else {
            this.mName = json.optString("name");
        }

        // For {"callingCode":["44","1"]} only "44" is kept; an empty or absent array falls back to
        // a plain string value, or "" if there is none.
        if (json.optJSONArray("callingCode") != null && json.optJSONArray("callingCode").length() > 0) {
            this.mCallingCode = json.optJSONArray("callingCode").optString(0);
        } else {
            this.mCallingCode = json.optString("callingCode");
        }

        // isNull is true for a missing key as well as a JSON null, so {"cca2":"DE"} yields "de";
        // with neither key the code becomes "".
        if (json.isNull("region_code")) {
            this.mRegionCode = json.optString("cca2").toLowerCase();
        } else {
            this.mRegionCode = json.optString("region_code").toLowerCase();
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; both must change together.
     */
    protected Country(Parcel in) {
        mName = in.readString();
        mCallingCode = in.readString();
        mRegionCode = in.readString();
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCallingCode() {
        return mCallingCode;
    }

    public void setCallingCode(String callingCode) {
        mCallingCode = callingCode;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mName);
        parcel.writeString(mCallingCode);
        parcel.writeString(mRegionCode);
    }

    @Override
    public void updateWithJson(JSONObject json) {
        //Do nothing
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("name", mName);
            json.putOpt("callingCode", mCallingCode);
            // Lowercased again because setRegionCode stores its argument unchanged; mRegionCode
            // must be non-null here. putOpt skips a null name or calling code instead of writing
            // it.
            json.putOpt("region_code", mRegionCode.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public int compareTo(Country country) {
        // Ordering is case-sensitive, while equals ignores case; both names must be non-null.
        return getName().compareTo(country.getName());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Country country = (Country) o;
        return mName.equalsIgnoreCase(country.mName);

    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with the case-insensitive name equality above.
        return 0;
    }

}
