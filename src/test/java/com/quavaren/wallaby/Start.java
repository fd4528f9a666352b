/*
 * Robolectric test that starts the activity with media playback faked, then dumps any toast and
 * every row title to standard output and renders the window into a PNG.
 */
package com.quavaren.wallaby;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The start example: hosts the app against the stub server, prints the titles shown and saves target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends FeedTest {
  @Before
  @Override
  public void serve() {
    // Every media source reports a 1000 ms duration and no preparation delay; this is set before
    // launch so players created during startup find it.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    launch();
  }

  @Override
  public void stop() {}

  @Test
  public void start() throws Exception {
    if (ShadowToast.getLatestToast() != null) System.out.println(ShadowToast.getTextOfLatestToast());
    RecyclerView scroller = activity.findViewById(R.id.audioFullScroller);
    // Rows are created and bound directly through the adapter, so off-screen items are printed
    // too; each view is assumed to be a TextView.
    for (int i = 0; scroller != null && i < scroller.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder item = scroller.getAdapter().createViewHolder(scroller, 0);
      scroller.getAdapter().bindViewHolder(item, i);
      System.out.println(((TextView) item.itemView).getText());
    }
    View screen = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory; PNG is lossless, so the quality value 100 has
    // no effect.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
