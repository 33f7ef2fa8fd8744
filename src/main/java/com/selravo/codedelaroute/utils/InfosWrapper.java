/*
 * Entry points bound to Google Play: rate opens one fixed package's store page, otherApps runs a
 * developer search, and the flags report a Google, non-pro build.
 */
package com.selravo.codedelaroute.utils;

import android.content.Context;

public class InfosWrapper {
    public static void rate(Context context) {
        UtilInfos.launchMarketLink(context, "com.selravo.codedelaroute");
    }

    public static void otherApps(Context context) {
        UtilInfos.searchMarketLink(context);
    }

    public static boolean isGoogle() {
        return true;
    }

    public static boolean isGooglePro() {
        return false;
    }

}
