/*
 * Opens app-store pages, developer searches, web URLs, an email chooser and an about dialog. Each
 * store helper first tries a store-specific URI scheme. If startActivity throws, for example
 * because no app handles that scheme, the catch retries with a web URL. An exception from that
 * retry reaches the caller. The helpers do nothing when the context or name is null. Every intent
 * they start carries FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from
 * a non-Activity Context.
 */
package com.selravo.codedelaroute.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selravo.codedelaroute.R;

public class UtilInfos {

    /**
     * Used as the chooser title in contact.
     */
    public final static String INTENT_SHARE = "Share";

    public final static String RATE_KEY = "rate";
    public final static String OTHERS_KEY = "others";
    public final static String ABOUT_KEY = "about";
    public final static String CONTACT_KEY = "contact";
    public final static String REMOVE_ADS = "remove_ads";
    public final static String GOOGLE_PRO_PACKAGE = "com.selravo.codedelaroute.pro";

    public static void launchMarketLink(Context context, String appName) {
        if (context != null && appName != null) {
            try {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appName));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + appName));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    /**
     * The lint suppression covers FLAG_INCLUDE_STOPPED_PACKAGES, which is only OR'd into the flags
     * on API 12 (HONEYCOMB_MR1) and above.
     */
    @SuppressLint("InlinedApi")
    public static void launchSamsungLink(Context context, String appName) {
        if (context != null && appName != null) {
            try {
                // The intent has no action, only data, and CLEAR_TOP plus NEW_TASK, so an existing
                // store task is brought forward with activities above its target cleared.
                Intent intent = new Intent();
                intent.setData(Uri.parse("samsungapps://ProductDetail/" + appName));
                int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
                }
                intent.addFlags(flags);
                context.startActivity(intent);
            } catch (Exception e) {
                Intent toMarket = new Intent();
                toMarket.setData(Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + appName));
                int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
                }

                toMarket.addFlags(flags);
                context.startActivity(toMarket);
            }
        }
    }

    public static void launchSlideme(Context context, String appName) {
        if (context != null && appName != null) {
            try {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("sam://details?bundleId=SLIDEME_BUNDLE_ID"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://slideme.org/application/world-cup-2014"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    public static void launchAmazon(Context context, String appName) {
        if (context != null && appName != null) {
            try {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("amzn://apps/android?p=" + appName));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="
                                + appName));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    /**
     * Cherche dans le Market les applications de l'auteur
     *
     * @param context context de l'application
     */
    public static void searchMarketLink(Context context) {
        if (context != null) {
            try {
                // The search is limited to apps by c=apps. The web fallback uses the same query on
                // the Play site.
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=Example+Developer&c=apps"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=Example+Developer&c=apps"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    @SuppressLint("InlinedApi")
    public static void searchSamsungLink(Context context) {
        if (context != null) {
            try {

                Intent intent = new Intent();
                intent.setData(Uri.parse("samsungapps://SellerDetail/SAMSUNG_SELLER_ID"));
                int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
                }

                intent.addFlags(flags);
                context.startActivity(intent);

            } catch (Exception e) {
                Intent toMarket = new Intent();
                toMarket.setData(Uri.parse("http://www.samsungapps.com/appquery/sellerProductList.as?SellerID=SAMSUNG_SELLER_ID"));
                int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
                }

                toMarket.addFlags(flags);
                context.startActivity(toMarket);
            }
        }
    }

    public static void searchSlideme(Context context) {
        if (context != null) {
            try {

                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("sam://search?q=pub:exampledev"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://slideme.org/user/exampledev"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    public static void searchAmazon(Context context) {
        if (context != null) {
            try {

                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("amzn://apps/android?s=Example Developer"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            } catch (Exception e) {
                Intent toMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.amazon.com/gp/mas/dl/android?s=Example Developer"));
                toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toMarket);
            }
        }
    }

    public static void launchUrl(Context context, String url) {
        // Null, empty or whitespace-only URLs are ignored. Unlike the store helpers there is no
        // fallback, so an exception from startActivity goes to the caller.
        if (context != null && url != null && !"".equals(url.trim())) {
            Intent toUrl = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            toUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(toUrl);
        }
    }

    /**
     * Affiche la fenêtre de contact
     *
     * @param context context de l'application
     */
    public static void contact(Context context) {
        // Unlike the other helpers this does not check context for null. The recipient and subject
        // come from string resources.
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");
        // EXTRA_EMAIL takes a String array, even for a single address.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.email)});

        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject));
        Intent chooserIntent = Intent.createChooser(intent, INTENT_SHARE);
        // The flag goes on the chooser intent because that is the intent actually started.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(chooserIntent);
    }

    /**
     * OK only closes the dialog. Contact opens the email chooser, and more apps goes through
     * InfosWrapper.otherApps, which runs the Google Play developer search.
     */
    public static void showAbout(final Activity activity) {
        new MaterialDialog.Builder(activity)
                .title(R.string.about_title)
                .content(R.string.about_msg)
                .positiveText(android.R.string.ok)
                .neutralText(R.string.contact)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UtilInfos.contact(activity);
                    }
                })
                .negativeText(R.string.more_apps)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        InfosWrapper.otherApps(activity);
                    }
                })
                .show();
    }

}
