/*
 * Starts the home screen under Robolectric and checks where its buttons, menus and dialogs lead,
 * using the shared Screens helpers to start, click, open and read the latest dialog. The tests
 * cover the two menu screens and their targets, and the about and pro dialogs with the intents
 * their buttons start. They also cover the rate dialog's rules: shown from the fifth start, again
 * five starts after Later, never after No or after rating, and early once the stored install date
 * is three days old.
 */
package com.selravo.codedelaroute;

import static com.selravo.codedelaroute.Screens.click;
import static com.selravo.codedelaroute.Screens.dialog;
import static com.selravo.codedelaroute.Screens.next;
import static com.selravo.codedelaroute.Screens.open;
import static com.selravo.codedelaroute.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selravo.codedelaroute.activities.CategorieActivity;
import com.selravo.codedelaroute.activities.HistoryActivity;
import com.selravo.codedelaroute.activities.MainActivity;
import com.selravo.codedelaroute.activities.PrefsActivity;
import com.selravo.codedelaroute.activities.QuestionsActivity;
import com.selravo.codedelaroute.activities.QuizzActivity;
import com.selravo.codedelaroute.activities.ReviserActivity;
import com.selravo.codedelaroute.activities.SearchPanneauActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reviserAndTesterOpenTheirMenus() {
        // open returns an Activity whose class is compared, so each assertion checks the screen
        // that a button leads to.
        MainActivity main = start(MainActivity.class);

        Activity reviser = open(main, R.id.button_reviser);
        assertEquals(ReviserActivity.class, reviser.getClass());
        assertEquals(CategorieActivity.class, open(reviser, R.id.button_categories).getClass());
        assertEquals(SearchPanneauActivity.class, open(reviser, R.id.button_search).getClass());

        Activity quizz = open(main, R.id.button_tester);
        assertEquals(QuizzActivity.class, quizz.getClass());
        assertEquals(QuestionsActivity.class, open(quizz, R.id.button_start).getClass());
        assertEquals(HistoryActivity.class, open(quizz, R.id.button_history).getClass());
        assertEquals(PrefsActivity.class, open(quizz, R.id.button_prefs).getClass());
    }

    @Test
    public void plusShowsAboutWithContactAndOtherApps() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.button_plus);
        MaterialDialog about = dialog();
        assertEquals(context.getString(R.string.about_title), about.getTitleView().getText().toString());

        // The neutral button must start a chooser wrapping an ACTION_SEND mail whose recipient is
        // the app's email string.
        about.getActionButton(DialogAction.NEUTRAL).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {context.getString(R.string.email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The negative button goes to a store search instead.
        about.getActionButton(DialogAction.NEGATIVE).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://search"));
    }

    @Test
    public void proMenuOpensTheProStorePage() {
        MainActivity main = start(MainActivity.class);
        // The pro item must be visible in the home menu before it is selected.
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.action_pro).isVisible());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_pro));
        MaterialDialog pro = dialog();
        assertEquals(context.getString(R.string.version_pro), pro.getTitleView().getText().toString());
        pro.getActionButton(DialogAction.POSITIVE).performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        // The positive button must open the pro edition's store page at its exact address.
        assertEquals("market://details?id=com.selravo.codedelaroute.pro", store.getDataString());
    }

    private String rateDialogTitle() {
        MaterialDialog latest = dialog();
        // Gives null both when no dialog exists and when the latest one has been dismissed, so one
        // check covers either case.
        return latest != null && latest.isShowing() ? latest.getTitleView().getText().toString() : null;
    }

    private void startHome() {
        // Clearing Robolectric's record of dialogs before each start means dialog() can only
        // return one shown by this start.
        ShadowDialog.reset();
        start(MainActivity.class);
    }

    @Test
    public void rateDialogFromTheFifthStartUntilAnswered() {
        String rateTitle = context.getString(R.string.rate_title);
        for (int i = 1; i <= 4; i++) {
            startHome();
            assertNull("start " + i, rateDialogTitle());
        }
        startHome();
        assertEquals(rateTitle, rateDialogTitle());

        // "Later" starts the count again.
        dialog().getActionButton(DialogAction.NEUTRAL).performClick();
        // The start right after Later is start 1 of the new count; starts 2 to 5 follow, and the
        // fifth shows the dialog again.
        startHome();
        assertNull(rateDialogTitle());
        for (int i = 2; i <= 5; i++) {
            startHome();
        }
        assertEquals(rateTitle, rateDialogTitle());

        // "No" opts out for good.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        startHome();
        assertNull(rateDialogTitle());
    }

    @Test
    public void rateDialogThreeDaysAfterFirstStartAndRateOpensTheStore() {
        startHome();
        SharedPreferences rater = context.getSharedPreferences("AppRaterCodeDeLaRoute", 0);
        // The product is 259,200,000 ms.
        long threeDays = 3L * 24 * 60 * 60 * 1000;
        // Backdating the stored install date by three days makes the second start show the dialog,
        // well before the fifth.
        rater.edit().putLong("CodeDeLaRoute_install_date", System.currentTimeMillis() - threeDays).commit();

        startHome();
        MaterialDialog rate = dialog();
        assertEquals(context.getString(R.string.rate_title), rateDialogTitle());
        rate.getActionButton(DialogAction.POSITIVE).performClick();
        // The store page opened by Rate must name this package.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());

        // After rating, later starts no longer show the dialog.
        startHome();
        assertNull(rateDialogTitle());
    }
}
