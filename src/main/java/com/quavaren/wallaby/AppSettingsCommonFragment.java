/*
 * Shows the settings screen: the app's version from the build config, a list whose items each open
 * the alarm screen, and a credits dialog. Its views are bound on creation and unbound when the
 * view is destroyed.
 */
package com.quavaren.wallaby;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavaren.joyfm.BuildConfig;

/** The settings: their list, the app's version and the credits. */
public class AppSettingsCommonFragment extends Fragment {
  TextView _title;
  ListView _listView;
  TextView _version;
  TextView _createdBy;
  View _logo;
  View _divider;
  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    View view = inflater.inflate(R.layout.app_settings_common_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    _version.setText(getString(R.string.version, BuildConfig.VERSION_NAME));
    _listView.setAdapter(ArrayAdapter.createFromResource(getActivity(), R.array.settings, android.R.layout.simple_list_item_1));
    // Every row, whatever its position, opens AlarmFragment through the host's back-stacked
    // replace, so the host must be MainActivity.
    _listView.setOnItemClickListener((list, item, position, id) -> ((MainActivity) getActivity()).show(new AlarmFragment()));
    return view;
  }

  void onCreditsClick() {
    // A dialog with the credits text and a single OK that only dismisses it.
    new AlertDialog.Builder(getActivity()).setTitle(R.string.credits).setMessage(R.string.creditsText)
        .setPositiveButton(android.R.string.ok, null).show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
