/*
 * Checks the alarm screen and receiver against Robolectric's alarm manager: next's day stepping on
 * fixed times, scheduling as the switch and dialogs change, a picked sound's label, and what
 * happens after a ring. The next helper computes the expected trigger from the real clock, and
 * alarm reads the earliest alarm the shadow holds.
 */
package com.quavaren.wallaby;

import static java.util.Calendar.*;
import static com.quavaren.wallaby.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.*;
import android.net.Uri;
import java.text.DateFormatSymbols;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.*;

public class AlarmFragmentTest extends FeedTest {
  private final AlarmFragment fragment = new AlarmFragment();
  private ShadowAlarmManager alarms;

  @Before
  public void open() {
    activity.show(fragment);
    idle();
    alarms = shadowOf(activity.getSystemService(AlarmManager.class));
  }

  private static void ok(AlertDialog dialog) {
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  private long next(int hour, int minute, int days) {
    return AlarmReceiver.next(getInstance(), hour, minute, days);
  }

  private long alarm() {
    return alarms.peekNextScheduledAlarm().triggerAtTime;
  }

  /**
   * Builds times in the test's fixed month and the default time zone, from the same calendar
   * fields next sets.
   */
  private static long at(int day, int hour, int minute) {
    return new GregorianCalendar(2026, DECEMBER, day, hour, minute).getTimeInMillis();
  }

  @Test
  public void nextTimeIsLaterTodayTomorrowOrTheNextChosenDay() {
    GregorianCalendar wednesdayAtEight = new GregorianCalendar(2026, DECEMBER, 9, 8, 0);
    // From Wednesday 8:00: 9:30 is later today; 8:00 equals now, so it moves to tomorrow;
    // Monday-only skips to the next Monday; Wednesday-or-Friday at 7:00 is past today and Thursday
    // is not chosen, so it lands on Friday.
    assertEquals(at(9, 9, 30), AlarmReceiver.next(wednesdayAtEight, 9, 30, 0));
    assertEquals(at(10, 8, 0), AlarmReceiver.next(wednesdayAtEight, 8, 0, 0));
    assertEquals(at(14, 9, 30), AlarmReceiver.next(wednesdayAtEight, 9, 30, 1 << MONDAY));
    assertEquals(at(11, 7, 0), AlarmReceiver.next(wednesdayAtEight, 7, 0, 1 << WEDNESDAY | 1 << FRIDAY));
  }

  @Test
  public void switchingOnSetsTheAlarmTheDialogsMoveItAndOffCancelsIt() {
    assertEquals(activity.getString(R.string.never), text(alarmRepeatValue));
    click(alarmToggleButton);
    // Switching on with no edits schedules the default 7:00 with no repeat days.
    assertEquals(next(7, 0, 0), alarm());
    click(alarmTimeContainer);
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(8, 30);
    ok(time);
    assertEquals(next(8, 30, 0), alarm());
    click(alarmRepeatContainer);
    AlertDialog repeat = (AlertDialog) ShadowDialog.getLatestDialog();
    // Dialog items start at Sunday, so Monday's index is MONDAY - 1.
    shadowOf(repeat).clickOnItem(MONDAY - 1);
    ok(repeat);
    assertEquals(next(8, 30, 1 << MONDAY), alarm());
    assertEquals(DateFormatSymbols.getInstance().getShortWeekdays()[MONDAY], text(alarmRepeatValue));
    click(alarmToggleButton);
    // Switching off cancels the pending ring.
    assertNull(alarms.peekNextScheduledAlarm());
  }

  @Test
  public void aPickedSoundIsShown() {
    click(alarmSoundContainer);
    assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(activity).getNextStartedActivity().getAction());
    Uri sound = Uri.parse("content://media/internal/audio/media/42");
    fragment.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
    // The label falls back to the URI's last segment.
    assertEquals("42", text(alarmSoundValue));
  }

  @Test
  public void theAlarmRingsThenRepeatsOnItsNextDayOrSwitchesOff() throws Exception {
    List<MediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    click(alarmToggleButton);
    // Firing the scheduled PendingIntent and idling delivers the broadcast to AlarmReceiver.
    alarms.peekNextScheduledAlarm().operation.send();
    idle();
    assertTrue(players.get(0).isPlaying());
    // A default of true makes a missing key fail the check.
    assertFalse(AlarmReceiver.prefs(activity).getBoolean("alarm", true));
    assertNull(alarms.peekNextScheduledAlarm());
    // With Monday chosen, the ring must reschedule rather than switch off.
    AlarmReceiver.prefs(activity).edit().putBoolean("alarm", true).putInt("days", 1 << MONDAY).apply();
    AlarmReceiver.schedule(activity, true);
    alarms.peekNextScheduledAlarm().operation.send();
    idle();
    assertTrue(players.get(1).isPlaying());
    assertEquals(next(7, 0, 1 << MONDAY), alarm());
  }
}
