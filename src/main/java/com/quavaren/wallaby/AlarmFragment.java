/*
 * Edits the alarm stored in the default shared preferences and shows it: the switch, time, repeat
 * days and sound views are filled from those preferences, and they are redrawn after each edit of
 * time, days or sound. Every edit is written with apply() first. If the alarm is on,
 * AlarmReceiver.schedule then recomputes the next ring from the same keys. Repeat days share one
 * bit mask with AlarmReceiver.next, so both must keep bit 1 << DAY_OF_WEEK for each chosen day.
 */
package com.quavaren.wallaby;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavaren.view.ColorableSwitch;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Sets the alarm's time, repeat days and sound, and switches it on or off. */
public class AlarmFragment extends Fragment {
  TextView _time;
  TextView _repeat;
  TextView _soundName;
  ColorableSwitch _toggle;
  List<TextView> _labels;
  private Unbinder unbinder;
  private SharedPreferences prefs;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    View view = inflater.inflate(R.layout.alarm_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    prefs = AlarmReceiver.prefs(getActivity());
    // The switch mirrors the stored "alarm" flag, which is off when the key was never written.
    _toggle.setChecked(prefs.getBoolean("alarm", false));
    showValues();
    return view;
  }

  private void showValues() {
    Calendar time = Calendar.getInstance();
    // The 7:00 defaults match those AlarmReceiver.schedule uses, so an unset alarm shows the time
    // it would ring.
    time.set(Calendar.HOUR_OF_DAY, prefs.getInt("hour", 7));
    time.set(Calendar.MINUTE, prefs.getInt("minute", 0));
    _time.setText(DateFormat.getTimeFormat(getActivity()).format(time.getTime()));
    String[] weekdays = weekdays();
    List<String> days = new ArrayList<>();
    // Index i counts from Sunday, so 2 << i equals 1 << DAY_OF_WEEK: Monday is i = 1, bit 4, the
    // same as 1 << Calendar.MONDAY. An empty mask shows the "never" text.
    for (int i = 0; i < 7; i++) if ((prefs.getInt("days", 0) & 2 << i) != 0) days.add(weekdays[i]);
    _repeat.setText(days.isEmpty() ? getString(R.string.never) : String.join(", ", days));
    Uri sound = AlarmReceiver.sound(getActivity());
    Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), sound);
    // Falls back to the URI's last path segment when no Ringtone can be made for it.
    _soundName.setText(ringtone != null ? ringtone.getTitle(getActivity()) : sound.getLastPathSegment());
  }

  /** Short weekday names from Sunday; repeat day i is bit 2 << i. */
  private static String[] weekdays() {
    // The platform array is indexed by DAY_OF_WEEK with index 0 unused, so copying SUNDAY through
    // SATURDAY gives seven names in repeat-bit order.
    return Arrays.copyOfRange(DateFormatSymbols.getInstance().getShortWeekdays(), Calendar.SUNDAY, Calendar.SATURDAY + 1);
  }

  private void changed() {
    showValues();
    // Rescheduling only while the alarm is on keeps an edit from arming a switched-off alarm;
    // schedule with true replaces any pending ring.
    if (prefs.getBoolean("alarm", false)) AlarmReceiver.schedule(getActivity(), true);
  }

  void toggleAlarm(boolean checked) {
    prefs.edit().putBoolean("alarm", checked).apply();
    // Off cancels the pending ring; on sets it for the next matching time.
    AlarmReceiver.schedule(getActivity(), checked);
  }

  void doSetTime() {
    new TimePickerDialog(getActivity(), (picker, hour, minute) -> {
      prefs.edit().putInt("hour", hour).putInt("minute", minute).apply();
      changed();
    }, prefs.getInt("hour", 7), prefs.getInt("minute", 0), DateFormat.is24HourFormat(getActivity())).show();
  }

  void doSetRepeat() {
    boolean[] checked = new boolean[7];
    // The dialog edits this array through its listener, and nothing is stored unless OK is
    // pressed, so Cancel leaves the mask as it was.
    for (int i = 0; i < 7; i++) checked[i] = (prefs.getInt("days", 0) & 2 << i) != 0;
    new AlertDialog.Builder(getActivity()).setTitle(R.string.repeat)
        .setMultiChoiceItems(weekdays(), checked, (dialog, i, on) -> checked[i] = on)
        .setPositiveButton(android.R.string.ok, (dialog, button) -> {
          int days = 0;
          // Rebuilds the mask from scratch: Monday and Friday checked give 4 | 64 = 68.
          for (int i = 0; i < 7; i++) if (checked[i]) days |= 2 << i;
          prefs.edit().putInt("days", days).apply();
          changed();
        })
        .setNegativeButton(android.R.string.cancel, null).show();
  }

  void doSetSound() {
    startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
        .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, AlarmReceiver.sound(getActivity())), 0);
  }

  @Override
  public void onActivityResult(int request, int result, Intent data) {
    Uri picked = data == null ? null : data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
    // A cancelled pick or a null picked URI leaves the stored sound alone; no rescheduling is
    // needed because the receiver reads the sound when it rings.
    if (result == Activity.RESULT_OK && picked != null) {
      prefs.edit().putString("sound", picked.toString()).apply();
      showValues();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
