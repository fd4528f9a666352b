/*
 * Binds AlarmFragment's views from an inflated layout and routes their events to the fragment's
 * handlers, then undoes both on unbind. The constructor looks up each id under source, writes the
 * views into the fragment's fields and keeps its own reference to every view that gets a listener.
 * unbind may run only once after construction; it clears the fragment's fields and detaches those
 * listeners.
 */
package com.quavaren.wallaby;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavaren.view.ColorableSwitch;

public class AlarmFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AlarmFragment target;

  /**
   * Kept only so unbind can detach the listener attached to this view.
   */
  private View toggleView;

  private View timeContainerView;

  private View repeatContainerView;

  private View soundContainerView;

  public AlarmFragment_ViewBinding(final AlarmFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // string names the field in that error.
    target._time = Utils.findRequiredViewAsType(source, R.id.alarmTimeValue, "field '_time'", TextView.class);
    target._repeat = Utils.findRequiredViewAsType(source, R.id.alarmRepeatValue, "field '_repeat'", TextView.class);
    target._soundName = Utils.findRequiredViewAsType(source, R.id.alarmSoundValue, "field '_soundName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.alarmToggleButton, "field '_toggle' and method 'toggleAlarm'");
    target._toggle = Utils.castView(view, R.id.alarmToggleButton, "field '_toggle'", ColorableSwitch.class);
    toggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean checked) {
        target.toggleAlarm(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmTimeContainer, "method 'doSetTime'");
    timeContainerView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled, so a double tap runs doSetTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doSetTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmRepeatContainer, "method 'doSetRepeat'");
    repeatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doSetRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmSoundContainer, "method 'doSetSound'");
    soundContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doSetSound();
      }
    });
    // All four labels are required, so none is null and the list holds four views in the order
    // time, repeat, sound, alarm.
    target._labels = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.alarmTimeLabel, "field '_labels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.alarmRepeatLabel, "field '_labels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.alarmSoundLabel, "field '_labels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.alarmAlarmLabel, "field '_labels'", TextView.class));
  }

  @Override
  public void unbind() {
    AlarmFragment target = this.target;
    // A second unbind call lands here because the line below nulls the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._time = null;
    target._repeat = null;
    target._soundName = null;
    target._toggle = null;
    target._labels = null;

    ((CompoundButton) toggleView).setOnCheckedChangeListener(null);
    toggleView = null;
    timeContainerView.setOnClickListener(null);
    timeContainerView = null;
    repeatContainerView.setOnClickListener(null);
    repeatContainerView = null;
    soundContainerView.setOnClickListener(null);
    soundContainerView = null;
  }
}
