/*
 * Walks SignUpUserCredentials through its steps against the local backend: the course list and its
 * panels, a course warning dialog, submitting a course, the graduation and selection steps with
 * their picker dialogs, the phone step, and failing requests. Each test opens the activity with
 * extras that choose the step and its inputs, then clicks views and waits on the main looper
 * through click and loaded. Results are read from views, from forms the backend kept, and from
 * static profile fields, which forgetProfile clears after each test.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.microbiology.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SignUpTest extends AppTestCase {
    /**
     * The activity opened last; picker and pick look up their fragments here, so open must come
     * first.
     */
    private SignUpUserCredentials screen;

    @After
    public void forgetProfile() {
        // UserProfile fields are static and survive into the next test, so the type and category
        // name go back to -1 and null.
        UserProfile.userType = -1;
        UserProfile.categoryName = null;
    }

    private SignUpUserCredentials open(Intent extras) {
        // Extras from the given intent are copied onto one aimed at the activity, so callers build
        // only the extras.
        Intent intent = new Intent(app, SignUpUserCredentials.class).putExtras(extras);
        screen = Robolectric.buildActivity(SignUpUserCredentials.class, intent).setup().get();
        return screen;
    }

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        // Waits until the adapter has items and rows are laid out, because view holders exist only
        // for bound rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static TextView row(RecyclerView list, int position, int textId) {
        // Throws when the position is not laid out, since the view holder is null then.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId);
    }

    private void click(View view) throws InterruptedException {
        // performClick returns true only when a click listener ran, so the assert catches views
        // with no listener; the await then runs what the click posted.
        assertTrue(view.performClick());
        await(() -> true);
    }

    private DialogFragment picker(String tag) throws InterruptedException {
        // The picker is added by its tag on a later looper pass, so it is awaited before the cast.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void pick(String tag, int position) throws InterruptedException {
        // Clicks the row at the given position in the named picker's list once that list has
        // loaded.
        RecyclerView list = loaded(picker(tag).getDialog().findViewById(R.id.recycler));
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int background(View view) {
        // Robolectric records the drawable resource a background was inflated from, which lets
        // tests compare it with the R.drawable ids for enabled and disabled looks.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private Intent course(String category) {
        // Course-step extras: course id 1 and the category whose data the backend returns.
        return new Intent().putExtra("courseId", "1").putExtra("category", category);
    }

    @Test
    public void courseStepLoadsAndOptionsChangeThePanels() throws Exception {
        open(course("1"));
        RecyclerView list = loaded(screen.findViewById(R.id.recycler));
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Post-graduation", row(list, 1, R.id.text).getText().toString());

        // Choosing the second option opens the details panel, and log_in stays on the disabled
        // background until a radio choice is made.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.othersDetails).getVisibility());
        assertEquals(R.drawable.button_background_disabled, background(screen.findViewById(R.id.log_in)));

        // Tapping a panel checks its radio button and highlights it. Tapping the other panel moves
        // the check, and only once linear is chosen does log_in get the enabled background.
        click(screen.findViewById(R.id.linear1));
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_button1)).isChecked());
        assertEquals(R.drawable.background_book_image, background(screen.findViewById(R.id.linear1)));
        click(screen.findViewById(R.id.linear));
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_button)).isChecked());
        assertFalse(((RadioButton) screen.findViewById(R.id.radio_button1)).isChecked());
        assertEquals(R.drawable.button_background_view_cart, background(screen.findViewById(R.id.log_in)));

        // The fifth option hides the details panel and shows the ss panel, whose college list
        // loads on its own.
        click(list.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(View.GONE, screen.findViewById(R.id.othersDetails).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ss).getVisibility());
        RecyclerView colleges = loaded(screen.findViewById(R.id.recycler_ss));
        assertEquals("Government Medical College", row(colleges, 0, R.id.text).getText().toString());
    }

    @Test
    public void warningDialogShowsTheListOnOkAndClosesOnCancel() throws Exception {
        // Category 2 carries a warning, so a dialog opens over the course list.
        open(course("2"));
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Dental courses open next term.", ((TextView) dialog.findViewById(R.id.error_msg)).getText().toString());
        // OK dismisses the dialog and leaves three courses listed.
        click(dialog.findViewById(R.id.ok));
        assertFalse(dialog.isShowing());
        assertEquals(3, loaded(screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // The list is shown once before the warning and again on OK; the server's limit of 6 stays the fallback.
        Object courses = screen.getSupportFragmentManager().getFragments().get(0);
        // The field is private, so it is read by reflection from the first fragment; renaming it
        // breaks this test.
        java.lang.reflect.Field fallback = courses.getClass().getDeclaredField("courseLimitFallback");
        fallback.setAccessible(true);
        assertEquals(6, fallback.getInt(courses));

        open(course("2"));
        // A second open shows a new dialog, so the wait compares against the first one before
        // pressing ok1, which closes the activity.
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void submitGoesToTheServerOrStoresTheOption() throws Exception {
        // With verifyOnServer set, the submit sends the chosen course to the server. The first
        // option is expected to send 1 under one hidden key and 2 followed by a fixed suffix under
        // another.
        open(course("1").putExtra("verifyOnServer", 1));
        RecyclerView list = loaded(screen.findViewById(R.id.recycler));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(screen.findViewById(R.id.log_in));
        await(() -> !backend.kept("7851173585880707428").isEmpty());
        Map<String, String> sent = backend.kept("7851173585880707428").get(0);
        assertEquals("1", sent.get("7851173839283777892"));
        assertEquals("2" + "7851173590175674724", sent.get("7851173628830380388"));

        open(course("1"));
        list = loaded(screen.findViewById(R.id.recycler));
        // Without verifyOnServer, the third option's submit is expected to store category code 3
        // in the static field of SignUpUserCredentials.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        click(screen.findViewById(R.id.log_in));
        assertEquals(3, SignUpUserCredentials.categoryCode);
    }

    @Test
    public void graduationStepShowsIndiaAndAbroad() throws Exception {
        // The step extra selects the graduation step, which lists two options whose labels are
        // hidden strings.
        open(new Intent().putExtra("step", "MedicalFromIndiaFragment").putExtra("courseName", "1").putExtra("courseId", "1"));
        RecyclerView list = loaded(screen.findViewById(R.id.recycler));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("7851171717569933668", row(list, 0, R.id.text).getText().toString());
        assertEquals("7851171648850456932", row(list, 1, R.id.text).getText().toString());
    }

    private Intent selection() {
        // Selection-step extras: college 1, level and category code 3, and an email.
        return new Intent().putExtra("step", "SelectionFragment").putExtra("collegeId", "1").putExtra("emailAddress", "a@b.c")
                .putExtra("levelCode", 3).putExtra("categoryCode", 3);
    }

    private void pickStateGraduationAndYear() throws Exception {
        // The progress bar turns GONE once the step's data has loaded, so the panels are clicked
        // only after that.
        await(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // Worked choice: state row 0 (Kerala), graduation row 1 (Kottayam Medical College) and
        // year row 1 (2025). Only after all three does submit show the enabled background.
        click(screen.findViewById(R.id.linear1));
        pick("7851177064804217188", 0);
        assertEquals("Kerala", ((TextView) screen.findViewById(R.id.text1)).getText().toString());
        click(screen.findViewById(R.id.linear2));
        pick("7851176966019969380", 1);
        assertEquals("Kottayam Medical College", ((TextView) screen.findViewById(R.id.text3)).getText().toString());
        click(screen.findViewById(R.id.linear3));
        pick("7851176867235721572", 1);
        assertEquals("2025", ((TextView) screen.findViewById(R.id.text5)).getText().toString());
        assertEquals(R.drawable.button_background_view_cart, background(screen.findViewById(R.id.submit)));
    }

    @Test
    public void selectionStepStoresTheProfileAndCloses() throws Exception {
        open(selection());
        pickStateGraduationAndYear();
        // Without signupMode, the submit stores state 1, graduation 102 and year 2025 in
        // UserProfile, sets the category name to a hidden string, and closes.
        click(screen.findViewById(R.id.submit));
        assertEquals(1, UserProfile.stateId);
        assertEquals(102, UserProfile.graduationId);
        assertEquals(2025, UserProfile.yearId);
        assertEquals("2025", UserProfile.yearName);
        assertEquals("7851174913025601892", UserProfile.categoryName);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void selectionStepSignsUpOnTheServer() throws Exception {
        // With signupMode 1, the submit goes to the server, and after the answer MainActivity
        // starts and the screen finishes; the test then reads the kept form.
        open(selection().putExtra("signupMode", 1));
        pickStateGraduationAndYear();
        click(screen.findViewById(R.id.submit));
        await(() -> screen.isFinishing());
        Map<String, String> sent = backend.kept("7851175230853181796").get(0);
        // Each sent value is the chosen id joined with a fixed suffix.
        assertEquals("1" + "7851175381177037156", sent.get("7851175406946840932"));
        assertEquals("3" + "7851175235148149092", sent.get("7851175286687756644"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectionStepPrefillsTheStoredProfile() throws Exception {
        // For userType 0 and stored state 9, the first panel is expected to show a hidden text.
        UserProfile.userType = 0;
        UserProfile.stateId = 9;
        open(selection());
        await(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("7851177751998984548", ((TextView) screen.findViewById(R.id.text1)).getText().toString());

        // With a full stored profile, the year is prefilled, so submit works without any picker
        // and keeps the stored graduation name.
        UserProfile.stateId = 1;
        UserProfile.graduationId = 102;
        UserProfile.yearId = 2025;
        UserProfile.graduationName = "Kottayam Medical College";
        open(selection());
        await(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("2025", ((TextView) screen.findViewById(R.id.text5)).getText().toString());
        click(screen.findViewById(R.id.submit));
        assertEquals("Kottayam Medical College", UserProfile.graduationName);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedRequestsAreShown() throws Exception {
        // The server is stopped, so the course request fails; the toast and the hidden progress
        // bar show the failure was handled.
        backend.stop();
        open(course("1"));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());

        // Clears the recorded toast so the next wait sees only the phone step's toast.
        ShadowToast.reset();
        open(new Intent().putExtra("step", "SavePhoneFragment").putExtra("userId", "7").putExtra("email", "a@b.c"));
        ((EditText) screen.findViewById(R.id.edit_text)).setText("9876543210");
        click(screen.findViewById(R.id.continue_btn));
        await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void pickerFiltersFromThreeCharactersAndCloses() throws Exception {
        open(selection());
        await(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        click(screen.findViewById(R.id.linear1));
        Dialog dialog = picker("7851177064804217188").getDialog();
        RecyclerView list = loaded(dialog.findViewById(R.id.recycler));
        EditText search = dialog.findViewById(R.id.editTextS);
        // Two characters leave the full list of three because filtering starts at three; zzz
        // matches none, and clearing the text restores all three.
        search.setText("zz");
        assertEquals(3, list.getAdapter().getItemCount());
        search.setText("zzz");
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
        // The back arrow in the picker's toolbar dismisses the dialog.
        click(dialog.findViewById(R.id.toolbar_back));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void phoneStepChecksTheNumberAndSendsItWithTheCode() throws Exception {
        open(new Intent().putExtra("step", "SavePhoneFragment").putExtra("userId", "7").putExtra("email", "a@b.c"));
        // An empty number is rejected with a toast whose hidden text is checked.
        click(screen.findViewById(R.id.continue_btn));
        assertEquals("7851168500639428964", ShadowToast.getTextOfLatestToast());

        ((CountryCodePicker) screen.findViewById(R.id.ccp)).setSelection(2);
        ((EditText) screen.findViewById(R.id.edit_text)).setText("9876543210");
        // After the country at position 2 and ten digits are entered, continue is expected to send
        // code 44 and the number joined with a fixed suffix, then open a dialog.
        click(screen.findViewById(R.id.continue_btn));
        // The dialog must be both created and showing, since a created dialog alone does not prove
        // it is on screen.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> sent = backend.kept("7851168058257797476").get(0);
        assertEquals("44", sent.get("7851168135567208804"));
        assertEquals("9876543210" + "7851168062552764772", sent.get("7851168088322568548"));
    }
}
