/*
 * Shared setup for the Robolectric tests. Each test gets a local HTTP server that returns files
 * from the stubs directory by request path, a fake 20-second duration for every media source, and
 * a freshly launched MainActivity. The parsed stub feed gives the expected titles and URLs, and
 * helpers read text, click and run the main looper.
 */
package com.quavaren.wallaby;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Serves stubs/ on the feed's port, as the stub server does, and launches MainActivity until the feed or the error shows. */
@RunWith(RobolectricTestRunner.class)
abstract class FeedTest {
  static final int DURATION_MS = 20000;
  HttpServer server;
  JSONArray feed;
  MainActivity activity;

  @Before
  public void serve() throws Exception {
    server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
    server.createContext("/", exchange -> {
      byte[] body = Files.readAllBytes(Path.of("stubs", exchange.getRequestURI().getPath()));
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    feed = new JSONArray(Files.readString(Path.of("stubs/feed.json")));
    // Every source reports DURATION_MS, so seeks clamp at 20000 and completion comes 20 seconds
    // after start.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
    launch();
  }

  @After
  public void stop() {
    server.stop(0);
  }

  String title(int i) {
    return feed.optJSONObject(i).optString("title");
  }

  String url(int i) {
    return feed.optJSONObject(i).optString("url");
  }

  String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  void click(int id) {
    activity.findViewById(id).performClick();
    // Idling after the click runs the work the click posted, such as dialogs and fragment
    // transactions.
    idle();
  }

  static void idle() {
    shadowOf(getMainLooper()).idle();
  }

  static void idle(long ms) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  void launch() {
    activity = Robolectric.setupActivity(MainActivity.class);
    // Volley answers on its own threads, so this waits in 25 ms steps, up to 200 tries or about 5
    // s, idling each time until the player title or an error toast appears.
    for (int i = 0; i < 200 && activity.findViewById(R.id.audioFeedPlayerTitle) == null && ShadowToast.getLatestToast() == null; i++) {
      LockSupport.parkNanos(25_000_000);
      idle();
    }
  }
}
