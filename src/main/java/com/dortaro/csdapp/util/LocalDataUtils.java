/*
 * Saves and reads settings and user data through SPUtils. The ge_tui flag, login flag,
 * destoryList, saved users and logged-in user go to the default store. The password record and
 * notes go to a store named by BaseApplication.loginName, so they belong to whichever name that
 * field holds at call time. Lists are kept as fastjson arrays: each add reads the whole list,
 * appends to it and writes it back, keeping duplicates. Passwords are kept as salted PBKDF2
 * records that hashPwd makes and checkPwd checks.
 */
package com.dortaro.csdapp.util;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.dortaro.csdapp.base.BaseApplication;
import com.dortaro.csdapp.base.UserBean;
import com.dortaro.csdapp.bean.NoteDateBean;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LocalDataUtils {


    private static String getName() {
        return BaseApplication.loginName;
    }

    //个推工具
    public static boolean getGeTui() {
        // Defaults to true when nothing has been stored yet.
        return SPUtils.getInstance().getBoolean("ge_tui", true);
    }

    public static void putGeTui(boolean b) {
        SPUtils.getInstance().put("ge_tui", b);
    }

    //获取密码, as hashPwd stored it; checkPwd compares a password with it
    public static String getPwd() {
        return SPUtils.getInstance(getName()).getString("pwd", null);
    }

    public static List<String> destoryList() {
        String user = SPUtils.getInstance().getString("destoryList");
        // A missing or empty entry yields a new empty list, so addDestory can append to it
        // directly.
        if (TextUtils.isEmpty(user)) {
            return new ArrayList<>();
        } else {
            List<String> list = JSON.parseArray(user, String.class);
            return list;
        }
    }

    public static void addDestory(String str) {
        List<String> list = destoryList();
        list.add(str);
        SPUtils.getInstance().put("destoryList", JSON.toJSONString(list));
    }

    public static void putPwd(String pwd) {
        SPUtils.getInstance(getName()).put("pwd", hashPwd(pwd));
    }

    /**
     * What is stored for a password instead of it: "salt:hash", PBKDF2 with a random salt.
     */
    public static String hashPwd(String pwd) {
        // 16 salt bytes become 24 Base64 characters and the 32-byte key becomes 44, so a record is
        // 69 characters with a colon between them; a fresh salt makes the same password give a
        // different record each time.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + pbkdf2(pwd, salt);
    }

    /**
     * True when stored is what hashPwd gave for pwd.
     */
    public static boolean checkPwd(String pwd, String stored) {
        // A null record, or one with no colon, counts as a mismatch. Otherwise the salt before the
        // colon derives the hash again, which MessageDigest.isEqual compares with the part after
        // the colon.
        int colon = stored == null ? -1 : stored.indexOf(':');
        if (colon < 0) {
            return false;
        }
        String hash = pbkdf2(pwd, Base64.decode(stored.substring(0, colon), Base64.NO_WRAP));
        return MessageDigest.isEqual(hash.getBytes(), stored.substring(colon + 1).getBytes());
    }

    private static String pbkdf2(String pwd, byte[] salt) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // 10000 iterations of HMAC-SHA1 give a 256-bit key; hashPwd and checkPwd both go
            // through here, so changing these values makes stored records stop matching.
            byte[] hash = factory.generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // The checked exception is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static void setLogin(boolean b) {
        SPUtils.getInstance().put("login", b);
    }

    public static boolean isLogin() {
        return SPUtils.getInstance().getBoolean("login", false);
    }

    public static List<UserBean> getUserBean() {
        String user = SPUtils.getInstance().getString("user");
        if (TextUtils.isEmpty(user)) {
            return new ArrayList<>();
        } else {
            List<UserBean> list = JSON.parseArray(user, UserBean.class);
            return list;
        }
    }

    public static void setUser(UserBean bean) {
        // The logged-in user is kept under its own key, apart from the user list that saveUserBean
        // appends to.
        SPUtils.getInstance().put("loginUser", JSON.toJSONString(bean));
    }

    public static UserBean getUser() {
        String user = SPUtils.getInstance().getString("loginUser");
        if (TextUtils.isEmpty(user)) {
            // Null here means setUser has stored nothing.
            return null;
        } else {
            UserBean item = JSON.parseObject(user, UserBean.class);
            return item;
        }
    }

    public static void saveUserBean(UserBean bean) {
        String user = SPUtils.getInstance().getString("user");
        List<UserBean> list = null;
        if (!TextUtils.isEmpty(user)) {
            list = JSON.parseArray(user, UserBean.class);
        }
        // A missing or empty entry starts a new list, and the bean is appended without checking
        // for an equal one already stored.
        if ((list != null ? list.size() : 0) == 0) {
            list = new ArrayList<>();
        }
        list.add(bean);
        SPUtils.getInstance().put("user", JSON.toJSONString(list));
    }


    /**
     * 获取本地notedata数据
     */
    public static List<NoteDateBean> getNotes(String time) {

        String item = SPUtils.getInstance(getName()).getString("NoteBean", null);

        if (TextUtils.isEmpty(item)) {
            return new ArrayList<NoteDateBean>();
        } else {
            List<NoteDateBean> list = JSON.parseArray(item, NoteDateBean.class);

            // Keeps only the notes whose date string equals time exactly, using String.equals on
            // each note's date.
            return list.stream().filter(x -> x.getDate().equals(time)).collect(Collectors.toList());
        }

    }

    /**
     * 获取本地notedata数据
     */
    public static List<NoteDateBean> getNotes() {
        String item = SPUtils.getInstance(getName()).getString("NoteBean", null);


        if (TextUtils.isEmpty(item)) {
            return new ArrayList<NoteDateBean>();
        } else {
            List<NoteDateBean> list = JSON.parseArray(item, NoteDateBean.class);
            return list;
        }

    }


    /**
     * 保存bean
     **/
    public static void putNote(NoteDateBean bean) {
        // Reads all notes rather than a filtered view, so appending keeps the notes for every
        // other date in the store.
        List<NoteDateBean> list = getNotes();
        list.add(bean);
        String item = JSON.toJSONString(list);
        SPUtils.getInstance(getName()).put("NoteBean", item);
    }


}
