/*
 * Fetches the feed as a JSON array with Volley, then stacks the scroller and player fragments in
 * one container, both given the same titles and urls arguments. A failed fetch only shows a toast.
 * The single menu item swaps in the settings screen, and show performs the back-stacked replace
 * that the settings list also uses.
 */
package com.quavaren.wallaby;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

/** The launcher: fetches the feed, then shows the scroller above the player; its menu opens the settings. */
public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.main);
    // On re-creation the fragment manager restores the fragments already added, so fetching again
    // would add duplicates.
    if (state != null) return;
    Volley.newRequestQueue(this).add(new JsonArrayRequest(getString(R.string.feedUrl), feed -> {
      String[] titles = new String[feed.length()], urls = new String[feed.length()];
      for (int i = 0; i < titles.length; i++) {
        titles[i] = feed.optJSONObject(i).optString("title");
        urls[i] = feed.optJSONObject(i).optString("url");
      }
      Bundle args = new Bundle();
      args.putStringArray("titles", titles);
      args.putStringArray("urls", urls);
      Fragment scroller = new AudioFeedScrollerFragment(), player = new AudioFeedPlayerFragment();
      scroller.setArguments(args);
      player.setArguments(args);
      // The scroller is added first, then the player, into the same container.
      getFragmentManager().beginTransaction().add(R.id.main, scroller).add(R.id.main, player).commit();
    }, error -> Toast.makeText(this, R.string.feedError, Toast.LENGTH_LONG).show()));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(R.string.settings);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    show(new AppSettingsCommonFragment());
    return true;
  }

  void show(Fragment screen) {
    // The back-stack entry lets Back return to the previous screen.
    getFragmentManager().beginTransaction().replace(R.id.main, screen).addToBackStack(null).commit();
  }
}
