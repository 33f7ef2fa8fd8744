/*
 * Plays the quiz screens end to end under Robolectric and checks how answers, results, restarts,
 * settings and history work together. Each test starts at the home screen and reaches the quiz
 * menu through the Screens helpers. Those helpers tap buttons, move to the screen each tap started
 * and run the main looper, so that snackbars, dialogs and delayed steps appear before the
 * assertions. History entries written by one step are read back by later ones through
 * History.list, so the order of steps inside a test matters. The helpers below read the shown sign
 * and the correct answer straight from the views, so no answer is hard-coded.
 */
package com.selravo.codedelaroute;

import static com.selravo.codedelaroute.Screens.click;
import static com.selravo.codedelaroute.Screens.dialog;
import static com.selravo.codedelaroute.Screens.idle;
import static com.selravo.codedelaroute.Screens.next;
import static com.selravo.codedelaroute.Screens.open;
import static com.selravo.codedelaroute.Screens.snackbar;
import static com.selravo.codedelaroute.Screens.start;
import static com.selravo.codedelaroute.Screens.tap;
import static com.selravo.codedelaroute.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selravo.codedelaroute.activities.DetailsActivity;
import com.selravo.codedelaroute.activities.HistoryDetailsActivity;
import com.selravo.codedelaroute.activities.MainActivity;
import com.selravo.codedelaroute.activities.PrefsActivity;
import com.selravo.codedelaroute.model.Categorie;
import com.selravo.codedelaroute.model.Content;
import com.selravo.codedelaroute.model.History;
import com.selravo.codedelaroute.model.Panneau;
import com.selravo.codedelaroute.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Answer buttons indexed the same way as the answer letters, so index 0 is "A"; goodAnswer's
     * result can be used directly as an index here.
     */
    private static final int[] BUTTONS = {R.id.button_a, R.id.button_b, R.id.button_c};

    /**
     * The Robolectric application context, used to read expected strings and to read and write
     * history.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Activity quizzMenu() {
        return open(start(MainActivity.class), R.id.button_tester);
    }

    private static String title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    /**
     * The code of the sign shown: a sign's title is its code.
     */
    private static String shownCode(Activity questions) {
        // Finds the drawable resource the question's ImageView was created from, then returns the
        // name of the Panneau.Type that uses that drawable.
        int shown = shadowOf(((ImageView) questions.findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
        for (Panneau.Type type : Panneau.Type.values()) {
            if (type.drawable == shown) {
                return type.name();
            }
        }
        throw new AssertionError("no sign shown");
    }

    /**
     * Returns the index of the correct answer, from 0 to 2, found by matching the answer lines
     * against the sign shown.
     */
    private static int goodAnswer(Activity questions) {
        // The content view lists the answers separated by blank lines, so splitting on "\n\n"
        // gives one entry per answer, in order A, B, C.
        String[] answers = text(questions, R.id.content).split("\n\n");
        for (int i = 0; i < answers.length; i++) {
            // Each answer reads as its letter, a dot, two spaces and a code; for example, if the
            // sign shown is B21_2 and the second entry is "B.  B21_2", the method returns 1.
            if (answers[i].equals((char) ('A' + i) + ".  " + shownCode(questions))) {
                return i;
            }
        }
        throw new AssertionError("no answer names the sign shown");
    }

    private static void waitForNextQuestion() {
        // Moves the paused main looper 4 seconds forward so that delayed work runs; the tests rely
        // on the next question being posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void wholeQuizWithOneMissIsSavedToHistory() {
        Activity questions = open(quizzMenu(), R.id.button_start);
        String missed = null;
        // Ten rounds, which is the question count the title shows when no setting has been
        // changed.
        for (int i = 1; i <= 10; i++) {
            assertEquals("Question " + i + " / 10", title(questions));
            int good = goodAnswer(questions);
            if (i == 4) {
                missed = shownCode(questions);
                // (good + 1) % 3 always picks a wrong button: for good = 2 it gives 0 (button A),
                // for good = 0 it gives 1.
                click(questions, BUTTONS[(good + 1) % 3]);
                // The miss snackbar names the letter of the correct answer, not the one pressed.
                assertEquals("Mauvaise réponse, c'était la réponse " + (char) ('A' + good), snackbar(questions));
            } else {
                click(questions, BUTTONS[good]);
                assertEquals(context.getString(R.string.good_answer), snackbar(questions));
            }
            if (i < 10) {
                // After an answer the buttons stay disabled until the next question arrives; the
                // last round has no next question, so it is skipped there.
                assertFalse(questions.findViewById(R.id.button_a).isEnabled());
                waitForNextQuestion();
            }
        }

        // After the tenth answer, the latest dialog is the result dialog.
        MaterialDialog result = dialog();
        assertEquals("Vous avez 9 bonnes réponses sur 10", result.getContentView().getText().toString());
        List<History> history = History.list(context);
        assertEquals(1, history.size());
        assertEquals("9 bonnes réponses sur 10", history.get(0).msg);
        assertTrue(history.get(0).help.startsWith(context.getString(R.string.history_help)));
        // The missed sign is stored as one "category=code!" entry; the regex checks that only the
        // single miss from round 4 was recorded. The assertion message is the stored string, so a
        // failure shows it.
        assertTrue(history.get(0).helpPanneaux, history.get(0).helpPanneaux.matches("\\w+=" + missed + "!"));

        // A click on an answer after the result dialog is dismissed must not save the quiz a
        // second time; history still holds one entry.
        result.cancel();
        click(questions, BUTTONS[0]);
        assertEquals(1, History.list(context).size());

        // The result dialog's positive button starts a new quiz, even after the dialog has been
        // cancelled.
        result.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals("Question 1 / 10", title(questions));
    }

    @Test
    public void restartMenuAsksThenStartsAgain() {
        Activity questions = open(quizzMenu(), R.id.button_start);
        click(questions, BUTTONS[goodAnswer(questions)]);
        waitForNextQuestion();
        assertEquals("Question 2 / 10", title(questions));

        // The restart menu item only asks for confirmation: the question stays at 2 until the
        // positive button is pressed.
        questions.onOptionsItemSelected(new RoboMenuItem(R.id.action_restart));
        MaterialDialog confirm = dialog();
        assertEquals(context.getString(R.string.restart_confirm), confirm.getContentView().getText().toString());
        assertEquals("Question 2 / 10", title(questions));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Question 1 / 10", title(questions));

        // Answering and then restarting before the delayed next question: the buttons are enabled
        // again, and once the delay passes the new quiz is still on question 1, so the pending
        // step from the earlier answer does not move the restarted quiz forward.
        click(questions, BUTTONS[goodAnswer(questions)]);
        questions.onOptionsItemSelected(new RoboMenuItem(R.id.action_restart));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(questions.findViewById(R.id.button_a).isEnabled());
        waitForNextQuestion();
        assertEquals("Question 1 / 10", title(questions));
    }

    @Test
    public void historyListsEntriesAndOpensMissedSigns() {
        // Two entries: one with no missed signs and one with two, written as "category=code!"
        // pairs.
        History.addHistory(context, new History(new Date(), "10 bonnes réponses sur 10",
                context.getString(R.string.history_congratulations), ""));
        History.addHistory(context, new History(new Date(), "8 bonnes réponses sur 10",
                context.getString(R.string.history_help), "A=A1c!B_O=B21_2!"));

        Activity history = open(quizzMenu(), R.id.button_history);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.cardList);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first description found on screen belongs to the entry added last, so history lists
        // the newest entry first.
        assertEquals("8 bonnes réponses sur 10", text(history, R.id.description));

        // Row 1 is the entry with an empty sign list, which only shows a snackbar and opens no
        // screen.
        tap(list, 1);
        assertEquals(context.getString(R.string.no_history_details), snackbar(history));

        tap(list, 0);
        Activity missed = next(history);
        assertEquals(HistoryDetailsActivity.class, missed.getClass());
        RecyclerView missedList = (RecyclerView) missed.findViewById(R.id.cardList);
        // One row for each "category=code!" pair in the tapped entry.
        assertEquals(2, missedList.getAdapter().getItemCount());

        tap(missedList, 1);
        Activity details = next(missed);
        assertEquals(DetailsActivity.class, details.getClass());
        assertEquals("B21_2", text(details, R.id.title));
        // The details screen receives the sign's category and its position inside that category,
        // not its position in the history list.
        assertEquals(Categorie.Type.B_O, details.getIntent().getSerializableExtra(Categorie.PARAM));
        assertEquals(1, details.getIntent().getIntExtra(Categorie.PARAM_POSITION, -1));
        // "Previous" steps through the whole B_O category, reaching B21_1 just before B21_2.
        click(details, R.id.button_previous);
        assertEquals("B21_1", text(details, R.id.title));

        // Clearing history empties the list already on screen and reports through a snackbar that
        // there is no history.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear));
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.no_history), snackbar(history));
    }

    /**
     * Types the value in the nb_questions dialog and presses OK, as a person does.
     */
    private static void enter(PreferenceActivity prefs, String value) {
        // The nb_questions preference is the first row of the settings list; clicking that row
        // opens its edit dialog.
        ListView list = (ListView) prefs.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        EditTextPreference pref = (EditTextPreference) prefs.findPreference(PrefsActivity.NUMBER_QUESTIONS);
        pref.getEditText().setText(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that the change listener and any snackbar take effect before the
        // caller checks them.
        idle();
    }

    @Test
    public void settingSetsTheNumberOfQuestions() {
        Activity menu = quizzMenu();
        PrefsActivity prefs = (PrefsActivity) open(menu, R.id.button_prefs);
        assertEquals(context.getString(R.string.prefs), prefs.getSupportActionBar().getTitle().toString());
        EditTextPreference pref = (EditTextPreference) prefs.findPreference(PrefsActivity.NUMBER_QUESTIONS);
        // The preference title shows the current value, which is 10 when nothing has been set.
        assertEquals("Nombre de questions : 10", pref.getTitle().toString());

        enter(prefs, "15");
        assertEquals("Nombre de questions : 15", pref.getTitle().toString());
        // The same menu, reused, now starts quizzes with 15 questions.
        assertEquals("Question 1 / 15", title(open(menu, R.id.button_start)));
    }

    @Test
    public void settingRefusesValuesOutsideFiveToForty() {
        PrefsActivity prefs = (PrefsActivity) open(quizzMenu(), R.id.button_prefs);
        // Each case holds the typed text, the value expected to be stored afterwards and the
        // expected snackbar text, or null when none is checked. A rejected entry keeps the
        // previous value, so the order matters: "douze" still expects 10 because the two earlier
        // rejections left 10 stored. The bounds 5 and 40 are both accepted.
        String[][] cases = {
                {"4", "10", context.getString(R.string.nb_questions_min)},
                {"41", "10", context.getString(R.string.nb_questions_max)},
                {"douze", "10", null},
                {"5", "5", null},
                {"40", "40", null},
        };
        for (String[] entry : cases) {
            enter(prefs, entry[0]);
            // The typed text is the failure message, so a failing case names itself. 10 is the
            // default passed in, used when nothing is stored.
            assertEquals(entry[0], Integer.parseInt(entry[1]),
                    Utils.getPreferenceValue(PrefsActivity.NUMBER_QUESTIONS, 10, context));
            if (entry[2] != null) {
                assertEquals(entry[2], snackbar(prefs));
            }
        }
    }

    @Test
    public void historyTextRoundTripKeepsEveryField() {
        // The singular quantity string with arguments 1 and 5, which gives "1 bonne réponse sur
        // 5".
        String msg = context.getResources().getQuantityString(R.plurals.history_title, 1, 1, 5);
        String help = context.getString(R.string.history_help) + "\n\n- A1a ("
                + Content.categorieForType(Categorie.Type.A).title + ")";
        // Date(0) gives a fixed date, so the stored date can be compared with DATE_FORMATTER's
        // output.
        History.addHistory(context, new History(new Date(0), msg, help, "A=A1a!"));
        History.addHistory(context, new History(new Date(), "5 bonnes réponses sur 5",
                context.getString(R.string.history_congratulations), ""));

        List<History> list = History.list(context);
        assertEquals(2, list.size());
        // The entry added last comes back at index 0, and an empty sign list comes back as "", not
        // null.
        assertEquals(context.getString(R.string.history_congratulations), list.get(0).help);
        assertEquals("", list.get(0).helpPanneaux);
        History first = list.get(1);
        assertEquals(Utils.DATE_FORMATTER.format(new Date(0)), first.date);
        assertEquals("1 bonne réponse sur 5", first.msg);
        assertEquals(help, first.help);
        assertEquals("A=A1a!", first.helpPanneaux);
        // Content.panneauxFromHistory parses "A=A1a!" back into the A1a sign.
        assertEquals(Panneau.Type.A1a, Content.panneauxFromHistory(first).get(0).type);

        // An entry whose fields are all empty still round-trips, with an empty message.
        History.addHistory(context, new History(new Date(), "", "", ""));
        assertEquals("", History.list(context).get(0).msg);
    }
}
