/*
 * Keeps accounts in user_table of user.db behind one shared instance, and stores each password as
 * a salted PBKDF2 string instead of the entered text. register builds that string with a fresh
 * random salt, login fetches it by username, and checkPassword recomputes it from a candidate
 * password and the salt in front of the colon.
 */
package com.valnotix.notebook.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.valnotix.notebook.entity.UserInfo;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserDbHelper extends SQLiteOpenHelper {

    private static UserDbHelper sHelper;

    private UserDbHelper(Context context) {
        super(context, "user.db", null, 1);
    }

    public synchronized static UserDbHelper getInstance(Context context) {
        if (sHelper == null) {
            sHelper = new UserDbHelper(context.getApplicationContext());
        }
        return sHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table user_table(user_id integer primary key autoincrement, username text, password text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // 登陆: 按用户名查找用户
    public UserInfo login(String username) {
        Cursor cursor = getReadableDatabase().query("user_table", new String[]{"password"},
                "username=?", new String[]{username}, null, null, null);
        UserInfo userInfo = null;
        // Only the first matching row is read. The returned UserInfo carries the stored
        // salt-and-hash string as its password, which is the form checkPassword expects as stored.
        if (cursor.moveToNext()) {
            userInfo = new UserInfo(username, cursor.getString(0));
        }
        cursor.close();
        return userInfo;
    }

    // 注册: 返回新用户的行号, 失败返回 -1; 密码存为 "盐:PBKDF2 哈希"
    public long register(String username, String password) {
        // 16 random bytes encode to 24 Base64 characters. hash() uses the bytes of that encoded
        // string, not the raw bytes, as the PBKDF2 salt.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", hash(password, Base64.encodeToString(salt, Base64.NO_WRAP)));
        return getWritableDatabase().insert("user_table", null, values);
    }

    // 校验密码: stored 是 register 存下的 "盐:哈希"
    public static boolean checkPassword(String password, String stored) {
        // Base64 contains no colon, so split(":")[0] is the whole salt. isEqual compares the
        // recomputed and stored strings without stopping at the first differing byte.
        return MessageDigest.isEqual(hash(password, stored.split(":")[0]).getBytes(), stored.getBytes());
    }

    private static String hash(String password, String salt) {
        try {
            // 100000 iterations of HMAC-SHA1 produce 256 bits, or 32 bytes, which encode to 44
            // characters, so each stored value is 24 + 1 + 44 = 69 characters.
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(password.toCharArray(), salt.getBytes(), 100000, 256)).getEncoded();
            return salt + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }
}
