/*
 * Registers a new account from the two text fields through UserDbHelper, and closes the screen
 * only after the insert has been issued.
 */
package com.valnotix.notebook;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valnotix.notebook.base.BaseActivity;
import com.valnotix.notebook.db.UserDbHelper;

public class RegisterActivity extends BaseActivity {

    private EditText et_username;
    private EditText et_password;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = et_username.getText().toString();
                String password = et_password.getText().toString();

                // Checks run in order: empty fields first, then an existing row for the username
                // (login returns non-null when one exists), and only then the insert. user_table
                // has no unique constraint on username, so this lookup is what stops a name from
                // repeating.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    Toast.makeText(RegisterActivity.this, "Please enter your username and password!", Toast.LENGTH_SHORT).show();
                } else if (UserDbHelper.getInstance(RegisterActivity.this).login(username) != null) {
                    Toast.makeText(RegisterActivity.this, "This account has already been registered!", Toast.LENGTH_SHORT).show();
                } else {
                    UserDbHelper.getInstance(RegisterActivity.this).register(username, password);
                    Toast.makeText(RegisterActivity.this, "Registered successfully!", Toast.LENGTH_SHORT).show();
                    // finish() removes this screen and returns to the one that opened it. The
                    // refusal branches keep it open so the user can correct the input.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }
}
