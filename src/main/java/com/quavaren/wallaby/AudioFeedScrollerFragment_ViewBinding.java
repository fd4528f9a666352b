/*
 * Binds AudioFeedScrollerFragment's RecyclerView and its previous and next buttons, all required,
 * so construction throws if any id is missing from the layout. Each button's click goes through a
 * debouncing listener to onPreviousClick or onNextClick, and unbind, allowed once, clears the
 * three fields and detaches both listeners.
 */
package com.quavaren.wallaby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavaren.view.ColorableImageButton;

public class AudioFeedScrollerFragment_ViewBinding implements Unbinder {
  private AudioFeedScrollerFragment target;

  private View previousButtonView;

  private View nextButtonView;

  public AudioFeedScrollerFragment_ViewBinding(final AudioFeedScrollerFragment target, View source) {
    this.target = target;

    // The RecyclerView gets no listener, so only the two buttons are tracked for unbind.
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.audioFullScroller, "field '_recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.audioFeedScrollerPreviousButton, "field '_previousButton' and method 'onPreviousClick'");
    target._previousButton = Utils.castView(view, R.id.audioFeedScrollerPreviousButton, "field '_previousButton'", ColorableImageButton.class);
    previousButtonView = view;
    // The listener calls the final constructor parameter, so it reaches the fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.audioFeedScrollerNextButton, "field '_nextButton' and method 'onNextClick'");
    target._nextButton = Utils.castView(view, R.id.audioFeedScrollerNextButton, "field '_nextButton'", ColorableImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioFeedScrollerFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._previousButton = null;
    target._nextButton = null;

    // Both button references were set during construction, so no null check is needed here.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
