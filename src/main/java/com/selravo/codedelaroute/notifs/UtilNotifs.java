/*
 * Schedules one reminder notification a few days ahead at a random hour. AlarmManager fires a
 * broadcast to NotifPublisher carrying the prebuilt Notification and id 1. scheduleNotif picks the
 * time, scheduleNotificationIfNotSet checks for an existing PendingIntent with request code 0, and
 * scheduleNotification builds the notification and sets the alarm. Tapping the notification opens
 * MainActivity on a back stack built with TaskStackBuilder.
 */
package com.selravo.codedelaroute.notifs;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.activities.MainActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class UtilNotifs {

    /**
     * Day offsets added to today; one is picked at random, so the reminder lands 4 to 8 days
     * ahead.
     */
    private static final int[] DAYS = new int[] {4,5,6,7,8};
    /**
     * Candidate hours of the day; 15 and 16 are not in the list, so the reminder never fires then.
     */
    private static final int[] HOURS = new int[] {8, 9, 10, 11, 12, 13, 14, 17, 18, 19, 20, 21, 22};
    private static final Random RANDOM = new Random();

    private static int randomDays() {
        return DAYS[RANDOM.nextInt(DAYS.length)];
    }

    private static int randomHours() {
        return HOURS[RANDOM.nextInt(HOURS.length)];
    }

    public static void scheduleNotif(Context context) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Adding to DAY_OF_MONTH rolls over month ends: adding 5 to the 29th of a 30-day month
        // gives the 4th of the next month.
        cal.add(Calendar.DAY_OF_MONTH, randomDays());
        // Only the hour and minute are replaced, so seconds and milliseconds keep the current
        // values: for example, now 10:30:12 with 4 days and hour 19 gives 19:05:12 four days
        // later.
        cal.set(Calendar.HOUR_OF_DAY, randomHours());
        cal.set(Calendar.MINUTE, 5);
        scheduleNotificationIfNotSet(context, context.getString(R.string.notif_message),
                cal.getTimeInMillis());
    }

    public static void scheduleNotificationIfNotSet(Context context, String content, long timeInMillis) {
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a PendingIntent. A
        // non-null result means one with request code 0 for NotifPublisher still exists; extras
        // are not part of the match.
        boolean alarmUp = (PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotifPublisher.class),
                PendingIntent.FLAG_NO_CREATE) != null);
        if (!alarmUp) {
            scheduleNotification(context, content, timeInMillis);
        }
    }

    public static void scheduleNotification(Context context, String content, long timeInMillis) {
        Notification notification = createNotification(context, content);
        scheduleNotification(context, notification, timeInMillis);
    }

    public static void scheduleNotification(Context context, Notification notification, long timeInMillis) {
        Intent notificationIntent = new Intent(context, NotifPublisher.class);
        notificationIntent.putExtra(NotifPublisher.NOTIFICATION_ID, 1);
        notificationIntent.putExtra(NotifPublisher.NOTIFICATION, notification);
        // Uses the same request code 0 and component as the check above, so that check finds this
        // PendingIntent; FLAG_UPDATE_CURRENT replaces the extras of an existing one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // One-shot alarm at timeInMillis, the absolute wall-clock time in milliseconds since the
        // epoch. RTC_WAKEUP wakes the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
    }

    public static Notification createNotification(Context context, String content) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setContentText(content);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);

        Intent resultIntent = new Intent(context, MainActivity.class);
        // NEW_TASK allows starting from outside an activity, and CLEAR_TOP removes any activities
        // above an existing MainActivity.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for MainActivity in the manifest ahead of it, so
        // Back from the opened screen goes up that chain.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        // Auto-cancel removes the notification once the user taps it.
        mBuilder.setAutoCancel(true);
        return mBuilder.build();
    }
}
