/*
 * Login screen that looks a username up in the user database and checks the typed password against
 * the stored one. On success it records the user in the static UserInfo holder and opens
 * MainActivity. A checkbox controls whether credentials are remembered: its state is mirrored into
 * is_login, written to the "user_info" preferences on each successful login, and read back in
 * initData to prefill the form. initData also assigns mSharePreferences, so the login button
 * depends on it having run first.
 */
package com.valnotix.notebook;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.valnotix.notebook.base.BaseActivity;
import com.valnotix.notebook.db.UserDbHelper;
import com.valnotix.notebook.entity.UserInfo;

public class LoginActivity extends BaseActivity {

    private EditText et_username;
    private EditText et_password;
    private CheckBox checkBox;
    /**
     * Assigned only in initData and used on a successful login to write the username, password and
     * remember flag.
     */
    private SharedPreferences mSharePreferences;
    /**
     * Starts from the saved preference, then follows every checkbox toggle, so it holds the latest
     * choice at the moment of login.
     */
    private boolean is_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        checkBox = findViewById(R.id.checkbox);
    }

    @Override
    protected void setListener() {

        // Registration opens on top of this screen, which is not finished, so the user returns
        // here afterwards.
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                is_login = isChecked;
            }
        });

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = et_username.getText().toString();
                String password = et_password.getText().toString();

                // Both fields must be non-empty before the database is queried at all.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {

                    // 登陆操作
                    UserInfo userInfo = UserDbHelper.getInstance(LoginActivity.this).login(username);
                    // A null record from login is taken to mean the username is not registered;
                    // otherwise checkPassword compares the typed password with the stored one.
                    if (userInfo != null) {
                        if (!UserDbHelper.checkPassword(password, userInfo.getPassword())) {
                            Toast.makeText(LoginActivity.this, "Incorrect password!", Toast.LENGTH_SHORT).show();
                        } else {

                            // 保存用户数据
                            SharedPreferences.Editor edit = mSharePreferences.edit();
                            edit.putString("username", username);
                            // When remembering is off, an empty password and a false flag are
                            // saved, so initData skips prefilling on the next visit. When it is
                            // on, both the username and the typed password come back into the
                            // fields.
                            edit.putString("password", is_login ? password : "");
                            edit.putBoolean("is_login", is_login);
                            // commit writes synchronously and returns a success flag, which is
                            // ignored here, so the values are stored before MainActivity starts.
                            edit.commit();

                            // 保存User数据到静态中
                            UserInfo.setsUserInfo(userInfo);

                            // The static user is set before MainActivity opens because
                            // CreateNoteActivity reads it through UserInfo.getsUserInfo to own new
                            // notes. finish then closes this screen so Back does not return to it.
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, "This account has not been registered yet!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Please enter your username and password!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mSharePreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        is_login = mSharePreferences.getBoolean("is_login", false);
        String username = mSharePreferences.getString("username", "");
        String password = mSharePreferences.getString("password", "");

        // Only a remembered login prefills. The username is still saved when not remembered, but
        // it is not shown here.
        if (is_login) {
            et_username.setText(username);
            et_password.setText(password);
            checkBox.setChecked(true);
        }
    }
}
