/*
 * Drives the search screen: songs are listed after a tap on a hot tag, a press of the search
 * button or a Go action from the keyboard. Results are read from the adapter once the search
 * replaces its data. Matching is checked against a controlled song list added to AppUtils.songList
 * and removed afterwards.
 */
package com.melvotor.nurseryrhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.luckycharm.ringtone.R;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import app.ringtone.AppUtils;

public class SearchTest extends AppTestBase {
    /** The names of the songs listed once the search that the trigger starts has answered, one per line. */
    static String listed(SearchActivity search, Runnable trigger) {
        // Keeps the current list so the helper can detect when a search puts a new list in its
        // place.
        List<SongInfo> before = SearchActivity.getQuickAdapter(search).getData();
        trigger.run();
        // The wait compares references, so it ends only when the adapter holds a different list
        // object, even one that is empty or has the same songs.
        assertTrue(waitFor(() -> SearchActivity.getQuickAdapter(search).getData() != before));
        StringBuilder names = new StringBuilder();
        for (SongInfo song : SearchActivity.getQuickAdapter(search).getData()) {
            names.append(song.songName).append('\n');
        }
        return names.toString();
    }

    @Test
    public void searchButtonGoKeyAndHotTagListTheMatchingSongs() {
        startMain(); // opened before: the home and category songs are loaded twice
        MainActivity main = startMain();
        // Opening the category tab loads the category songs, which become searchable.
        tap(main.getWindow().getDecorView(), "分类");
        assertTrue(waitFor(() -> texts(main).contains("竹笛悠扬")));
        main.findViewById(R.id.searchBtn).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText field = search.findViewById(R.id.titleView);

        // Tapping a hot tag puts its text in the field and runs the search.
        assertEquals("老婆来电\n", listed(search, () -> assertTrue(tap(search.getWindow().getDecorView(), "老婆"))));
        assertEquals("老婆", field.getText().toString());
        assertFalse("the hot tags make way for the results", search.findViewById(R.id.hotLayout).isShown());

        field.setText("爱你");
        assertEquals("爱你的铃声\n轻声爱你\n", listed(search, () -> search.findViewById(R.id.searchBtn).performClick()));
        // Each result row shows the name, then the introduction, then the artist.
        assertTrue(texts(search).contains("爱你的铃声\n温柔钢琴版\n晨光乐队"));
        assertTrue(tap(search.getWindow().getDecorView(), "轻声爱你"));
        assertTrue(waitFor(() -> MusicManager.getInstance().isPlaying()));
        assertEquals("轻声爱你", MusicManager.getInstance().getCurrentSong().songName);
        // Stopped so that playback does not carry into later steps.
        MusicManager.getInstance().stop();

        field.setText("短信");
        assertEquals("短信叮咚\n雨滴提醒\n", listed(search, () -> field.onEditorAction(EditorInfo.IME_ACTION_GO)));

        field.setText("没有这首");
        // A keyword that matches nothing gives an empty list and a notice.
        assertEquals("", listed(search, () -> field.onEditorAction(EditorInfo.IME_ACTION_GO)));
        assertTrue(texts(search).contains("未搜索到相关内容"));
    }

    static SongInfo song(String id, String name, String artist, String introduction) {
        SongInfo song = new SongInfo();
        song.id = id;
        song.songName = name;
        song.artist = artist;
        song.introduction = introduction;
        song.songUrl = "http://127.0.0.1/audio/" + id + ".wav";
        return song;
    }

    @Test
    public void keywordMatchesNameArtistOrIntroductionWithItsCaseAndEachSongOnce() {
        // With the case-sensitive keyword "Kiwi": k1 matches by name, k3 by artist and k4 by
        // introduction. k2 differs in case and so does not match. The last song matches only by
        // id, which is not searched. The repeated k1 and k3 are listed once.
        List<SongInfo> songs = Arrays.asList(song("k1", "Kiwi Bell", null, null), song("k2", "Lime", "kiwi band", "KIWI"),
                song("k3", "Fig", "The Kiwis", null), song("k4", "Pear", null, "a Kiwi tune"), song("Kiwi", "Plum", "x", "y"),
                song("k1", "Kiwi Bell", null, null), song("k3", "Fig", "The Kiwis", null));
        AppUtils.songList.addAll(songs);
        try {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            EditText field = search.findViewById(R.id.titleView);
            // A keyword made only of blanks leaves the hot tags showing, with no search run.
            field.setText(" ");
            field.onEditorAction(EditorInfo.IME_ACTION_GO);
            assertTrue("a blank keyword does not search", search.findViewById(R.id.hotLayout).isShown());

            field.setText("Kiwi");
            assertEquals("Kiwi Bell\nFig\nPear\n", listed(search, () -> field.onEditorAction(EditorInfo.IME_ACTION_GO)));
        } finally {
            AppUtils.songList.removeAll(songs);
        }
    }
}
