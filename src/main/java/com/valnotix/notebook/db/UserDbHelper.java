package com.valnotix.notebook.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valnotix.notebook.entity.UserInfo;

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
        if (cursor.moveToNext()) {
            userInfo = new UserInfo(username, cursor.getString(0));
        }
        cursor.close();
        return userInfo;
    }

    // 注册: 返回新用户的行号, 失败返回 -1
    public long register(String username, String password) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        return getWritableDatabase().insert("user_table", null, values);
    }
}
