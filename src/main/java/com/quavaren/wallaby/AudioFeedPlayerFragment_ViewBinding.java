/*
 * Binds the audio player screen into AudioFeedPlayerFragment for layouts that differ in which
 * controls they contain. A few views are required and make construction throw when absent; the
 * rest are looked up with findViewById or findOptionalViewAsType and may be null, so the fragment
 * must null-check them. Each view that gets a click listener is also kept in a field of this
 * class, and unbind uses those fields to detach listeners, skipping any that were never found.
 * unbind may be called only once.
 */
package com.quavaren.wallaby;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.slider.Slider;
import com.quavaren.view.ColorableImageButton;

public class AudioFeedPlayerFragment_ViewBinding implements Unbinder {
  private AudioFeedPlayerFragment target;

  /**
   * Required control, always non-null after construction, so unbind detaches it without a check.
   */
  private View playButtonView;

  private View favoriteButtonView;

  private View shareButtonView;

    /**
     * This and the following view fields stay null when their id is absent from the inflated
     * layout; unbind checks each one before use.
     */
    private View autoplayButtonView;

    private View autoplayButtonV5View;

    private View downloadButtonView;

    private View downloadButtonV5View;

    private View speedButtonView;

    private View rewindButtonView;

    private View forwardButtonView;

    private View previousButtonView;

    private View nextButtonView;

  public AudioFeedPlayerFragment_ViewBinding(final AudioFeedPlayerFragment target, View source) {
    this.target = target;

    // Kept as a plain View with no cast; the lookup throws if the layout lacks it.
    target._progress = Utils.findRequiredView(source, R.id.audioFeedPlayerProgress, "field '_progress'");
    View view;
    view = Utils.findRequiredView(source, R.id.audioFeedPlayerPlayButton, "field '_playButton' and method 'onPlayClick'");
    target._playButton = Utils.castView(view, R.id.audioFeedPlayerPlayButton, "field '_playButton'", ColorableImageButton.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlayClick();
      }
    });
    // Optional lookups return null instead of throwing, so a layout may have the seek bar, the V5
    // slider, both or neither.
    target._seekBar = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerSeekBar, "field '_seekBar'", SeekBar.class);
      target._sliderV5 = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerSliderV5, "field '_sliderV5'", Slider.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.audioFeedPlayerTitle, "field '_title'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.audioFeedPlayerTime, "field '_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audioFeedPlayerFavoriteButton, "field '_favoriteButton' and method 'onFavoriteClick'");
    target._favoriteButton = Utils.castView(view, R.id.audioFeedPlayerFavoriteButton, "field '_favoriteButton'", ColorableImageButton.class);
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike the other handlers, this one receives the clicked view itself.
        target.onFavoriteClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioFeedPlayerShareButton, "field '_shareButton' and method 'onShareClick'");
    target._shareButton = Utils.castView(view, R.id.audioFeedPlayerShareButton, "field '_shareButton'", ColorableImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShareClick();
      }
    });
      // findViewById is used directly so a missing button yields null rather than an exception;
      // the field is assigned before the null check, so it still receives castView's result when
      // the view is absent.
      view = source.findViewById(R.id.audioFeedPlayerAutoplayButton);
      target._autoplayButton = Utils.castView(view, R.id.audioFeedPlayerAutoplayButton, "field '_autoplayButton'", Button.class);
      // The listener and the stored reference are set only when the view exists, which is what the
      // null checks in unbind rely on.
      if (view != null) {
          autoplayButtonView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onAutoplayClick();
              }
          });
      }
      // The V5 button has its own handler, onAutoplayClickV5, and is typed as ColorableImageButton
      // while the plain one is a Button.
      view = source.findViewById(R.id.audioFeedPlayerAutoplayButtonV5);
      target._autoplayButtonV5 = Utils.castView(view, R.id.audioFeedPlayerAutoplayButtonV5, "field '_autoplayButtonV5'", ColorableImageButton.class);
      if (view != null) {
          autoplayButtonV5View = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onAutoplayClickV5();
              }
          });
      }
      // Same optional pattern as autoplay: a plain Button wired to onDownloadClick, and a V5 image
      // button wired to onDownloadClickV5.
      view = source.findViewById(R.id.audioFeedPlayerDownloadButton);
      target._downloadButton = Utils.castView(view, R.id.audioFeedPlayerDownloadButton, "field '_downloadButton'", Button.class);
      if (view != null) {
          downloadButtonView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onDownloadClick();
              }
          });
      }
      view = source.findViewById(R.id.audioFeedPlayerDownloadButtonV5);
      target._downloadButtonV5 = Utils.castView(view, R.id.audioFeedPlayerDownloadButtonV5, "field '_downloadButtonV5'", ColorableImageButton.class);
      if (view != null) {
          downloadButtonV5View = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onDownloadClickV5();
              }
          });
      }
    // The download progress container is required in every layout this binding accepts, unlike the
    // download buttons around it.
    target._downloadProgressContainer = Utils.findRequiredView(source, R.id.audioFeedPlayerDownloadProgressContainer, "field '_downloadProgressContainer'");
      // The top and bottom dividers come from findViewById with no cast and no listener, so they
      // may be null and are not tracked for unbind.
      target._playerTop = source.findViewById(R.id.audioFeedPlayerDividerTop);
      target._playerBottom = source.findViewById(R.id.audioFeedPlayerDividerBottom);
      // Bound as a TextView, so any TextView subclass, Button included, passes the cast.
      view = source.findViewById(R.id.audioFeedPlayerSpeedButton);
      target._speedButton = Utils.castView(view, R.id.audioFeedPlayerSpeedButton, "field '_speedButton'", TextView.class);
      if (view != null) {
          speedButtonView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onSpeedClick();
              }
          });
      }
      view = source.findViewById(R.id.audioFeedPlayerRewindButton);
      target._rewindButton = Utils.castView(view, R.id.audioFeedPlayerRewindButton, "field '_rewindButton'", ColorableImageButton.class);
      if (view != null) {
          rewindButtonView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onRewindClick();
              }
          });
      }
      view = source.findViewById(R.id.audioFeedPlayerForwardButton);
      target._forwardButton = Utils.castView(view, R.id.audioFeedPlayerForwardButton, "field '_forwardButton'", ColorableImageButton.class);
      if (view != null) {
          forwardButtonView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onForwardClick();
              }
          });
      }
      // These display-only views take no listeners; each is null when its id is missing.
      target._featureTitle = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerFeatureTitle, "field '_featureTitle'", TextView.class);
      target._subtitle = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerSubtitle, "field '_subtitle'", TextView.class);
      target._date = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerDate, "field '_date'", TextView.class);
      target._author = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerAuthor, "field '_author'", TextView.class);
      target._image = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerImage, "field '_image'", NetworkImageView.class);
      target._overlay = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerOverlay, "field '_overlay'", ImageView.class);
      // Previous and next follow the same optional-listener pattern as the buttons above.
      view = source.findViewById(R.id.audioFeedPlayerPrevButton);
      target._previousButton = Utils.castView(view, R.id.audioFeedPlayerPrevButton, "field '_previousButton'", ColorableImageButton.class);
      if (view != null) {
          previousButtonView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onPreviousClick();
              }
          });
      }
      view = source.findViewById(R.id.audioFeedPlayerNextButton);
      target._nextButton = Utils.castView(view, R.id.audioFeedPlayerNextButton, "field '_nextButton'", ColorableImageButton.class);
      if (view != null) {
          nextButtonView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View view) {
                  target.onNextClick();
              }
          });
      }
      target._remainingTime = Utils.findOptionalViewAsType(source, R.id.audioFeedPlayerTimeRemaining, "field '_remainingTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioFeedPlayerFragment target = this.target;
    // Throws on a second call because the next line clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment stops holding views from this layout after unbind;
    // optional ones that were never found are already null.
    target._progress = null;
    target._playButton = null;
    target._seekBar = null;
      target._sliderV5 = null;
    target._title = null;
    target._time = null;
    target._favoriteButton = null;
    target._shareButton = null;
      target._autoplayButton = null;
      target._autoplayButtonV5 = null;
      target._downloadButton = null;
      target._downloadButtonV5 = null;
      target._downloadProgressContainer = null;
      target._playerTop = null;
      target._playerBottom = null;
      target._speedButton = null;
      target._rewindButton = null;
      target._forwardButton = null;
      target._featureTitle = null;
      target._subtitle = null;
      target._date = null;
      target._author = null;
      target._image = null;
      target._overlay = null;
      target._previousButton = null;
      target._nextButton = null;
      target._remainingTime = null;

    // Required buttons are stored by every construction that completes, so they are detached
    // unconditionally.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
      // Optional buttons are detached only if the constructor found and stored them; otherwise the
      // field is still null.
      if (autoplayButtonView != null) {
          autoplayButtonView.setOnClickListener(null);
          autoplayButtonView = null;
      }
      if (autoplayButtonV5View != null) {
          autoplayButtonV5View.setOnClickListener(null);
          autoplayButtonV5View = null;
      }
      if (downloadButtonView != null) {
          downloadButtonView.setOnClickListener(null);
          downloadButtonView = null;
      }
      if (downloadButtonV5View != null) {
          downloadButtonV5View.setOnClickListener(null);
          downloadButtonV5View = null;
      }
      if (speedButtonView != null) {
          speedButtonView.setOnClickListener(null);
          speedButtonView = null;
      }
      if (rewindButtonView != null) {
          rewindButtonView.setOnClickListener(null);
          rewindButtonView = null;
      }
      if (forwardButtonView != null) {
          forwardButtonView.setOnClickListener(null);
          forwardButtonView = null;
      }
      if (previousButtonView != null) {
          previousButtonView.setOnClickListener(null);
          previousButtonView = null;
      }
      if (nextButtonView != null) {
          nextButtonView.setOnClickListener(null);
          nextButtonView = null;
      }
  }
}
