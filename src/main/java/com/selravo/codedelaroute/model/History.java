/*
 * Models one history entry and keeps all entries as a single string in the default
 * SharedPreferences under the key "History". toStr flattens an entry with "#" between its fields,
 * and entries are joined with "@@", newest first because addHistory prepends. list splits the
 * stored string back into objects through the parsing constructor, and clearHistory drops the key.
 * Field text must not contain "#" or "@@", because either would shift fields or split an entry
 * when the string is read back.
 */
package com.selravo.codedelaroute.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selravo.codedelaroute.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class History implements Serializable {

    public static final String NAME = "History";
    public static final String FIELD_SEPARATOR = "#";
    public static final String HISTORY_SEPARATOR = "@@";
    public static final String PANNEAUX_FIELD_SEPARATOR = "=";
    public static final String PANNEAUX_SEPARATOR = "!";

    public String date;
    public String msg;
    public String help;
    public String helpPanneaux;

    /**
     * Parses one toStr() record. Date and msg must both be present, or parts[1] throws. The limit
     * -1 keeps trailing empty fields: "d###" gives 4 parts; the length checks cover shorter records.
     */
    public History(String hist) {
        String[] parts = hist.split(FIELD_SEPARATOR, -1);
        date = parts[0];
        msg = parts[1];
        help = parts.length > 2 ? parts[2] : "";
        helpPanneaux = parts.length > 3 ? parts[3] : "";
    }

    public History(Date myDate, String msg, String help, String helpPanneaux) {
        // The date is stored already formatted, so toStr and the parsing constructor handle only
        // text.
        date = Utils.DATE_FORMATTER.format(myDate);
        this.msg = msg;
        this.help = help;
        this.helpPanneaux = helpPanneaux;
    }

    public String toStr() {
        // For example, date "d", msg "m" and empty help and helpPanneaux give "d#m##", which the
        // parsing constructor splits back into 4 parts.
        return date + FIELD_SEPARATOR + msg + FIELD_SEPARATOR + help + FIELD_SEPARATOR + helpPanneaux;
    }

    public static void clearHistory(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously and returns a success flag, which is ignored here.
        sharedPrefs.edit().remove(NAME).commit();
    }

    public static void addHistory(Context context, History hist) {
        if (hist != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

            // null means nothing has been stored yet, so the first entry is saved on its own with
            // no separator.
            String hists = sharedPrefs.getString(NAME, null);
            if (hists == null) {
                hists = hist.toStr();
            } else {
                // Prepending keeps the newest entry first: adding X to the stored "A@@B" gives
                // "X@@A@@B".
                hists = hist.toStr() + HISTORY_SEPARATOR + hists;
            }

            sharedPrefs.edit().putString(NAME, hists).commit();
        }
    }

    public static List<History> list(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String hists = sharedPrefs.getString(NAME, null);

        List<History> list = new ArrayList<>();
        if (hists != null) {
            // "@@" has no special regex meaning, so "X@@A" splits into "X" and "A"; each piece
            // must contain a "#" or the constructor throws.
            String[] histsStr = hists.split(HISTORY_SEPARATOR);
            for (String histStr : histsStr) {
                list.add(new History(histStr));
            }
        }

        return list;
    }

}
