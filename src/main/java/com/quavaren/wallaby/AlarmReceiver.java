/*
 * Handles the alarm broadcast and owns the alarm's scheduling: it plays the stored sound, then
 * either reschedules for the next chosen day or clears the stored on flag and cancels. schedule
 * and the fragment reach the same preference keys through prefs, and next turns hour, minute and
 * day mask into the trigger time.
 */
package com.quavaren.wallaby;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.Calendar;

/** Rings the alarm, then sets it for its next chosen day or switches it off. */
public class AlarmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // create returns null when the sound can't be prepared; the ring is then silent, but
    // scheduling still runs.
    MediaPlayer player = MediaPlayer.create(context, sound(context));
    if (player != null) {
      player.setOnCompletionListener(MediaPlayer::release);
      player.start();
    }
    boolean repeats = prefs(context).getInt("days", 0) != 0;
    // With no days chosen the alarm is one-shot, so its stored flag is switched off before
    // cancelling.
    if (!repeats) prefs(context).edit().putBoolean("alarm", false).apply();
    schedule(context, repeats);
  }

  static SharedPreferences prefs(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  static Uri sound(Context context) {
    return Uri.parse(prefs(context).getString("sound", Settings.System.DEFAULT_ALARM_ALERT_URI.toString()));
  }

  static void schedule(Context context, boolean on) {
    SharedPreferences prefs = prefs(context);
    AlarmManager alarms = context.getSystemService(AlarmManager.class);
    // The same request code and explicit intent yield a matching PendingIntent on each call, so
    // setAlarmClock replaces the earlier ring and cancel finds it.
    PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    if (on) {
      long at = next(Calendar.getInstance(), prefs.getInt("hour", 7), prefs.getInt("minute", 0), prefs.getInt("days", 0));
      alarms.setAlarmClock(new AlarmManager.AlarmClockInfo(at, null), pending);
    } else {
      alarms.cancel(pending);
    }
  }

  /** The first moment after now at hour:minute, on a chosen day (bit 1 << Calendar.DAY_OF_WEEK) when any is. */
  static long next(Calendar now, int hour, int minute, int days) {
    Calendar next = (Calendar) now.clone();
    next.set(Calendar.HOUR_OF_DAY, hour);
    next.set(Calendar.MINUTE, minute);
    next.set(Calendar.SECOND, 0);
    next.set(Calendar.MILLISECOND, 0);
    // Steps one day at a time until the time lies after now and, when a mask is set, falls on a
    // chosen day: from Wednesday 8:00, a ring at 8:00 moves to Thursday, and a Monday-only ring
    // lands on the next Monday.
    while (!next.after(now) || days != 0 && (days & 1 << next.get(Calendar.DAY_OF_WEEK)) == 0) {
      next.add(Calendar.DAY_OF_MONTH, 1);
    }
    return next.getTimeInMillis();
  }
}
