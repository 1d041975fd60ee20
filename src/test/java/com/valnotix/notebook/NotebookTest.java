/*
 * Robolectric tests that drive the screens the way a user would: they type into fields, click
 * buttons and follow the Intents each activity starts, then check toasts, list rows and stored
 * data. The static helpers build on each other: main() registers and logs in a user, creates notes
 * through note() and reloads the list. titles() and item() read the RecyclerViews after flushing
 * the main looper, and more() drives the pin-and-delete dialog.
 */
package com.valnotix.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.notebook.db.UserDbHelper;
import com.valnotix.notebook.entity.NoteInfo;
import com.valnotix.notebook.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Each job runs from the activity that the app itself starts; users have their own names in each test.
@RunWith(RobolectricTestRunner.class)
public class NotebookTest {

    /**
     * setup() drives the activity through create, start, resume and visible, so onResume has
     * already loaded its lists.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void fill(Activity activity, int id1, String text1, int id2, String text2, int button) {
        ((EditText) activity.findViewById(id1)).setText(text1);
        ((EditText) activity.findViewById(id2)).setText(text2);
        // Both fields are set before the click, so the listener reads the new text.
        activity.findViewById(button).performClick();
    }

    // opens the CreateNoteActivity that the activity started, fills it in and submits it
    static CreateNoteActivity note(Activity activity, String title, String content) {
        // getNextStartedActivity returns and removes the next queued start, so repeated calls do
        // not return the same intent. Passing that intent on keeps any "noteInfo" extra for edit
        // mode.
        CreateNoteActivity create = start(CreateNoteActivity.class, shadowOf(activity).getNextStartedActivity());
        fill(create, R.id.et_note_title, title, R.id.et_note_content, content, R.id.btn_submit);
        return create;
    }

    // registers the user, logs in from LoginActivity and writes the notes through "New note"
    static ActivityController<MainActivity> main(String username, String... titles) {
        // Registering directly through UserDbHelper skips RegisterActivity, so the login screen
        // sees a real account with the password "pw".
        UserDbHelper.getInstance(RuntimeEnvironment.getApplication()).register(username, "pw");
        LoginActivity login = start(LoginActivity.class, null);
        fill(login, R.id.et_username, username, R.id.et_password, "pw", R.id.btn_login);
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        for (String title : titles) {
            main.get().findViewById(R.id.btn_create_note).performClick();
            note(main.get(), title, title + " text");
        }
        // Pausing and resuming reruns MainActivity.onResume, which reloads the list with the notes
        // just created.
        return main.pause().resume();
    }

    static View item(Activity activity, int listId, int position) {
        // Idling the main looper lets the RecyclerView lay out pending adapter updates. getChildAt
        // returns null past the last laid-out child, which is how titles() knows to stop.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    // the titles that a list shows, top first
    static String titles(Activity activity, int listId) {
        // An empty list yields "", and two notes yield, for example, "Second;First;".
        String titles = "";
        View item;
        for (int i = 0; (item = item(activity, listId, i)) != null; i++) {
            titles += ((TextView) item.findViewById(R.id.tv_note_title)).getText() + ";";
        }
        return titles;
    }

    // clicks iv_more of a note, checks the dialog's entry and chooses it
    static void more(MainActivity main, int position, int which, String entry) {
        item(main, R.id.recyclerView, position).findViewById(R.id.iv_more).performClick();
        // The latest dialog is the one onMore just showed. Checking the label first confirms which
        // action the index maps to before it is clicked.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(entry, dialog.getItems()[which]);
        dialog.clickOnItem(which);
    }

    @Test
    public void registerStoresNewUsersAndRefusesTakenOrEmptyNames() {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.btn_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());

        // The rows depend on their order: the third is refused only because the first registered
        // ann, and the empty name hits the empty-field check before any lookup.
        String[][] rows = {{"ann", "Registered successfully!"}, {"bob", "Registered successfully!"},
                {"ann", "This account has already been registered!"}, {"", "Please enter your username and password!"}};
        for (String[] row : rows) {
            RegisterActivity register = start(RegisterActivity.class, intent);
            fill(register, R.id.et_username, row[0], R.id.et_password, "pw" + row[0], R.id.btn_register);
            assertEquals(row[1], ShadowToast.getTextOfLatestToast());
            // Only a successful registration calls finish().
            assertEquals(row[1].startsWith("Registered"), register.isFinishing());
        }
        // the database keeps a salted hash, not the password
        assertFalse(UserDbHelper.getInstance(login).login("ann").getPassword().contains("pwann"));
    }

    @Test
    public void loginChecksTheUserAndRemembersThemOnlyWhenTicked() {
        UserDbHelper.getInstance(RuntimeEnvironment.getApplication()).register("cat", "pw");
        LoginActivity login = start(LoginActivity.class, null);
        // Refusal cases in order: empty name, unknown name, and a known name with the wrong
        // password. None of them may leave the screen.
        String[][] refused = {{"", "pw", "Please enter your username and password!"},
                {"nobody", "pw", "This account has not been registered yet!"}, {"cat", "bad", "Incorrect password!"}};
        for (String[] row : refused) {
            fill(login, R.id.et_username, row[0], R.id.et_password, row[1], R.id.btn_login);
            assertEquals(row[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());

        // With the box ticked, a new LoginActivity comes back prefilled and ticked, with the
        // password in the user_info preferences. Unticked, all of these are empty, so the second
        // pass also proves that the values saved in the first pass are cleared.
        for (boolean remember : new boolean[]{true, false}) {
            ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(remember);
            fill(login, R.id.et_username, "cat", R.id.et_password, "pw", R.id.btn_login);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertEquals("cat", UserInfo.getsUserInfo().getUsername());

            login = start(LoginActivity.class, null);
            assertEquals(remember ? "cat" : "", text(login, R.id.et_username));
            assertEquals(remember ? "pw" : "", text(login, R.id.et_password));
            assertEquals(remember ? "pw" : "", login.getSharedPreferences("user_info", 0).getString("password", ""));
            assertEquals(remember, ((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        }
    }

    @Test
    public void createRefusesAnEmptyTitleThenStoresTheNote() {
        ActivityController<MainActivity> main = main("dan");
        main.get().findViewById(R.id.btn_create_note).performClick();
        // An empty title keeps CreateNoteActivity open even when content is present.
        assertFalse(note(main.get(), "", "text").isFinishing());
        assertEquals("Please enter a title and content!", ShadowToast.getTextOfLatestToast());

        main.get().findViewById(R.id.btn_create_note).performClick();
        assertTrue(note(main.get(), "Plan", "text").isFinishing());
        assertEquals("Created successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("Plan;", titles(main.pause().resume().get(), R.id.recyclerView));
    }

    @Test
    public void listShowsOnlyTheUsersNotesNewestFirstWithDateAndMonth() {
        // eve's note sits in the same table but must not appear in fay's list.
        main("eve", "Other");
        MainActivity main = main("fay", "First", "Second").get();
        // Second has the higher note_id, so it sorts first when neither note is pinned.
        assertEquals("Second;First;", titles(main, R.id.recyclerView));

        String[] today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()).split("-");
        View item = item(main, R.id.recyclerView, 0);
        // The create time is split at "-": tv_date shows the month part, and tv_month shows "/"
        // followed by the day part.
        assertEquals(today[1], ((TextView) item.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("/" + today[2], ((TextView) item.findViewById(R.id.tv_month)).getText().toString());
    }

    @Test
    public void aClickOpensTheNoteForEditingAndTheChangeShowsOnReturn() {
        ActivityController<MainActivity> main = main("gus", "Draft");
        item(main.get(), R.id.recyclerView, 0).performClick();
        // peekNextStartedActivity leaves the intent queued, so note() below takes the same edit
        // intent and submits new text through a second edit screen.
        CreateNoteActivity edit = start(CreateNoteActivity.class, shadowOf(main.get()).peekNextStartedActivity());
        assertEquals("Edit Note", ((Toolbar) edit.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Edit", text(edit, R.id.btn_submit));
        assertEquals("Draft", text(edit, R.id.et_note_title));

        note(main.get(), "Final", "done");
        assertEquals("Updated successfully!", ShadowToast.getTextOfLatestToast());
        // Editing updates the existing row instead of adding one, so only Final is listed.
        assertEquals("Final;", titles(main.pause().resume().get(), R.id.recyclerView));
    }

    @Test
    public void pinMovesANoteToTheTopInBoldAndUnpinUndoesIt() {
        MainActivity main = main("hal", "Old", "New").get();
        // Starting from New;Old;, position 1 is Old, and pinning it lifts it above the newer note.
        more(main, 1, 0, "Pin");
        assertEquals("Old;New;", titles(main, R.id.recyclerView));
        View item = item(main, R.id.recyclerView, 0);
        // A pinned row shows iv_not_top and a bold title. An unpinned row hides iv_not_top with
        // GONE and uses the normal style.
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_not_top).getVisibility());
        assertEquals(Typeface.BOLD, ((TextView) item.findViewById(R.id.tv_note_title)).getTypeface().getStyle());

        more(main, 0, 0, "Unpin");
        assertEquals("New;Old;", titles(main, R.id.recyclerView));
        item = item(main, R.id.recyclerView, 1);
        assertEquals(View.GONE, item.findViewById(R.id.iv_not_top).getVisibility());
        assertEquals(Typeface.NORMAL, ((TextView) item.findViewById(R.id.tv_note_title)).getTypeface().getStyle());
    }

    @Test
    public void deleteRemovesTheNote() {
        MainActivity main = main("ivy", "Keep", "Drop").get();
        // Position 0 is Drop, the newer of the two notes.
        more(main, 0, 1, "Delete");
        assertEquals("Keep;", titles(main, R.id.recyclerView));
    }

    @Test
    public void searchListsTheUsersNotesHoldingTheWordAndOpensOne() {
        main("kim", "Cheese");
        MainActivity main = main("lea", "Milk", "Bread", "Oat milk").get();
        // kim's Cheese is not found for lea. "milk" matches regardless of case, newest first. An
        // empty keyword clears the list.
        String[][] rows = {{"Cheese", ""}, {"milk", "Oat milk;Milk;"}, {"", ""}};
        for (String[] row : rows) {
            ((EditText) main.findViewById(R.id.et_search)).setText(row[0]);
            main.findViewById(R.id.btn_search).performClick();
            assertEquals(row[1], titles(main, R.id.recyclerview));
        }
        // The empty-keyword row ran last, so its toast is the latest one.
        assertEquals("Please enter a keyword!", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.et_search)).setText("Bread");
        main.findViewById(R.id.btn_search).performClick();
        item(main, R.id.recyclerview, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A click in the search list passes the same Serializable NoteInfo extra as a click in the
        // main list.
        assertEquals("Bread", ((NoteInfo) intent.getSerializableExtra("noteInfo")).getNote_title());
    }
}
