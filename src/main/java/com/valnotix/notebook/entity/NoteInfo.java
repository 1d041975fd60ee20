/*
 * Holds one note_table row as NoteDbHelper reads it. It is Serializable so MainActivity can pass
 * it to CreateNoteActivity as an Intent extra.
 */
package com.valnotix.notebook.entity;

import java.io.Serializable;

public class NoteInfo implements Serializable {

    private int note_id;
    private String note_title;
    private String note_content;
    private String note_create_time;
    /**
     * The table defaults this to 0, so new notes start unpinned, and MainActivity treats only 1 as
     * pinned.
     */
    private int note_is_top;

    public NoteInfo(int note_id, String note_title, String note_content, String note_create_time, int note_is_top) {
        this.note_id = note_id;
        this.note_title = note_title;
        this.note_content = note_content;
        this.note_create_time = note_create_time;
        this.note_is_top = note_is_top;
    }

    public int getNote_id() {
        return note_id;
    }

    public String getNote_title() {
        return note_title;
    }

    public String getNote_content() {
        return note_content;
    }

    public String getNote_create_time() {
        return note_create_time;
    }

    public int getNote_is_top() {
        return note_is_top;
    }
}
