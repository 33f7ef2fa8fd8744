/*
 * Test helpers that act on screens and then run the main looper, so that each step's effects exist
 * before the next step.
 */
package com.selravo.codedelaroute;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app's screens as a person would: taps, typing, and the screens these start.
 */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() creates, starts and resumes the screen, so its views are ready to use.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Creates and resumes the screen that the given one started last.
     */
    static Activity next(Activity from) {
        // Robolectric hands back the next started intent and removes it, so each started screen
        // can be taken only once, in the order it was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The screen is built with the fired intent, so it sees the same extras the app sent.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Presses the button and returns the screen it started.
     */
    static Activity open(Activity from, int button) {
        click(from, button);
        return next(from);
    }

    static void click(Activity activity, int id) {
        // Clicks the view and then runs posted work, so a snackbar, dialog or started screen
        // caused by the click is already there.
        activity.findViewById(id).performClick();
        idle();
    }

    static void tap(RecyclerView list, int position) {
        // Scrolls first so that a holder exists for the position, then taps the middle of the row
        // with a down and an up 50 ms apart, as a finger would.
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void idle() {
        // Runs the tasks already due on the paused main looper without moving the clock; delayed
        // work needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MaterialDialog dialog() {
        // The latest dialog shown in the process, cast to MaterialDialog; this assumes that the
        // last dialog opened was a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // Returns null when the screen has no such view, so snackbar() returns null when no
        // snackbar is shown.
        return view == null ? null : view.getText().toString();
    }

    static String snackbar(Activity activity) {
        return text(activity, android.support.design.R.id.snackbar_text);
    }
}
