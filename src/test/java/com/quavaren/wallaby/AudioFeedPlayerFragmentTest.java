/*
 * Drives the player fragment through the launched activity with the stub feed and a 20-second fake
 * track. It checks the play and pause icons, the clock text, clamped seeking and the speed cycle.
 * It also checks the bounds of previous and next and autoplay, and per-item favourites, the share
 * intent and the download progress.
 */
package com.quavaren.wallaby;

import static com.quavaren.wallaby.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import org.junit.Test;

public class AudioFeedPlayerFragmentTest extends FeedTest {
  private int playImage() {
    // Reads which drawable resource the play button last got, to tell play from pause.
    return shadowOf(((ImageButton) activity.findViewById(audioFeedPlayerPlayButton)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void playPauseSeekAndSpeed() {
    assertEquals(View.GONE, activity.findViewById(audioFeedPlayerProgress).getVisibility());
    click(audioFeedPlayerPlayButton);
    assertEquals(R.drawable.pause, playImage());
    idle(2500);
    // After 2.5 s at 1x: elapsed shows 0:02, and the remaining 20000 - 2500, rounded up, shows
    // -0:18.
    assertEquals("0:02", text(audioFeedPlayerTime));
    assertEquals("-0:18", text(audioFeedPlayerTimeRemaining));
    click(audioFeedPlayerPlayButton);
    assertEquals(R.drawable.play, playImage());
    click(audioFeedPlayerForwardButton);
    click(audioFeedPlayerForwardButton);
    // Two forwards from about 2500 clamp at the 20000 end, and one rewind gives 5000.
    assertEquals("0:20", text(audioFeedPlayerTime));
    click(audioFeedPlayerRewindButton);
    assertEquals("0:05", text(audioFeedPlayerTime));
    for (String speed : new String[] {"1.5x", "2.0x", "1.0x"}) {
      click(audioFeedPlayerSpeedButton);
      assertEquals(speed, text(audioFeedPlayerSpeedButton));
    }
  }

  @Test
  public void previousAndNextStopAtTheEndsAndAutoplayMovesOn() {
    int previous = audioFeedPlayerPrevButton, next = audioFeedPlayerNextButton;
    // Pairs of button and expected item: previous at the start stays on 0, and next at the last
    // item stays on 2.
    int[][] steps = {{previous, 0}, {next, 1}, {next, 2}, {next, 2}, {previous, 1}};
    for (int[] step : steps) {
      click(step[0]);
      assertEquals(title(step[1]), text(audioFeedPlayerTitle));
    }
    click(audioFeedPlayerAutoplayButton);
    assertEquals(activity.getString(R.string.autoplayOn), text(audioFeedPlayerAutoplayButton));
    click(audioFeedPlayerPlayButton);
    // Past the end of item 1 completion fires; autoplay loads item 2 and plays it once prepared,
    // hence the pause icon.
    idle(DURATION_MS + 1000);
    assertEquals(title(2), text(audioFeedPlayerTitle));
    assertEquals(R.drawable.pause, playImage());
  }

  @Test
  public void favouriteIsKeptPerItemShareSendsTitleAndUrlAndDownloadShowsUntilComplete() {
    View favorite = activity.findViewById(audioFeedPlayerFavoriteButton);
    click(audioFeedPlayerFavoriteButton);
    assertTrue(favorite.isSelected());
    click(audioFeedPlayerNextButton);
    assertFalse(favorite.isSelected());
    click(audioFeedPlayerPrevButton);
    assertTrue(favorite.isSelected());
    click(audioFeedPlayerShareButton);
    // The chooser wraps the SEND intent in EXTRA_INTENT.
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(title(0), send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals(url(0), send.getStringExtra(Intent.EXTRA_TEXT));
    click(audioFeedPlayerDownloadButton);
    // The shadow numbers downloads from 0.
    DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
    assertEquals(url(0), shadowOf(request).getUri().toString());
    View progress = activity.findViewById(audioFeedPlayerDownloadProgressContainer);
    assertEquals(View.VISIBLE, progress.getVisibility());
    // A completion carrying the enqueued id hides the progress.
    activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
    idle();
    assertEquals(View.GONE, progress.getVisibility());
  }
}
