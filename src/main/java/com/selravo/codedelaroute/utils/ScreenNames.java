/*
 * String constants, one per screen of the app, such as main, questions, history, quiz and search.
 * Each value is a short fixed identifier kept in one place.
 */
package com.selravo.codedelaroute.utils;

public class ScreenNames {
    public static final String MAIN = "Main";
    public static final String QUESTIONS = "Questions";
    public static final String HISTORY = "History";
    public static final String PREFS = "Prefs";
    public static final String HISTORY_DETAILS = "History_Details";
    public static final String REVISER = "Reviser";
    public static final String CATEGORIES = "Categories";
    public static final String DETAILS = "Details";
    public static final String PANNEAUX = "Panneaux";
    public static final String QUIZ = "Quiz";
    public static final String SEARCH = "Search";
}
