/*
 * Runs a road-sign quiz: each round shows the image of a question's solution sign with its
 * proposed titles lettered A, B, C…, and the three buttons pass 0-based choices to answer. answer
 * scores the choice, shows a snackbar and records missed signs in helpMsg and helpPanneaux; it
 * then either schedules newQuestion after a delay with the buttons blocked or, on the last
 * question, saves a History entry and opens the result dialog. The score, the current question,
 * the help text and the flags mustBeNewQuestion and isEnded are written in onSaveInstanceState and
 * read back in onCreate, so a recreated screen resumes in the same phase. A banner ad is added
 * only when the layout's ad container is present and not GONE.
 */
package com.selravo.codedelaroute.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.model.Categorie;
import com.selravo.codedelaroute.model.Content;
import com.selravo.codedelaroute.model.History;
import com.selravo.codedelaroute.model.Panneau;
import com.selravo.codedelaroute.model.Question;
import com.selravo.codedelaroute.utils.CodeDeLaRouteApplication;
import com.selravo.codedelaroute.utils.ScreenNames;
import com.selravo.codedelaroute.utils.Utils;

import java.util.Date;

/**
 * QuestionsActivity is the entry point for any Questions mode.
 * It manages all the game logic
 */
public class QuestionsActivity extends AdActivity {

    /**
     * Runs the delayed move to the next question; its callbacks are cleared in onDestroy and
     * restart so that no stale move fires.
     */
    private final Handler handler = new Handler();

    /**
     * Only a fallback, since onCreate overwrites it with the stored preference before the first
     * question is drawn.
     */
    private int nbQuestions = PrefsActivity.DEFAULT_NUMBER_QUESTIONS;
    private int nbOk;
    /**
     * 1-based number of the question on screen, raised by newQuestion; the quiz ends when it
     * equals nbQuestions at answer time.
     */
    private int currentQuestion;
    private View main;
    private Button btnA;
    private Button btnB;
    private Button btnC;
    private TextView content;
    private ImageView img;
    private Question question;
    /**
     * True between a non-final answer and the delayed newQuestion, so that a screen recreated in
     * that gap draws a fresh question instead of redisplaying the answered one.
     */
    private boolean mustBeNewQuestion;
    /**
     * Set once the last question is answered; answer then ignores taps, and a restored screen
     * reopens the result dialog.
     */
    private boolean isEnded;

    /**
     * Readable list of missed signs, one "\n- type (category)" line each; saveHistory prefixes it
     * or replaces it when it is blank.
     */
    private String helpMsg;
    /**
     * Missed signs encoded for History as category type, field separator, sign type, then entry
     * separator, repeated for each miss.
     */
    private String helpPanneaux;

    private AdView adView;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        main = findViewById(R.id.main);

        btnA = findViewById(R.id.button_a);
        btnA.setTypeface(CodeDeLaRouteApplication.CUSTOM_TYPEFACE);
        btnA.setOnClickListener(btnClickListener);
        btnB = findViewById(R.id.button_b);
        btnB.setTypeface(CodeDeLaRouteApplication.CUSTOM_TYPEFACE);
        btnB.setOnClickListener(btnClickListener);
        btnC = findViewById(R.id.button_c);
        btnC.setTypeface(CodeDeLaRouteApplication.CUSTOM_TYPEFACE);
        btnC.setOnClickListener(btnClickListener);

        img = findViewById(R.id.img);
        content = findViewById(R.id.content);

        nbQuestions = Utils.getPreferenceValue(PrefsActivity.NUMBER_QUESTIONS, PrefsActivity.DEFAULT_NUMBER_QUESTIONS, getApplicationContext());

        // The counters must be restored before anything is displayed, because updateTitle and the
        // result dialog read them.
        if (savedInstanceState != null) {
            currentQuestion = savedInstanceState.getInt("currentQuestion");
            nbOk = savedInstanceState.getInt("nbOk");
            question = (Question)savedInstanceState.getSerializable("question");
            mustBeNewQuestion = savedInstanceState.getBoolean("mustBeNewQuestion");
            isEnded = savedInstanceState.getBoolean("isEnded");
            helpMsg = savedInstanceState.getString("helpMsg");
            helpPanneaux = savedInstanceState.getString("helpPanneaux");
            // An ended quiz redraws the last question behind the dialog but does not call
            // saveHistory again, so no duplicate history entry is written.
            if (isEnded) {
                displayQuestion(question);
                endQuestions();
            } else {
                // The pending delayed callback was lost with the old instance, so the next
                // question is drawn here immediately.
                if (mustBeNewQuestion) {
                    newQuestion();
                } else {
                    displayQuestion(question);
                }
            }
        } else {
            // A fresh start leaves the counter at 0 so that newQuestion raises it to 1 for the
            // first question.
            currentQuestion = 0;
            nbOk = 0;
            helpMsg = "";
            helpPanneaux = "";
            newQuestion();
        }

        configureInterstitialAd();

        RelativeLayout adLayout = findViewById(R.id.adView);
        if (adLayout != null && adLayout.getVisibility() != View.GONE) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(AdSize.SMART_BANNER);
            adLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        manageInterstitialAd();
        sendScreenView(this);
    }

    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending next-question callback so that it cannot run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentQuestion", currentQuestion);
        outState.putInt("nbOk", nbOk);
        outState.putSerializable("question", question);
        outState.putBoolean("mustBeNewQuestion", mustBeNewQuestion);
        outState.putBoolean("isEnded", isEnded);
        outState.putString("helpMsg", helpMsg);
        outState.putString("helpPanneaux", helpPanneaux);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.questions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_restart:
                // Restarting only happens after the user confirms in a yes/no dialog.
                new MaterialDialog.Builder(this)
                        .title(R.string.restart)
                        .content(R.string.restart_confirm)
                        .positiveText(R.string.yes)
                        .negativeText(R.string.no)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                restart();
                            }
                        })
                        .show();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void newQuestion() {

        isEnded = false;
        mustBeNewQuestion = false;
        question = null;
        // Keeps asking Content until it returns a non-null question.
        while (question == null) {
            question = Content.randomQuestion();
        }
        currentQuestion++;
        displayQuestion(question);
    }

    /**
     * Builds text such as "A.  title\n\nB.  title\n\nC.  title" for three proposals: the letter
     * advances with the index and no blank line follows the last entry.
     */
    private void displayQuestion(Question question) {
        updateTitle();
        Panneau goodPanneau = question.solutionPanneau();
        StringBuilder builder = new StringBuilder();
        int countQuestion = 0;
        int size = question.props.size();
        for (char letter = 'A'; countQuestion < size; letter++, countQuestion++) {
            Panneau p = question.props.get(countQuestion);
            builder.append(letter).append(".  ").append(p.title);
            if (countQuestion < size - 1) {
                builder.append("\n\n");
            }
        }
        // The picture is always the solution's sign, so the user must match the image to one of
        // the listed titles.
        img.setImageResource(goodPanneau.type.drawable);
        content.setText(builder.toString());
    }

    /**
     * The answer index is 0-based and is compared with solutionId. A correct answer shows an 800
     * ms snackbar; a wrong one shows 2500 ms. The next question follows 500 ms after the snackbar,
     * at 1300 or 3000 ms. Once the quiz has ended, a tap counts for nothing.
     */
    private void answer(int answer) {
        if (question != null && !isEnded) {
            int duration = 2500;
            if (answer == question.solutionId) {
                nbOk++;
                duration = 800;
                if (main != null && main.getResources() != null) {

                    Snackbar.make(main, R.string.good_answer, Snackbar.LENGTH_LONG)
                            .setDuration(duration)
                            .show();
                }
            } else {
                // A miss is recorded only when the category, the sign and both of their types are
                // non-null; the snackbar below is shown either way.
                Categorie cat = question.cat;
                Panneau panneau = question.solutionPanneau();
                if (cat != null && panneau != null && cat.type != null && panneau.type != null) {
                    String panneauId = panneau.type.name();
                    helpPanneaux += cat.type.name() + History.PANNEAUX_FIELD_SEPARATOR + panneauId + History.PANNEAUX_SEPARATOR;
                    String catTitle = cat.title;
                    helpMsg += "\n- " + panneauId + " (" + catTitle + ")";
                }
                // Converts the 0-based solution to a letter: solutionId 1 gives 'A' + 1 = 'B'.
                String badAnswer = getString(R.string.bad_answer).replace("#answer#", "" + (char) ('A' + question.solutionId));
                Snackbar.make(main, badAnswer, Snackbar.LENGTH_LONG)
                        .setDuration(duration)
                        .show();
            }
            // With 20 questions, answering question 20 ends the quiz here and no further question
            // is scheduled.
            if (currentQuestion == nbQuestions) {
                isEnded = true;
                // saveHistory must run before endQuestions, because endQuestions detects a perfect
                // score by comparing helpMsg with the congratulations text that saveHistory puts
                // there.
                saveHistory();
                endQuestions();
            } else {
                mustBeNewQuestion = true;
                // Buttons stay disabled during the delay so that extra taps cannot score the same
                // question twice.
                blockBtns();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Moves the button and display updates onto the UI thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                unblockBtns();
                                newQuestion();
                            }
                        });
                    }
                }, duration + 500);
            }
        }
    }

    private void saveHistory() {
        // A blank help list means no recorded miss, so the congratulations text is stored in place
        // of a help list.
        if ("".equals(helpMsg.trim())) {
            helpMsg = getString(R.string.history_congratulations);
        } else {
            helpMsg = getString(R.string.history_help) + "\n" + helpMsg;
        }
        // nbOk selects the plural form and is also the first format argument, followed by
        // nbQuestions.
        String msg = getResources().getQuantityString(R.plurals.history_title, nbOk, nbOk, nbQuestions);
        History history = new History(new Date(), msg, helpMsg, helpPanneaux);
        History.addHistory(this, history);
    }

    private void endQuestions() {

        String congratulationsMsg = "";
        // Appends the congratulations sentence only when saveHistory stored the congratulations
        // text, that is when no miss was recorded.
        if (getString(R.string.history_congratulations).equals(helpMsg)) {
            congratulationsMsg = ". "+getString(R.string.congratulations);
        }

        String msg = getResources().getQuantityString(R.plurals.result_msg, nbOk, nbOk, nbQuestions) + congratulationsMsg;
        new MaterialDialog.Builder(this)
                .title(R.string.result)
                .content(msg)
                .positiveText(R.string.restart)
                .negativeText(R.string.stop)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        restart();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .canceledOnTouchOutside(false)
                .show();
    }

    private void blockBtns() {
        btnA.setEnabled(false);
        btnB.setEnabled(false);
        btnC.setEnabled(false);
    }

    private void unblockBtns() {
        btnA.setEnabled(true);
        btnB.setEnabled(true);
        btnC.setEnabled(true);
    }

    /**
     * Drops a pending next question, clears the score and help text; newQuestion then raises the
     * counter to 1 and retitles.
     */
    private void restart() {
        handler.removeCallbacksAndMessages(null);
        unblockBtns();
        currentQuestion = 0;
        nbOk = 0;
        helpMsg = "";
        helpPanneaux = "";
        updateTitle();
        newQuestion();
    }

    private void updateTitle() {
        // Fills the #i# and #n# placeholders, for example "3" and "20" for the third of twenty
        // questions.
        String title = getString(R.string.question).replace("#i#", ""+currentQuestion).replace("#n#", ""+nbQuestions);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public String getScreenName() {
        return ScreenNames.QUESTIONS;
    }

    /**
     * Maps buttons A, B and C to indexes 0, 1 and 2, matching the letter arithmetic used for
     * solutionId.
     */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_a:
                    answer(0);
                    break;
                case R.id.button_b:
                    answer(1);
                    break;
                case R.id.button_c:
                    answer(2);
                    break;
                default:
                    break;
            }
        }
    };
}
