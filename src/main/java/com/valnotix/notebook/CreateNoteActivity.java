/*
 * Screen for writing a note that doubles as an editor. initData reads an optional serialized
 * NoteInfo from the launching intent under "noteInfo", and whether it is present switches both the
 * labels and the submit action. On submit, both fields must be non-empty. A new note is inserted
 * for the username of the static current user, while an existing note is updated by its note id.
 * The screen closes after showing a toast, and only the edit path sets result code 1000 for the
 * caller.
 */
package com.valnotix.notebook;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.valnotix.notebook.base.BaseActivity;
import com.valnotix.notebook.db.NoteDbHelper;
import com.valnotix.notebook.entity.NoteInfo;
import com.valnotix.notebook.entity.UserInfo;

/**
 * 写笔记的页面
 */
public class CreateNoteActivity extends BaseActivity {

    private EditText et_note_title;
    private EditText et_note_content;
    private Toolbar toolbar;
    private Button btn_submit;
    /**
     * Null means create mode. It is set only in initData from the intent extra, and the submit
     * listener reads it to choose between insert and update.
     */
    private NoteInfo noteInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_note;
    }

    @Override
    protected void initViews() {
        et_note_title = findViewById(R.id.et_note_title);
        et_note_content = findViewById(R.id.et_note_content);
        toolbar = findViewById(R.id.toolbar);
        btn_submit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void setListener() {
        // Tapping anywhere on the toolbar closes the screen without saving.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String title = et_note_title.getText().toString();
                String content = et_note_content.getText().toString();

                // TextUtils.isEmpty treats only a zero-length string as empty, so a title or
                // content made only of spaces still passes.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                    // 创建笔记
                    UserInfo userInfo = UserInfo.getsUserInfo();
                    if (noteInfo == null){
                        // createNote returns an int, and any value above zero counts as success;
                        // zero or a negative value shows the failure toast.
                        int res = NoteDbHelper.getInstance(CreateNoteActivity.this)
                                .createNote(userInfo.getUsername(), title, content);
                        if (res > 0) {
                            Toast.makeText(CreateNoteActivity.this, "Created successfully!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CreateNoteActivity.this, "Create failed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // 更新用户笔记
                        int res = NoteDbHelper.getInstance(CreateNoteActivity.this).
                                updateNote(noteInfo.getNote_id(), title, content);
                        if (res > 0) {
                            Toast.makeText(CreateNoteActivity.this, "Updated successfully!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CreateNoteActivity.this, "Update failed!", Toast.LENGTH_SHORT).show();
                        }

                        // 设置返回结果码
                        setResult(1000);
                    }

                    // finish runs after both success and failure, so a failed save also closes the
                    // screen. Because setResult(1000) is only on the edit branch, the caller
                    // receives that code after any edit attempt, including a failed one, and never
                    // after a create.
                    finish();
                } else {
                    Toast.makeText(CreateNoteActivity.this, "Please enter a title and content!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        noteInfo = (NoteInfo) intent.getSerializableExtra("noteInfo");
        // With no extra, the layout's own title and button text stay, which is create mode;
        // otherwise the fields are prefilled so the user edits the stored text.
        if (noteInfo != null) {
            toolbar.setTitle("Edit Note");
            btn_submit.setText("Edit");
            et_note_title.setText(noteInfo.getNote_title());
            et_note_content.setText(noteInfo.getNote_content());
        }
    }
}
