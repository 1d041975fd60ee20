/*
 * Stores every user's notes in one SQLite table, note_table in note.db, and filters each read by
 * username. A single shared instance, built on the application context, serves all screens. Writes
 * return SQLite's row id or changed-row count. Both reads go through one private query that puts
 * pinned notes first and newer rows before older ones.
 */
package com.valnotix.notebook.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valnotix.notebook.entity.NoteInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NoteDbHelper extends SQLiteOpenHelper {

    private static NoteDbHelper sHelper;

    private NoteDbHelper(Context context) {
        super(context, "note.db", null, 1);
    }

    /**
     * synchronized so that two first calls cannot build two helpers. Keeping the application
     * context means the static instance never holds an Activity.
     */
    public synchronized static NoteDbHelper getInstance(Context context) {
        if (sHelper == null) {
            sHelper = new NoteDbHelper(context.getApplicationContext());
        }
        return sHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table note_table(note_id integer primary key autoincrement, username text, note_title text, "
                + "note_content text, note_create_time text, note_is_top integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // 创建笔记, 日期存为 yyyy-MM-dd
    public int createNote(String username, String note_title, String note_content) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("note_title", note_title);
        values.put("note_content", note_content);
        // Locale.US keeps the digits ASCII, so splitting on "-" yields the year, month and day
        // parts.
        values.put("note_create_time", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // insert returns the new note_id, or -1 if the insert fails, and the long is narrowed to
        // int.
        return (int) getWritableDatabase().insert("note_table", null, values);
    }

    public int updateNote(int note_id, String note_title, String note_content) {
        ContentValues values = new ContentValues();
        values.put("note_title", note_title);
        values.put("note_content", note_content);
        // Returns the number of rows changed: 1 when note_id exists and 0 when it does not,
        // because note_id is the primary key.
        return update(note_id, values);
    }

    // 置顶: 1 置顶, 0 取消
    public int setNoteTop(int note_id, int note_is_top) {
        ContentValues values = new ContentValues();
        values.put("note_is_top", note_is_top);
        return update(note_id, values);
    }

    public int deleteNote(int note_id) {
        return getWritableDatabase().delete("note_table", "note_id=?", new String[]{String.valueOf(note_id)});
    }

    // 用户的笔记: 置顶在前, 然后最新的在前
    public List<NoteInfo> queryNoteList(String username) {
        return query("username=?", new String[]{username});
    }

    // 搜索: 标题或内容含有关键字
    public List<NoteInfo> searchNoteList(String username, String keyword) {
        // The keyword is wrapped in % on both sides and bound once for each column, so "milk"
        // becomes %milk% for both title and content.
        return query("username=? and (note_title like ? or note_content like ?)",
                new String[]{username, "%" + keyword + "%", "%" + keyword + "%"});
    }

    private int update(int note_id, ContentValues values) {
        return getWritableDatabase().update("note_table", values, "note_id=?", new String[]{String.valueOf(note_id)});
    }

    /**
     * Sorting by note_is_top desc, then note_id desc: with Old (id 1) and New (id 2) the order is
     * New, Old, and pinning Old gives Old, New. Column indexes 0 to 4 follow the projection and
     * must match the NoteInfo constructor order.
     */
    private List<NoteInfo> query(String selection, String[] selectionArgs) {
        Cursor cursor = getReadableDatabase().query("note_table",
                new String[]{"note_id", "note_title", "note_content", "note_create_time", "note_is_top"},
                selection, selectionArgs, null, null, "note_is_top desc, note_id desc");
        List<NoteInfo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(new NoteInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4)));
        }
        cursor.close();
        return list;
    }
}
