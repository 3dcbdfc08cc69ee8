/*
 * Plays songs by tapping them and reads each screen's player bar. AppTestBase makes every source
 * last 3000 ms, so the progress bar's percent is position * 100 / 3000, and the tests advance time
 * by idling the main looper. bar() renders name, intro and button icon as one string so one assert
 * checks all three, and play() taps a song and waits until the manager plays and the bar shows
 * pause. The tests toggle playback from the main, search and album screens and check that screens
 * opened while paused show where the song stopped.
 */
package com.melvotor.nurseryrhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.luckycharm.ringtone.R;
import com.lzx.starrysky.manager.MusicManager;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

@Config(qualifiers = "h1000dp") // the home list shows its songs without scrolling
public class PlaybackTest extends AppTestBase {
    /** The player bar of the screen: song name, artist and the icon its button shows. */
    static String bar(Activity screen) {
        // The id of the resource the drawable came from tells which icon is shown; any other
        // drawable renders as "?".
        int icon = shadowOf(((ImageView) screen.findViewById(R.id.playOrPauseBtn)).getDrawable()).getCreatedFromResId();
        return ((TextView) screen.findViewById(R.id.songNameView)).getText() + " / "
                + ((TextView) screen.findViewById(R.id.introView)).getText() + " / "
                + (icon == R.drawable.playctr_pause_normal ? "pause" : icon == R.drawable.playctr_play_normal ? "play" : "?");
    }

    static int progress(Activity screen) {
        return ((ProgressBar) screen.findViewById(R.id.progressBar)).getProgress();
    }

    /** Lets the song play on for the given time, then waits for the screen's timer to show more progress. */
    static int progressAfter(Activity screen, long millis) {
        int before = progress(screen);
        // Advances the main looper's clock; the wait after it is needed because the screen's timer
        // updates progress on its own schedule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertTrue(waitFor(() -> progress(screen) > before));
        return progress(screen);
    }

    /** Taps the song on the screen and waits until it plays. */
    static void play(Activity screen, String song) {
        // Taps from the decor view, so any visible list on the screen is searched.
        assertTrue(tap(screen.getWindow().getDecorView(), song));
        assertTrue(waitFor(() -> MusicManager.getInstance().isPlaying() && bar(screen).endsWith("pause")));
    }

    @Test
    public void tappedSongPlaysAndMainAndSearchScreensToggleAndFollowIt() {
        MainActivity main = startMain();
        play(main, "接电话啦");
        assertEquals("接电话啦 / 小柚 / pause", bar(main));
        // 1500 ms of a 3000 ms song is 50 percent.
        assertTrue(progressAfter(main, 1500) >= 50);

        main.findViewById(R.id.playOrPauseBtn).performClick();
        assertTrue(MusicManager.getInstance().isPaused());
        assertEquals("接电话啦 / 小柚 / play", bar(main));

        main.findViewById(R.id.searchBtn).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // The search screen, opened after the pause, shows the same song with the play icon, so
        // bar state follows the shared manager.
        assertEquals("接电话啦 / 小柚 / play", bar(search));
        search.findViewById(R.id.playOrPauseBtn).performClick();
        assertTrue(MusicManager.getInstance().isPlaying());
        assertEquals("接电话啦 / 小柚 / pause", bar(search));
        // Progress was at least 50 at the pause, and 800 ms more play must push it strictly above
        // 50.
        assertTrue(progressAfter(search, 800) > 50);
    }

    @Test
    public void albumPagePlaysItsSongsAndToggles() {
        MainActivity main = startMain();
        tap(main.getWindow().getDecorView(), "甜蜜来电");
        SubdivisionActivity album = next(main, SubdivisionActivity.class);
        assertTrue(texts(album).contains("写给心上人的来电铃声"));
        play(album, "轻声爱你");
        assertEquals("轻声爱你 / 小柚 / pause", bar(album));
        // 1000 of 3000 ms gives 1000 * 100 / 3000 = 33 by integer division.
        assertTrue(progressAfter(album, 1000) >= 33);

        album.findViewById(R.id.playOrPauseBtn).performClick();
        assertEquals("轻声爱你 / 小柚 / play", bar(album));
        album.findViewById(R.id.playOrPauseBtn).performClick();
        assertEquals("轻声爱你 / 小柚 / pause", bar(album));
        assertTrue(MusicManager.getInstance().isPlaying());
    }

    @Test
    public void eachScreenShowsThePlayedShareOfTheSongInPercent() {
        MainActivity first = startMain();
        play(first, "吉他小调");
        // 1200 ms of play before the pause, which the position check below relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        first.findViewById(R.id.playOrPauseBtn).performClick();
        long position = MusicManager.getInstance().getPlayingPosition();
        assertTrue(position >= 1200);

        // A screen opened while the song is paused shows where it stopped.
        MainActivity main = startMain();
        main.findViewById(R.id.searchBtn).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // Tapped on the main screen, so the album page is that screen's next started activity.
        tap(main.getWindow().getDecorView(), "自然之声");
        SubdivisionActivity album = next(main, SubdivisionActivity.class);
        for (Activity screen : new Activity[] {main, search, album}) {
            assertTrue(waitFor(() -> progress(screen) > 0));
            // For example, a position of 1250 ms gives 1250 * 100 / 3000 = 41 by integer division,
            // the value every screen must show.
            assertEquals(screen.getClass().getSimpleName(), position * 100 / 3000, progress(screen));
        }
    }
}
