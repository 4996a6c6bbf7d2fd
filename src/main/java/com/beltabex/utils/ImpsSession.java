/*
 * Keeps the signed-in user's profile, login flag, language choice and remitter details in one
 * private SharedPreferences file, and a push token in a second file, so they survive process
 * restarts. The constructor opens both files and creates one editor for each, and every setter
 * reuses those editors. Until createLoginSession has run, most entries that getUserDetails returns
 * are null. logoutUser wipes only the profile file, so a token saved with saveToken outlives
 * logout.
 */
package com.beltabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbefen.apnaonlineseva.model.Language;
import com.lanbefen.apnaonlineseva.model.UserDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class ImpsSession {

    Context _context;

    /**
     * Name of the file that holds the profile fields, login flag, language and remitter entries.
     */
    public static final String PREF_NAME = "UserDetailsDKI";
    /**
     * A separate file holds only the token, so clearing the profile file leaves the token in
     * place.
     */
    public static final String PREF_NAME2 = "tokenfirebase";
    public static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_REM_ID = "rem_id";
    public static final String KEY_REM_MOBILE = "rem_mpobile";
    public static final String KEY_LANG_CODE = "lang_code";
    public static final String KEY_LANG_NAME = "lang_name";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_PASSWORD = "pass";
    public static final String KEY_UPLINEID = "uplineid";
    public static final String KEY_USERID = "userid";
    public static final String KEY_BALANCE = "balance";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_CITY = "city";
    public static final String KEY_STATE = "state";
    public static final String KEY_PINCODE = "pincode";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_CREATEDATE = "createdate";
    public static final String KEY_CREATETIME = "createtime";
    public static final String KEY_FIRMNAME = "firmname";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_WLID = "wlid";
    /**
     * This key is written with putInt rather than putString, so it must be read with getInt;
     * calling getString on it throws ClassCastException.
     */
    public static final String KEY_LOCKAMT = "loctamt";
    public static final String KEY_ROLEID = "urole";


    SharedPreferences pref;

    SharedPreferences preftoken;

    /**
     * Each editor is created once in the constructor and shared, so all writes to one file go
     * through the same editor instance.
     */
    SharedPreferences.Editor editor;

    SharedPreferences.Editor editor2;

    // Shared preferences mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Both files are opened in private mode, so only this app can read them.
     */
    public ImpsSession(Context context) {

        this._context = context;

        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        preftoken = _context.getSharedPreferences(PREF_NAME2, PRIVATE_MODE);

        editor = pref.edit();
        editor2 = preftoken.edit();
    }


    /**
     * Create login session
     */
    public void createLoginSession(UserDetails userDetails) {

        // This is the flag that isLoggedIn reads; it stays true until logoutUser clears the file.
        editor.putBoolean(IS_LOGIN, true);

        editor.putString(KEY_NAME, userDetails.getName());
        editor.putString(KEY_EMAIL, userDetails.getEmail());
        editor.putString(KEY_ADDRESS, userDetails.getAddress());
        editor.putString(KEY_CITY, userDetails.getCity());
        editor.putString(KEY_STATE, userDetails.getState());
        editor.putString(KEY_PINCODE, userDetails.getPinCode());
        editor.putString(KEY_MOBILE, userDetails.getMobile());
        editor.putString(KEY_COUNTRY, userDetails.getCountry());
        // The balance is kept as text; for example, a balance of 1250.5 is stored as "1250.5".
        // updateBalance and updateUserData overwrite the same key.
        editor.putString(KEY_BALANCE, String.valueOf(userDetails.getBalance()));
        editor.putString(KEY_CREATEDATE, userDetails.getCreatedDate());
        editor.putString(KEY_CREATETIME, userDetails.getCreatedTime());
        editor.putString(KEY_FIRMNAME, userDetails.getFirmName());
        editor.putString(KEY_PASSWORD, userDetails.getPassword());
        editor.putString(KEY_UPLINEID, userDetails.getUplineId());
        editor.putString(KEY_ROLEID, String.valueOf(userDetails.getRoleId()));
        editor.putString(KEY_WLID, userDetails.getWlId());
        editor.putString(KEY_USERID, userDetails.getUserId());
        // Every new login resets the language to English and discards any earlier updateLang
        // choice.
        editor.putString(KEY_LANG_NAME, "English");
        editor.putString(KEY_LANG_CODE, "en");
        // commit writes synchronously, so the session is on disk before this method returns and an
        // immediate isLoggedIn call sees true.
        editor.commit();
    }

    /**
     * Writes to the token file only; commit blocks until the value is stored.
     */
    public void saveToken(String token) {
        editor2.putString(KEY_TOKEN, token);
        editor2.commit();
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a following read
     * through this class already sees the new password.
     */
    public void savePassword(String newpass) {
        editor.putString(KEY_PASSWORD, newpass);
        editor.apply();
    }
    public void updateBalance(double balnce){
        editor.putString(KEY_BALANCE, String.valueOf(balnce));
        editor.apply();
    }
    /**
     * Refreshes only the balance and the locked amount, and stores a null locked amount as 0.
     */
    public void updateUserData(UserDetails userDetails){
        editor.putString(KEY_BALANCE,String.valueOf(userDetails.getBalance()));
        editor.putInt(KEY_LOCKAMT,userDetails.getLockedAmount() == null ? 0 : userDetails.getLockedAmount());
        editor.apply();
    }
    /**
     * Expects at least six entries in the order name, firm name, country, state, city, address; a
     * shorter list throws IndexOutOfBoundsException before apply runs.
     */
    public void updateUserDetail(ArrayList<String> userData) {
        editor.putString(KEY_NAME,userData.get(0));
        editor.putString(KEY_FIRMNAME,userData.get(1));
        editor.putString(KEY_COUNTRY,userData.get(2));
        editor.putString(KEY_STATE,userData.get(3));
        editor.putString(KEY_CITY,userData.get(4));
        editor.putString(KEY_ADDRESS,userData.get(5));
        editor.apply();
    }

    /**
     * Writes both language entries together so the name and the code stay matched.
     */
    public void updateLang(Language language){
        editor.putString(KEY_LANG_NAME,language.getLang_name());
        editor.putString(KEY_LANG_CODE,language.getLang_code());
        editor.apply();

    }
    /**
     * Returns null if saveToken has never been called.
     */
    public String  getToken(){
        String token = preftoken.getString(KEY_TOKEN, null);
        return token;
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {

        HashMap<String, String> user = new HashMap<String, String>();

        user.put(KEY_PASSWORD,pref.getString(KEY_PASSWORD,null));
        user.put(KEY_USERID,pref.getString(KEY_USERID,null));
        user.put(KEY_UPLINEID,pref.getString(KEY_UPLINEID,null));
        user.put(KEY_ROLEID,pref.getString(KEY_ROLEID,null));
        // String.valueOf turns a missing balance into the text "null" rather than a null value,
        // unlike the other entries.
        user.put(KEY_BALANCE,String.valueOf(pref.getString(KEY_BALANCE, null)));
        user.put(KEY_EMAIL,pref.getString(KEY_EMAIL,null));
        user.put(KEY_ADDRESS,pref.getString(KEY_ADDRESS,null));
        user.put(KEY_CITY,pref.getString(KEY_CITY,null));
        user.put(KEY_STATE,pref.getString(KEY_STATE,null));
        user.put(KEY_PINCODE,pref.getString(KEY_PINCODE,null));
        user.put(KEY_COUNTRY,pref.getString(KEY_COUNTRY,null));
        user.put(KEY_CREATEDATE,pref.getString(KEY_CREATEDATE,null));
        user.put(KEY_CREATETIME,pref.getString(KEY_CREATETIME,null));
        user.put(KEY_FIRMNAME,pref.getString(KEY_FIRMNAME,null));
        user.put(KEY_MOBILE,pref.getString(KEY_MOBILE,null));
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_WLID, pref.getString(KEY_WLID, null));
        user.put(KEY_LANG_NAME, pref.getString(KEY_LANG_NAME, null));
        user.put(KEY_LANG_CODE, pref.getString(KEY_LANG_CODE, null));
        // The remitter entries default to "NA" instead of null until saveRemitterID has stored
        // them.
        user.put(KEY_REM_ID, pref.getString(KEY_REM_ID, "NA"));
        user.put(KEY_REM_MOBILE, pref.getString(KEY_REM_MOBILE, "NA"));

        // return user
        return user;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {

        // Clearing all data from Shared Preferences
        editor.clear();
        // commit makes the clear synchronous, so isLoggedIn returns false as soon as this returns;
        // the token file is not touched.
        editor.commit();

    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // Defaults to false when the flag is absent, as on first run or after logoutUser.
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Stores the remitter id and mobile as a pair; getUserDetails reports "NA" for each until this
     * runs.
     */
    public void saveRemitterID(String remitterID, String mobile) {
        editor.putString(KEY_REM_ID,remitterID);
        editor.putString(KEY_REM_MOBILE,mobile);
        editor.apply();
    }
}
