/*
 * Shows the feed titles in a horizontal RecyclerView where a snap helper settles each swipe on one
 * item. Previous and next read the first fully visible position and smooth-scroll one step from
 * it, ignoring steps past either end.
 */
package com.quavaren.wallaby;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavaren.view.ColorableImageButton;

/** Pages through the feed's titles one at a time; previous and next move one item. */
public class AudioFeedScrollerFragment extends Fragment {
  RecyclerView _recyclerView;
  ColorableImageButton _previousButton;
  ColorableImageButton _nextButton;
  private Unbinder unbinder;
  private LinearLayoutManager layout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    View view = inflater.inflate(R.layout.audio_feed_scroller_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    String[] titles = getArguments().getStringArray("titles");
    layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    _recyclerView.setLayoutManager(layout);
    // Snapping keeps a whole title in view at rest, which scrollBy reads as its starting position.
    new PagerSnapHelper().attachToRecyclerView(_recyclerView);
    _recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // simple_list_item_1 is a TextView, so onBindViewHolder can cast itemView directly.
        return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {};
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(titles[position]);
      }

      @Override
      public int getItemCount() {
        return titles.length;
      }
    });
    return view;
  }

  void onPreviousClick() {
    scrollBy(-1);
  }

  void onNextClick() {
    scrollBy(1);
  }

  private void scrollBy(int step) {
    int target = layout.findFirstCompletelyVisibleItemPosition() + step;
    // With three titles, next from position 2 targets 3 and does nothing. When no item is fully
    // visible the position is -1, so next targets 0 and previous is ignored.
    if (target >= 0 && target < layout.getItemCount()) _recyclerView.smoothScrollToPosition(target);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
