/*
 * Plays the feed items passed in as parallel "titles" and "urls" arrays, one MediaPlayer per item.
 * show tears down the previous player and prepares the next asynchronously, and onPrepared unlocks
 * the controls through the prepared flag. Playback drives a once-a-second tick on the main handler
 * that redraws the seek bar and both times. Seeking, speed, previous and next, autoplay,
 * favourites, sharing and download all act on the item at index; favourites and autoplay live in
 * the default shared preferences. A download-complete receiver is registered for the life of the
 * view.
 */
package com.quavaren.wallaby;

import android.app.DownloadManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.slider.Slider;
import com.quavaren.view.ColorableImageButton;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Plays the feed's items one at a time. */
public class AudioFeedPlayerFragment extends Fragment
    implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, Runnable {
  /**
   * The speed button cycles through these values; speed indexes this array.
   */
  static final float[] SPEEDS = {1f, 1.5f, 2f};

  View _progress;
  ColorableImageButton _playButton;
  SeekBar _seekBar;
  Slider _sliderV5;
  TextView _title;
  TextView _time;
  ColorableImageButton _favoriteButton;
  ColorableImageButton _shareButton;
  Button _autoplayButton;
  ColorableImageButton _autoplayButtonV5;
  Button _downloadButton;
  ColorableImageButton _downloadButtonV5;
  View _downloadProgressContainer;
  View _playerTop;
  View _playerBottom;
  TextView _speedButton;
  ColorableImageButton _rewindButton;
  ColorableImageButton _forwardButton;
  TextView _featureTitle;
  TextView _subtitle;
  TextView _date;
  TextView _author;
  NetworkImageView _image;
  ImageView _overlay;
  ColorableImageButton _previousButton;
  ColorableImageButton _nextButton;
  TextView _remainingTime;

  private Unbinder unbinder;
  private String[] titles;
  private String[] urls;
  private int index;
  private int speed;
  private MediaPlayer player;
  private boolean prepared;
  private boolean playWhenPrepared;
  /**
   * Id of the last enqueued download; -1 means none.
   */
  private long download = -1;
  private SharedPreferences prefs;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Matching on the stored id ignores completions of other downloads.
   */
  private final BroadcastReceiver downloadComplete = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == download) {
        _downloadProgressContainer.setVisibility(View.GONE);
      }
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    View view = inflater.inflate(R.layout.audio_feed_player_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    titles = getArguments().getStringArray("titles");
    urls = getArguments().getStringArray("urls");
    prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    _seekBar.setOnSeekBarChangeListener(this);
    _speedButton.setText(SPEEDS[speed] + "x");
    showAutoplay();
    getActivity().registerReceiver(downloadComplete,
        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    // Loads the first item without playing it.
    show(index, false);
    return view;
  }

  private void show(int i, boolean play) {
    // Stops the tick and frees the old player before a new one takes its place.
    release();
    index = i;
    playWhenPrepared = play;
    _title.setText(titles[i]);
    // The favourite state is kept per URL and read fresh for each item.
    _favoriteButton.setSelected(prefs.getStringSet("favorites", new HashSet<>()).contains(urls[i]));
    _playButton.setImageResource(R.drawable.play);
    _progress.setVisibility(View.VISIBLE);
    player = new MediaPlayer();
    player.setOnPreparedListener(this);
    player.setOnCompletionListener(this);
    player.setOnSeekCompleteListener(mp -> update());
    try {
      player.setDataSource(urls[i]);
      // Preparation is asynchronous; until onPrepared runs, prepared stays false and play, seek
      // and speed-on-the-fly do nothing.
      player.prepareAsync();
    } catch (IOException e) {
      // A source that can't be set leaves the item unplayable, with the spinner hidden.
      _progress.setVisibility(View.GONE);
    }
  }

  private void release() {
    handler.removeCallbacks(this);
    prepared = false;
    if (player != null) player.release();
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    prepared = true;
    _progress.setVisibility(View.GONE);
    _seekBar.setMax(mp.getDuration());
    update();
    // Set by show for autoplay, so the next item starts as soon as it is ready.
    if (playWhenPrepared) onPlayClick();
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    handler.removeCallbacks(this);
    _playButton.setImageResource(R.drawable.play);
    // Autoplay moves on only while a next item exists; the last item just stops.
    if (prefs.getBoolean("autoplay", false) && index < urls.length - 1) show(index + 1, true);
  }

  @Override
  public void run() {
    update();
    // Reposts itself each second until removeCallbacks stops it on pause, completion or release.
    handler.postDelayed(this, 1000);
  }

  private void update() {
    int position = player.getCurrentPosition();
    _seekBar.setProgress(position);
    _time.setText(format(position));
    // Adding 999 rounds the remaining time up to a whole second: duration 20000 at position 2500
    // gives 18499, shown as -0:18.
    _remainingTime.setText("-" + format(player.getDuration() - position + 999));
  }

  private static String format(int ms) {
    // Whole minutes and zero-padded seconds, so 75000 ms gives 1:15; Locale.US keeps ASCII digits.
    return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
  }

  void onPlayClick() {
    if (!prepared) return;
    if (player.isPlaying()) {
      player.pause();
      handler.removeCallbacks(this);
    } else {
      player.start();
      // The chosen speed is reapplied at each start, so it holds after a pause.
      player.setPlaybackParams(new PlaybackParams().setSpeed(SPEEDS[speed]));
      // Calling run directly updates the views at once and starts the tick.
      run();
    }
    _playButton.setImageResource(player.isPlaying() ? R.drawable.pause : R.drawable.play);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only user drags seek; progress set by update comes back with fromUser false.
    if (fromUser && prepared) player.seekTo(progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}

  void onRewindClick() {
    seekBy(-15000);
  }

  void onForwardClick() {
    seekBy(15000);
  }

  private void seekBy(int ms) {
    // Clamps to the track: at 17500 of 20000, a forward of 15000 stops at 20000, and a rewind from
    // there gives 5000.
    if (prepared) player.seekTo(Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + ms)));
  }

  void onSpeedClick() {
    // Wraps 0, 1, 2, 0; the labels read 1.5x, 2.0x, 1.0x because floats print with a decimal.
    speed = (speed + 1) % SPEEDS.length;
    _speedButton.setText(SPEEDS[speed] + "x");
    // While paused, the new speed waits for the next start.
    if (prepared && player.isPlaying()) player.setPlaybackParams(new PlaybackParams().setSpeed(SPEEDS[speed]));
  }

  void onPreviousClick() {
    // Moving between items never starts playback, and nothing happens past either end.
    if (index > 0) show(index - 1, false);
  }

  void onNextClick() {
    if (index < urls.length - 1) show(index + 1, false);
  }

  void onAutoplayClick() {
    prefs.edit().putBoolean("autoplay", !prefs.getBoolean("autoplay", false)).apply();
    showAutoplay();
  }

  void onAutoplayClickV5() {
    onAutoplayClick();
  }

  private void showAutoplay() {
    _autoplayButton.setText(prefs.getBoolean("autoplay", false) ? R.string.autoplayOn : R.string.autoplayOff);
  }

  void onFavoriteClick(View view) {
    // The set getStringSet returns must not be changed in place, so a copy is edited and written
    // back.
    Set<String> favorites = new HashSet<>(prefs.getStringSet("favorites", new HashSet<>()));
    // remove reports whether the URL was present, so one call both toggles it off and tells when
    // to add it.
    if (!favorites.remove(urls[index])) favorites.add(urls[index]);
    prefs.edit().putStringSet("favorites", favorites).apply();
    view.setSelected(favorites.contains(urls[index]));
  }

  void onShareClick() {
    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, titles[index]).putExtra(Intent.EXTRA_TEXT, urls[index]), null));
  }

  void onDownloadClick() {
    Uri uri = Uri.parse(urls[index]);
    // The id is kept so the receiver can match this download; the file lands in the app's external
    // Podcasts directory under the URL's last segment.
    download = getActivity().getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(uri)
        .setTitle(titles[index])
        .setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_PODCASTS, uri.getLastPathSegment()));
    _downloadProgressContainer.setVisibility(View.VISIBLE);
  }

  void onDownloadClickV5() {
    onDownloadClick();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Frees the player and stops the tick, then drops the receiver registered in onCreateView.
    release();
    getActivity().unregisterReceiver(downloadComplete);
    unbinder.unbind();
  }
}
