/*
 * Stores per-account login tokens in shared preferences as JSON text, in two maps keyed by
 * account: "local_token_map" holds a token entity, and "local_token_map_all" holds a fuller entity
 * that adds user and password. Writers parse the stored JSON, change one account's entry and write
 * the whole text back. Readers return a default entity when the text or account is empty, the
 * account is missing, or parsing fails. A separate boolean preference records whether the current
 * login is local.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.common.entity.LocalInfoEntity;
import com.huawei.netopen.common.entity.LocalTokenEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地保存存储对象
 */
public class LocalTokenManager {
    private static final String logTag = LocalTokenManager.class.getSimpleName();
    public static final String IS_LOCAL_LOGIN = "is_local_login";//是否本地登录

    private LocalTokenManager() {
    }

    /**
     * Returns the first constant whose name ends with the given text, else ONT: "KERNAL" or "NAL"
     * gives KERNAL, "X" gives ONT, and an empty string gives ONT because every name ends with it.
     */
    public static LocalTokenType getTokenType(String localTokenType) {
        for (LocalTokenType item : LocalTokenType.values()) {
            if (item.name().endsWith(localTokenType)) {
                return item;
            }
        }
        return LocalTokenType.ONT;
    }

    public enum LocalTokenType {
        ONT, KERNAL
    }

    /**
     * Builds a fresh object holding only this account, so writing it replaces every other
     * account's entry in "local_token_map". The timestamp is set to now on the caller's own
     * entity.
     */
    private static void saveLocalToken(String account, LocalTokenEntity localTokenEntity) {
        JSONObject jsonObject;
        try {
            localTokenEntity.setTimeStamp(System.currentTimeMillis());
            jsonObject = new JSONObject();
            jsonObject.put(account, localTokenEntity.toJSONObject());
            BaseSharedPreferences.setString("local_token_map", jsonObject.toString());
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
    }

    /**
     * Reads the existing map and adds or replaces only this account's entry, keeping the others;
     * the entity gets the current time as its timestamp before it is stored.
     */
    private static void saveLocalInfoEntity(String account, LocalInfoEntity localTokenEntity) {
        JSONObject jsonObject;
        try {
            localTokenEntity.setTimeStamp(System.currentTimeMillis());
            String json = BaseSharedPreferences.getString("local_token_map_all");
            jsonObject = StringUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
            jsonObject.put(account, localTokenEntity.toJSONObject());
            BaseSharedPreferences.setString("local_token_map_all", jsonObject.toString());
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
    }

    /**
     * Copies the token and its type from the account's full entry into the token map; an account
     * with no full entry stores a default entity's values.
     */
    public static void saveLocalInfo(String account) {
        LocalInfoEntity item = getLocalInfoEntity(account);
        saveLocalToken(account, new LocalTokenEntity(item.getLocalToken(), item.getLocalTokenType()));
    }

    /**
     * Writes both maps for one login: the token map first, then the full map, with a new entity
     * built from the same token plus user and pwd.
     */
    public static void saveLocalInfo(String account, LocalTokenEntity tokenEntity, String user, String pwd) {
        saveLocalToken(account, tokenEntity);
        LocalInfoEntity localInfoEntity = new LocalInfoEntity(tokenEntity.getLocalToken(), tokenEntity.getLocalTokenType(), user, pwd);
        saveLocalInfoEntity(account, localInfoEntity);
    }

    private static LocalTokenEntity getLocalTokenEntity(String account) {
        String itemStr = BaseSharedPreferences.getString("local_token_map");
        if (StringUtils.isEmpty(itemStr) || StringUtils.isEmpty(account)) {
            return new LocalTokenEntity();
        }
        try {
            JSONObject jsonObject = new JSONObject(itemStr);
            Iterator<?> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if (account.equals(key)) {
                    // The stored value is a JSON object; optString gives its JSON text, which is
                    // parsed again to build the entity.
                    JSONObject object = new JSONObject(jsonObject.optString(key));
                    return new LocalTokenEntity(object);
                }
            }
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
        return new LocalTokenEntity();
    }

    public static LocalInfoEntity getLocalInfoEntity(String account) {
        String itemStr = BaseSharedPreferences.getString("local_token_map_all");
        if (StringUtils.isEmpty(itemStr) || StringUtils.isEmpty(account)) {
            return new LocalInfoEntity();
        }
        try {
            JSONObject jsonObject = new JSONObject(itemStr);
            Iterator<?> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if (account.equals(key)) {
                    JSONObject object = new JSONObject(jsonObject.optString(key));
                    return new LocalInfoEntity(object);
                }
            }
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
        return new LocalInfoEntity();
    }

    /**
     * 获取保存的对象
     *
     * @param account user account
     */
    public static LocalInfoEntity getHistoryLocalInfoEntity(String account) {
        // Reads the full map the same way getLocalInfoEntity does, so both return equal results
        // for the same stored text.
        String itemStr = BaseSharedPreferences.getString("local_token_map_all");
        if (StringUtils.isEmpty(itemStr) || StringUtils.isEmpty(account)) {
            return new LocalInfoEntity();
        }
        try {
            JSONObject jsonObject = new JSONObject(itemStr);
            Iterator<?> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if (account.equals(key)) {
                    JSONObject object = new JSONObject(jsonObject.optString(key));

                    return new LocalInfoEntity(object);
                }
            }
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
        return new LocalInfoEntity();
    }

    /**
     * 刷新token时间戳
     *
     * @param account 帐号
     */
    public static void refreshLocalLoginTime(String account) {
        // A missing account yields a default entity, which is then stored under that account with
        // the current timestamp; a present entry is written back with only its timestamp changed.
        LocalInfoEntity localInfoEntity = getHistoryLocalInfoEntity(account);
        saveLocalInfoEntity(account, localInfoEntity);
    }

    /**
     * 移除token
     *
     * @param account 帐号
     */
    public static void removeLocalToken(String account) {
        try {
            String json = BaseSharedPreferences.getString("local_token_map_all");
            // If the full map is not valid JSON, the JSONException is caught and neither map
            // changes, because the token map is handled only after this parse.
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.remove(account);
            BaseSharedPreferences.setString("local_token_map_all", jsonObject.toString());
            String tokenJson = BaseSharedPreferences.getString("local_token_map");
            if (!StringUtils.isEmpty(tokenJson)) {
                JSONObject tokenObject = new JSONObject(tokenJson);
                tokenObject.remove(account);
                BaseSharedPreferences.setString("local_token_map", tokenObject.toString());
            }
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
    }

    public static String getLocalToken(String account) {
        // Gives the token of the account's entry in the token map, or the default entity's token
        // when no entry is found.
        return getLocalTokenEntity(account).getLocalToken();
    }

    /**
     * 删除local token
     */
    public static void clear() {
        // Removes the token map and two other keys but keeps "local_token_map_all", so the full
        // entries with user and password remain after this call.
        BaseSharedPreferences.remove("LOCAL_USER_PWD");
        BaseSharedPreferences.remove("local_token");
        BaseSharedPreferences.remove("local_token_map");
    }

    public static void setLocalLoginStatus(boolean loginStatus) {
        BaseSharedPreferences.setBoolean(IS_LOCAL_LOGIN, loginStatus);
    }

    public static boolean isLocalLogin() {
        return BaseSharedPreferences.getBoolean(IS_LOCAL_LOGIN, false);
    }

}
