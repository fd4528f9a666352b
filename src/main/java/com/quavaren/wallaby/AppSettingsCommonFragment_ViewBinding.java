/*
 * Binds the settings screen's title, list, version text, divider, credits text and logo into
 * AppSettingsCommonFragment, with both the credits text and the logo sending clicks to the same
 * onCreditsClick handler. unbind clears the fields and detaches both click listeners, and may run
 * only once.
 */
package com.quavaren.wallaby;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppSettingsCommonFragment_ViewBinding implements Unbinder {
  private AppSettingsCommonFragment target;

    private View createdByView;
    private View logoView;

  public AppSettingsCommonFragment_ViewBinding(final AppSettingsCommonFragment target, View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.appSettingsTitle, "field '_title'", TextView.class);
    target._listView = Utils.findRequiredViewAsType(source, R.id.appSettingsList, "field '_listView'", ListView.class);
    target._version = Utils.findRequiredViewAsType(source, R.id.appSettingsVersion, "field '_version'", TextView.class);
    View view;
    // The message names both the field and the method, so an error for a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.appSettingsCreatedBy, "field '_createdBy' and method 'onCreditsClick'");
    target._createdBy = Utils.castView(view, R.id.appSettingsCreatedBy, "field '_createdBy'", TextView.class);
    createdByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCreditsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appSettingsLogo, "field '_logo' and method 'onCreditsClick'");
    // Stored as a plain View, so no cast or type check happens for the logo.
    target._logo = view;
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCreditsClick();
      }
    });
    // The divider is required too; its lookup throws if the layout lacks it.
    target._divider = Utils.findRequiredView(source, R.id.appSettingsDivider, "field '_divider'");
  }

  @Override
  public void unbind() {
    AppSettingsCommonFragment target = this.target;
    // Guards against a second call, since the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._listView = null;
    target._version = null;
    target._createdBy = null;
    target._logo = null;
    target._divider = null;

    // Both listeners capture the fragment, so they are removed before the view references are
    // dropped.
    createdByView.setOnClickListener(null);
    createdByView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
