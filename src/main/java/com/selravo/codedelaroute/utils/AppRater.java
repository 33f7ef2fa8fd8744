/*
 * Decides when to ask the user to rate the app and shows that prompt. onStart stores the
 * first-launch time once, bumps a launch counter in private SharedPreferences, then copies both
 * values and the opt-out flag into static fields. showRateDialogIfNeeded reads only those fields,
 * so onStart must run first or the defaults apply: install time is class-load time, zero launches,
 * not opted out. Rating or refusing sets opt-out for good, while "later" erases the counters so
 * both criteria start over.
 */
package com.selravo.codedelaroute.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selravo.codedelaroute.R;

import java.util.Date;

public class AppRater {
    private final static String PREF_NAME = "AppRaterCodeDeLaRoute";
    private final static String KEY_INSTALL_DATE = "CodeDeLaRoute_install_date";
    private final static String KEY_LAUNCH_TIMES = "CodeDeLaRoute_launch_times";
    private final static String KEY_OPT_OUT = "CodeDeLaRoute_opt_out";

    private static Date mInstallDate = new Date();
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;

    /**
     * The defaults are 3 install days and 5 launches, which differ from the no-argument Config's 7
     * and 10.
     */
    private static Config sConfig = new Config(3, 5);

    public static void init(Config config) {
        sConfig = config;
    }

    public static void onStart(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // 0 is the getLong default, so the time is only written when no install date is stored
        // yet.
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            editor.putLong(KEY_INSTALL_DATE, new Date().getTime());
        }

        int launch_times = pref.getInt(KEY_LAUNCH_TIMES, 0);
        launch_times++;
        editor.putInt(KEY_LAUNCH_TIMES, launch_times);
        // The commit is synchronous, so the reads below see the new count. On a first run the
        // count goes from 0 to 1.
        editor.commit();
        mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0));
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
    }


    public static boolean showRateDialogIfNeeded(Context context) {
        boolean retour = false;
        if (shouldShowRateDialog()) {
            showRateDialog(context);
            retour = true;
        }
        return retour;
    }

    private static boolean shouldShowRateDialog() {
        boolean retour = false;
        if (!mOptOut) {
            // Either criterion is enough. With the defaults, a fifth launch qualifies even on the
            // install day.
            if (mLaunchTimes >= sConfig.mCriteriaLaunchTimes)
                retour = true;
            else {
                // Converts days to milliseconds. For example, 3 days gives 3 * 86,400 * 1000 =
                // 259,200,000 ms.
                long threshold = sConfig.mCriteriaInstallDays * 24 * 60 * 60 * 1000L;
                if (new Date().getTime() - mInstallDate.getTime() >= threshold)
                    retour = true;
            }
        }
        return retour;
    }


    public static void showRateDialog(final Context context) {
        new MaterialDialog.Builder(context)
                .title(R.string.rate_title)
                .content(R.string.rate_msg)
                .positiveText(R.string.rate_yes)
                .neutralText(R.string.rate_later)
                .negativeText(R.string.rate_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UtilInfos.launchMarketLink(context, context.getPackageName());
                        // Opts out after opening the store, so the user is not prompted again even
                        // if they never rate.
                        setOptOut(context, true);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setOptOut(context, true);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the date and count keys are removed, so the next onStart treats the
                        // app as freshly installed and the opt-out flag is kept.
                        clearSharedPreferences(context);
                    }
                })
                .show();
    }

    private static void clearSharedPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.commit();
    }

    private static void setOptOut(Context context, boolean optOut) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.commit();
    }

    /**
     * Thresholds for the prompt. The two-argument constructor takes install days first, then the
     * launch count.
     */
    public static class Config {
        private int mCriteriaInstallDays;
        private int mCriteriaLaunchTimes;

        public Config() {
            this(7, 10);
        }

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            mCriteriaInstallDays = criteriaInstallDays;
            mCriteriaLaunchTimes = criteriaLaunchTimes;
        }
    }
}
