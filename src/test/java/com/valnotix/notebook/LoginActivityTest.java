package com.valnotix.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valnotix.notebook.db.UserDbHelper;
import com.valnotix.notebook.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id, String username, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(id).performClick();
    }

    @Test
    public void registerStoresNewUsersAndRefusesTakenOrEmptyNames() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());

        String[][] rows = {{"ann", "Registered successfully!"}, {"bob", "Registered successfully!"},
                {"ann", "This account has already been registered!"}, {"", "Please enter your username and password!"}};
        for (String[] row : rows) {
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
            click(register, R.id.btn_register, row[0], "pw" + row[0]);
            assertEquals(row[1], ShadowToast.getTextOfLatestToast());
            assertEquals(row[1].startsWith("Registered"), register.isFinishing());
        }
        UserDbHelper helper = UserDbHelper.getInstance(login);
        assertEquals("pwann", helper.login("ann").getPassword());
        assertEquals("pwbob", helper.login("bob").getPassword());
    }

    @Test
    public void loginChecksTheUserAndRemembersThemOnlyWhenTicked() {
        UserDbHelper.getInstance(RuntimeEnvironment.getApplication()).register("cat", "pw");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[][] refused = {{"", "pw", "Please enter your username and password!"},
                {"nobody", "pw", "This account has not been registered yet!"},
                {"cat", "bad", "Incorrect password!"}};
        for (String[] row : refused) {
            click(login, R.id.btn_login, row[0], row[1]);
            assertEquals(row[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());

        for (boolean remember : new boolean[]{true, false}) {
            ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(remember);
            click(login, R.id.btn_login, "cat", "pw");
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertEquals("cat", UserInfo.getsUserInfo().getUsername());

            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals(remember ? "cat" : "", text(login, R.id.et_username));
            assertEquals(remember ? "pw" : "", text(login, R.id.et_password));
            assertEquals(remember, ((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        }
    }
}
