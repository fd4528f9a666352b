/*
 * Checks the launcher end to end over the stub server. The feed fills the scroller and the player,
 * and the scroller's buttons move one item and stop at both ends. A failed fetch shows the error
 * toast, and the settings menu shows the version and the credits and opens the alarm screen.
 */
package com.quavaren.wallaby;

import static com.quavaren.wallaby.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.shadows.*;

public class MainActivityTest extends FeedTest {
  @Test
  public void showsTheFeedAndTheScrollerMovesOneItemAndStaysAtTheEnds() {
    RecyclerView scroller = activity.findViewById(audioFullScroller);
    assertEquals(feed.length(), scroller.getAdapter().getItemCount());
    assertEquals(title(0), text(audioFeedPlayerTitle));
    int previous = audioFeedScrollerPreviousButton, next = audioFeedScrollerNextButton;
    int[][] steps = {{previous, 0}, {next, 1}, {next, 2}, {next, 2}, {previous, 1}};
    for (int[] step : steps) {
      click(step[0]);
      // Idling a second lets the smooth scroll and snap settle before the position is read.
      idle(1000);
      assertEquals(step[1], ((LinearLayoutManager) scroller.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
  }

  @Test
  public void aFeedThatCannotBeFetchedShowsTheErrorToast() {
    // Stopping the server before relaunching makes the fetch fail.
    server.stop(0);
    launch();
    assertEquals(activity.getString(R.string.feedError), ShadowToast.getTextOfLatestToast());
    assertNull(activity.findViewById(audioFeedPlayerTitle));
  }

  @Test
  public void settingsShowTheVersionTheCreditsAndOpenTheAlarm() {
    shadowOf(activity).clickMenuItem(0);
    idle();
    assertEquals("Version " + com.quavaren.joyfm.BuildConfig.VERSION_NAME, text(appSettingsVersion));
    for (int id : new int[] {appSettingsLogo, appSettingsCreatedBy}) {
      // Reset so that the dialog read is the one this click opened.
      ShadowAlertDialog.reset();
      click(id);
      assertEquals(activity.getString(R.string.creditsText), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
    ListView list = activity.findViewById(appSettingsList);
    // The first row opens the alarm screen, found by its toggle.
    list.performItemClick(list.getChildAt(0), 0, 0);
    idle();
    assertNotNull(activity.findViewById(alarmToggleButton));
  }
}
