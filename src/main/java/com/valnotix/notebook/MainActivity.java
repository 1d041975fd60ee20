/*
 * Shows the logged-in user's notes in one list and keyword search results in a second list, both
 * filled from NoteDbHelper for the username in UserInfo.getsUserInfo(). BaseActivity.onCreate runs
 * initViews before setListener, so both adapters exist when listeners are attached. Tapping a note
 * in either list opens it in CreateNoteActivity, and the create button opens that activity empty.
 * The main list is reloaded on each onResume and after each pin, unpin or delete.
 */
package com.valnotix.notebook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.notebook.adapter.NoteListAdapter;
import com.valnotix.notebook.adapter.SearchListAdapter;
import com.valnotix.notebook.base.BaseActivity;
import com.valnotix.notebook.db.NoteDbHelper;
import com.valnotix.notebook.entity.NoteInfo;
import com.valnotix.notebook.entity.UserInfo;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private NoteListAdapter mNoteListAdapter;
    private EditText et_search;
    /**
     * Search-result list, distinct from recyclerView above only by letter case in both field name
     * and view id.
     */
    private RecyclerView recyclerview;
    private SearchListAdapter mSearchListAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        mNoteListAdapter = new NoteListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mNoteListAdapter);

        et_search = findViewById(R.id.et_search);
        recyclerview = findViewById(R.id.recyclerview);
        mSearchListAdapter = new SearchListAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mSearchListAdapter);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_create_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, CreateNoteActivity.class));
            }
        });

        mNoteListAdapter.setOnItemClickListener(new NoteListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, NoteInfo noteInfo) {
                openNote(noteInfo);
            }

            @Override
            public void onMore(int position, final NoteInfo noteInfo) {
                // 置顶 / 取消置顶, 删除
                final boolean is_top = noteInfo.getNote_is_top() == 1;
                // The first entry toggles pin state, and its label follows the current state: a
                // note with note_is_top 1 shows Unpin and index 0 writes 0, otherwise Pin and
                // index 0 writes 1. Any other index deletes. is_top is captured before the dialog
                // opens, so the toggle uses the state shown when the menu was built.
                new AlertDialog.Builder(MainActivity.this)
                        .setItems(new String[]{is_top ? "Unpin" : "Pin", "Delete"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                NoteDbHelper noteDbHelper = NoteDbHelper.getInstance(MainActivity.this);
                                if (which == 0) {
                                    noteDbHelper.setNoteTop(noteInfo.getNote_id(), is_top ? 0 : 1);
                                } else {
                                    noteDbHelper.deleteNote(noteInfo.getNote_id());
                                }
                                // Requerying after either change moves a pinned note to the top,
                                // because the query sorts by note_is_top first, or drops the
                                // deleted row.
                                loadData();
                            }
                        }).show();
            }
        });

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = et_search.getText().toString();
                // An empty keyword clears the search list so earlier results do not stay visible.
                // Otherwise the query matches title or content with SQL LIKE, which SQLite
                // compares case-insensitively for ASCII, so "milk" finds both "Oat milk" and
                // "Milk".
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(MainActivity.this, "Please enter a keyword!", Toast.LENGTH_SHORT).show();
                    mSearchListAdapter.setmNoteInfoList(new ArrayList<NoteInfo>());
                } else {
                    mSearchListAdapter.setmNoteInfoList(NoteDbHelper.getInstance(MainActivity.this)
                            .searchNoteList(UserInfo.getsUserInfo().getUsername(), keyword));
                }
            }
        });

        mSearchListAdapter.setOnItemClickListener(new SearchListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, NoteInfo noteInfo) {
                openNote(noteInfo);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Loading here rather than in initData builds the list after onCreate and rebuilds it whenever
     * this activity resumes, for example after CreateNoteActivity finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    // 打开笔记进行编辑
    private void openNote(NoteInfo noteInfo) {
        // The note travels as a Serializable extra under the key "noteInfo". btn_create_note opens
        // this same activity without an extra.
        Intent intent = new Intent(MainActivity.this, CreateNoteActivity.class);
        intent.putExtra("noteInfo", noteInfo);
        startActivity(intent);
    }

    /**
     * Requires a logged-in user: if UserInfo holds no current user, getsUserInfo() returns null
     * and getUsername() throws NullPointerException.
     */
    private void loadData() {
        mNoteListAdapter.setmNoteInfoList(NoteDbHelper.getInstance(this)
                .queryNoteList(UserInfo.getsUserInfo().getUsername()));
    }
}
