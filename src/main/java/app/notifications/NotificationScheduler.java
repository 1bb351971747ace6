/*
 * Arms one repeating alarm that broadcasts to NotificationReceiver once a day, starting at the
 * next 9:00 local time.
 */
package app.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/** Schedules the daily word-of-the-day notification. */
public final class NotificationScheduler {
    public static void schedule(Context context) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 9);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        // Once today's 9:00 has passed, the first alarm moves to tomorrow. Example: a call at
        // 10:30 first fires at 9:00 the next day, while a call at 8:00 fires at 9:00 today.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Every call builds the same request code and intent, so later calls match this pending
        // intent, and setting the alarm again replaces the earlier alarm instead of adding a
        // second one.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact repeating lets the system batch deliveries, so the time may drift from 9:00.
        // RTC_WAKEUP wakes the device when the alarm fires.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }
}
