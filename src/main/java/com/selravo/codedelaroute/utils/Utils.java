/*
 * Holds shared helpers: one Random, one date formatter with the French locale, and a reader for
 * int settings kept as text.
 */
package com.selravo.codedelaroute.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class Utils {

    public static final Random RANDOM = new Random();

    /**
     * Formats History dates, for example "15/12/2026 22:16". It holds none of History's separators.
     */
    public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE);

    /**
     * The int stored under key in the default preferences, or defaultValue when none is stored. An
     * EditTextPreference stores its value as a String.
     */
    public static int getPreferenceValue(String key, int defaultValue, Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        // A stored "12" yields 12; text that is not an integer throws NumberFormatException
        // instead of falling back to defaultValue.
        return value == null ? defaultValue : Integer.parseInt(value);
    }
}
