/*
 * Runs when NotificationScheduler's daily alarm fires. It reads every WordEntry from the Realm
 * behind DataSource and picks one by the day of the year. It then posts a notification whose tap
 * starts MainMenu with that word in the WORD_OF_THE_DAY extra. The channel is created on each
 * receive, which the platform allows for an id that already exists.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brilelor.TeluguDictionary.R;
import com.brilelor.TeluguDictionary.activities.MainMenu;

import java.util.Calendar;
import java.util.List;

import io.realm.Realm;

import model.WordEntry;

import viewmodel.DataSource;

/** Posts the word of the day; tapping it opens MainMenu with that word. */
public final class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "word_of_the_day";

    @Override
    public void onReceive(Context context, Intent intent) {
        List<WordEntry> words = ((Realm) DataSource.open().realm).where(WordEntry.class).findAll();
        // An empty table would make the modulo below divide by zero, so nothing is posted.
        if (words.isEmpty()) {
            return;
        }
        // For a fixed table the same day always picks the same word. DAY_OF_YEAR starts at 1;
        // example: day 45 with 40 words picks index 5.
        WordEntry word = words.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % words.size());
        // A receiver has no task of its own, hence NEW_TASK. CLEAR_TOP brings an existing MainMenu
        // forward and clears the activities above it.
        Intent open = new Intent(context, MainMenu.class).putExtra("WORD_OF_THE_DAY", word.word)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // UPDATE_CURRENT replaces the extra in an existing matching pending intent with today's
        // word. An explicit mutability flag is required when targeting Android 12 and later.
        PendingIntent tap = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Notification channels exist only from API 26; earlier versions ignore the channel id
        // given to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.word_of_the_day), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id means each day's notification replaces the previous one instead of stacking
        // beside it.
        NotificationManagerCompat.from(context).notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.word_of_the_day))
                .setContentText(word.word)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
