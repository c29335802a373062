/*
 * Keeps the signed-in user and the my-page data as JSON strings in one SharedPreferences file, and
 * parses each one lazily into a static cache on first read. The setters write new JSON and clear
 * the cache, so the next getter parses it again, and logout empties the whole file and both
 * caches. Being logged in simply means a user can be parsed, and each user getter returns 0 or
 * null when nobody is signed in.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.fendato.superengine.entity.MyIndexEntity;
import com.fendato.superengine.entity.RegionsEntity;
import com.fendato.superengine.entity.UserEntity;
import com.google.gson.Gson;

/**
 * The signed-in user, kept as the JSON of /user/login in SharedPreferences "UserInfo", and the
 * caches that belong to the session.
 */
public class UserManager {
    private static final String SP_NAME = "UserInfo";
    private static final String KEY_USER = "user";
    private static final String KEY_MY_INDEX = "myIndex";

    /** Regions of /system/getRegions, loaded once a session. */
    public static RegionsEntity regions;

    private static UserEntity user;
    private static MyIndexEntity myIndex;

    public static boolean isLogin() {
        return getUser() != null;
    }

    public static UserEntity getUser() {
        if (user == null) {
            // A missing entry reads as empty and is skipped, which leaves user null, so isLogin
            // reports false.
            String json = SPUtils.getInstance(SP_NAME).getString(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                user = new Gson().fromJson(json, UserEntity.class);
            }
        }
        return user;
    }

    public static void setUser(String json) {
        SPUtils.getInstance(SP_NAME).put(KEY_USER, json);
        // Clearing the cache instead of parsing here moves the Gson parse to the next getUser
        // call.
        user = null;
    }

    public static void logout() {
        // Removes every key in the file, the my-page data included; the regions field is left as
        // it is.
        SPUtils.getInstance(SP_NAME).clear();
        user = null;
        myIndex = null;
    }

    public static int getUserID() {
        UserEntity u = getUser();
        return u == null ? 0 : u.getUid();
    }

    public static String getUserName() {
        UserEntity u = getUser();
        return u == null ? null : u.getUsername();
    }

    public static String getPwd() {
        UserEntity u = getUser();
        return u == null ? null : u.getPwd();
    }

    public static String getEncryptPwd() {
        UserEntity u = getUser();
        return u == null ? null : u.getEncryptPwd();
    }

    public static String getMAC() {
        UserEntity u = getUser();
        return u == null ? null : u.getMac();
    }

    public static int getUserVIPLevel() {
        UserEntity u = getUser();
        return u == null ? 0 : u.getVip_level();
    }

    public static MyIndexEntity getMyIndex() {
        if (myIndex == null) {
            String json = SPUtils.getInstance(SP_NAME).getString(KEY_MY_INDEX, "");
            if (!TextUtils.isEmpty(json)) {
                myIndex = new Gson().fromJson(json, MyIndexEntity.class);
            }
        }
        return myIndex;
    }

    public static void setMyIndex(String json) {
        SPUtils.getInstance(SP_NAME).put(KEY_MY_INDEX, json);
        myIndex = null;
    }
}
