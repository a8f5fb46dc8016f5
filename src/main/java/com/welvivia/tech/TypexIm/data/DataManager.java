/*
 * Keeps the signed-in user, push token, feed value, cookie and language choice in one MMKV store,
 * opening it by ID on each call, behind a single shared instance. Users are stored as JSON through
 * GsonTool. Saving a user with a different id, or clearing the user, also blanks the stored feed
 * value, so that value is reset when the account changes. Clearing writes an empty string instead
 * of removing the key.
 */
package com.welvivia.tech.TypexIm.data;

import android.content.SharedPreferences;
import android.util.Log;

import com.welvivia.tech.TypexIm.models.UserLoginModel;
import com.welvivia.tech.TypexIm.tools.GsonTool;
import com.tencent.mmkv.MMKV;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DataManager {

    public static final String PREFERENCE_NAME = "com.boss.job.im.data";
    public static final String MMKV_ID = "typex_mmkv";
    private static final String TAG = "FilePickerDelegate";
    private static final String KEY_FOR_USER = PREFERENCE_NAME + ".KEY_FOR_USER";
    private static final String KEY_FOR_FCM_TOKEN = PREFERENCE_NAME + ".KEY_FOR_FCM_TOKEN";
    private static final String KEY_FOR_COOKIE = PREFERENCE_NAME + ".KEY_FOR_COOKIE";
    private static final String KEY_FOR_FEED_LATEST = PREFERENCE_NAME + ".KEY_FOR_FEED_UPDATE_LATEST";

    private static final String dataLanguage = "dataLanguage";
    public static String openPasswordLock = "openPasswordLock";
    public static String passwordLockTimeType = "passwordLockTimeType";
    public static String lockPassword = "lockPassword";
    public static String imDataSyncStatus = "imDataSyncStatus";
    public static String openPasswordLockByFaceId = "openPasswordLockByFaceId";
    public static String passwordLockInactiveDate = "passwordLockInactiveDate";

    public static DataManager getInstance() {
        return DataManager.InstanceHolder.instance;
    }

    /**
     * The stored value is either the default "en" or a JSON object. For '{"languageCode":"fr"}'
     * this returns "fr". Any other text is logged and falls back to "en".
     */
    public String getCurrentLanguage() {
        String language = MMKV.mmkvWithID(MMKV_ID).getString(dataLanguage, "en");
        if (language.equals("en")) {
            return language;
        }
        try {
            return new JSONObject(language).getString("languageCode");
        } catch (JSONException e) {
            Log.i(TAG, e.toString());
            return "en";
        }
    }

    /**
     * Reads the stored user before overwriting it. If one exists and its user_id differs, the feed
     * value is cleared first: stored id 7 with new id 9 clears it, while the same id 7 keeps it.
     * The stored user's id must be non-null for the equals call.
     */
    public void saveCurrentUser(UserLoginModel user) {
        UserLoginModel currentUser = getCurrentUser();
        if (currentUser != null && !currentUser.getUser_id().equals(user.getUser_id())) {
            clearFeedLatest();
        }

        SharedPreferences.Editor editor = MMKV.mmkvWithID(MMKV_ID).edit();
        String data = GsonTool.modelToString(user, UserLoginModel.class);
        editor.putString(KEY_FOR_USER, data);
        editor.apply();
    }

    /**
     * Returns null only when the key was never written. After clearCurrentUser, the stored empty
     * string passes this check and is handed to GsonTool.
     */
    public UserLoginModel getCurrentUser() {
        String userJson = MMKV.mmkvWithID(MMKV_ID).getString(KEY_FOR_USER, null);
        if (userJson == null) {
            return null;
        }
        return GsonTool.jsonStringToModel(userJson, UserLoginModel.class);
    }

    public void clearCurrentUser() {
        clearFeedLatest();
        SharedPreferences.Editor editor = MMKV.mmkvWithID(MMKV_ID).edit();
        editor.putString(KEY_FOR_USER, "");
        editor.apply();
    }

    public void saveFcmToken(String token) {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(MMKV_ID).edit();
        // The "_5" suffix is added on every read, write and clear of this key. All three methods
        // must use the same suffix to see each other's value.
        editor.putString(KEY_FOR_FCM_TOKEN + "_5", token);
        editor.apply();
    }

    public String getFcmToken() {
        return MMKV.mmkvWithID(MMKV_ID).getString(KEY_FOR_FCM_TOKEN + "_5", "");
    }

    public void clearFcmToken() {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(MMKV_ID).edit();
        editor.putString(KEY_FOR_FCM_TOKEN + "_5", "");
        editor.apply();
    }

    public void saveFeedLatest(String seq) {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(MMKV_ID).edit();
        editor.putString(KEY_FOR_FEED_LATEST + "_5", seq);
        editor.apply();
    }

    public String getFeedLatest() {
        return MMKV.mmkvWithID(MMKV_ID).getString(KEY_FOR_FEED_LATEST + "_5", "");
    }

    public void clearFeedLatest() {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(MMKV_ID).edit();
        editor.putString(KEY_FOR_FEED_LATEST + "_5", "");
        editor.apply();
    }

    public void saveCookie(String cookie) {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(MMKV_ID).edit();
        editor.putString(KEY_FOR_COOKIE, cookie);
        editor.apply();
    }

    public String getCookie() {
        return MMKV.mmkvWithID(MMKV_ID).getString(KEY_FOR_COOKIE, "");
    }

    public void clearCookie() {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(MMKV_ID).edit();
        editor.putString(KEY_FOR_COOKIE, "");
        editor.apply();
    }

    /**
     * Takes the text after "sessionid=" up to the next semicolon in the saved cookie. "a=1;
     * sessionid=xyz; path=/" gives "xyz", and a cookie without that name gives null.
     */
    public String getCookieSessionId() {
        String cookie = getCookie();
        if (cookie == null) {
            return null;
        }
        Pattern pattern = Pattern.compile("sessionid=([^;]+)");
        Matcher matcher = pattern.matcher(cookie);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Holder-class singleton: the JVM creates the instance once, when getInstance first touches
     * this class.
     */
    public static final class InstanceHolder {
        public static final DataManager instance = new DataManager();

        private InstanceHolder() {
        }
    }

}
