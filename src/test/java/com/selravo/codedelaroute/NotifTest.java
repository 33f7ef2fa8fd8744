/*
 * Robolectric tests for the reminder: a home start schedules one wake-up alarm, firing it posts
 * the app's notification, and tapping that notification opens the home screen. They also check
 * that a second start keeps the existing alarm and that a boot broadcast schedules one again after
 * it is cancelled. Over 40 random draws, they check that scheduleNotif picks a time four to eight
 * days ahead, at one of HOURS, at minute 5.
 */
package com.selravo.codedelaroute;

import static com.selravo.codedelaroute.Screens.idle;
import static com.selravo.codedelaroute.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.selravo.codedelaroute.activities.MainActivity;
import com.selravo.codedelaroute.notifs.NotifPublisher;
import com.selravo.codedelaroute.notifs.UtilNotifs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifTest {

    /**
     * The hours a reminder may fall on; 15 and 16 are not among them.
     */
    private static final List<Integer> HOURS = Arrays.asList(8, 9, 10, 11, 12, 13, 14, 17, 18, 19, 20, 21, 22);

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void startSetsReminderWhoseBroadcastPostsNotificationOpeningHome() throws Exception {
        start(MainActivity.class);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        alarms.fireAlarm(alarm);
        idle();
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals(context.getString(R.string.notif_message), shadowOf(notification).getContentText().toString());
        // Android 8 and later drop a notification with no channel, unless the app targets 25 or lower.
        assertTrue(notification.getChannelId() != null || context.getApplicationInfo().targetSdkVersion <= 25);

        notification.contentIntent.send();
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void secondStartSetsNoSecondAlarmAndBootSetsOneAgain() {
        start(MainActivity.class);
        long first = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        start(MainActivity.class);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The trigger time is the same as before, so the second start left the first alarm in
        // place rather than replacing it with a new random time.
        assertEquals(first, alarms.peekNextScheduledAlarm().getTriggerAtMs());

        cancelReminder();
        // setPackage delivers the boot broadcast only to this app's receivers.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    private void cancelReminder() {
        // FLAG_NO_CREATE finds the pending intent the reminder used, with request code 0 and an
        // intent to NotifPublisher, and returns null instead of creating one when none matches.
        // cancel drops that pending intent, and the getNextScheduledAlarm call below removes the
        // alarm from the shadow's list, which peek would leave in place.
        PendingIntent.getBroadcast(context, 0, new Intent(context, NotifPublisher.class),
                PendingIntent.FLAG_NO_CREATE).cancel();
        alarms.getNextScheduledAlarm();
    }

    @Test
    public void reminderFallsFourToEightDaysAheadAtOneOfTheHoursMinuteFive() {
        // Forty runs, since each call draws its day and hour at random.
        for (int i = 0; i < 40; i++) {
            Calendar today = Calendar.getInstance();
            UtilNotifs.scheduleNotif(context);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
            cancelReminder();

            today.add(Calendar.DAY_OF_MONTH, 4);
            int days = 4;
            // Counts forward from today plus four until the day of the year matches. With today on
            // day 100 and the alarm on day 106, the loop runs twice and ends with days at 6; a
            // count past 8 fails. Calendar rolls into the next year, so the match still works at
            // year end.
            while (today.get(Calendar.DAY_OF_YEAR) != at.get(Calendar.DAY_OF_YEAR)) {
                today.add(Calendar.DAY_OF_MONTH, 1);
                days++;
                assertTrue("day " + days, days <= 8);
            }
            assertTrue("hour " + at.get(Calendar.HOUR_OF_DAY), HOURS.contains(at.get(Calendar.HOUR_OF_DAY)));
            assertEquals(5, at.get(Calendar.MINUTE));
        }
    }
}
