/*
 * Checks the home, album, category and profile lists against the stub server, whose base URL
 * AppTestBase passes to the app as a system property, reading both adapter data and on-screen
 * texts. SongRepository is shared, so it is cleared around every test. The last test runs
 * HomeDataLoader and ClassifiedLoadTask synchronously with a config whose prefixes differ from the
 * server's, which shows the loaders rebuild each URL from the prefix plus the file name and flag
 * saved songs with cached 1. song() and tab() are also used by ListPermissionTest.
 */
package com.melvotor.nurseryrhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.luckycharm.ringtone.R;
import com.lzx.starrysky.model.SongInfo;
import com.melvotor.nurseryrhymes.home.HomeProfileFragment;
import com.melvotor.nurseryrhymes.model.BearConfigModel;
import com.melvotor.nurseryrhymes.model.HomeBannerItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.classified.loader.BearConfigCallback;
import app.classified.loader.ClassifiedListHolder;
import app.classified.loader.ClassifiedLoadTask;
import app.classified.loader.ClassifiedLoaderHost;
import app.classified.loader.HomeDataLoader;
import app.classified.loader.RecommendFragment;
import app.classified.loader.RegisterConfigAction;
import app.entity.HomeListItem;
import app.ringtone.SongRepository;

/** The home, album, category and profile lists, and the loaders that fill them. */
@Config(qualifiers = "h1200dp")
public class ListsTest extends AppTestBase {
    /**
     * Run both before and after, because songs saved in one test would otherwise show in later
     * tests' profile lists and cached flags.
     */
    @Before
    @After
    public void noSavedSongs() {
        SongRepository.getSongs().clear();
    }

    @Test
    public void homeListShowsAlbumsHeaderAndHotSongsBehindTheServerPrefixes() {
        MainActivity main = startMain();
        List<HomeListItem> rows = ((RecommendFragment) main.recommendFragment).mQuickAdapter.getData();
        assertEquals(8, rows.size());
        // Four type 1 rows holding albums (row 0 is read as a HomeBannerItem), one type 3 row,
        // then three type 4 rows holding songs (row 5 is read as a SongInfo).
        int[] types = {1, 1, 1, 1, 3, 4, 4, 4};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], rows.get(i).getItemType());
        }
        HomeBannerItem album = (HomeBannerItem) rows.get(0).getData();
        // The server's relative paths come back joined to its base URL.
        assertEquals(server.baseUrl() + "/img/album01.png", album.getImgUrl());
        assertEquals(server.baseUrl() + "/audio/s01.wav", album.getSongList().get(0).songUrl);
        assertEquals(server.baseUrl() + "/audio/s02.wav", ((SongInfo) rows.get(5).getData()).songUrl);
        View home = main.recommendFragment.getView();
        for (String text : new String[]{"甜蜜来电", "写给心上人的来电铃声", "自然之声", "热门推荐", "接电话啦", "老婆来电", "吉他小调"}) {
            assertNotNull(text, find(home, text));
        }
    }

    @Test
    public void tappingAnAlbumOpensItsPageWithTitleDescriptionAndSongs() {
        MainActivity main = startMain();
        tap(main.recommendFragment.getView(), "自然之声");
        SubdivisionActivity album = next(main, SubdivisionActivity.class);
        assertEquals("自然之声", ((TextView) album.findViewById(R.id.titleView)).getText().toString());
        assertEquals("来自大自然的声音", ((TextView) album.findViewById(R.id.descriptionView)).getText().toString());
        // Waits for the first song, since the album list fills after the page opens; the second is
        // then checked directly.
        assertTrue(waitFor(() -> find(album.findViewById(R.id.recyclerView), "清晨鸟鸣") != null));
        assertNotNull(find(album.findViewById(R.id.recyclerView), "海浪轻拍"));
    }

    @Test
    public void categoryTabShowsOnePagePerCategoryWithItsSongs() {
        MainActivity main = startMain();
        tab(main, "分类");
        // The 分类 tab is page 1 of the main pager.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        ClassifiedListHolder holder = (ClassifiedListHolder) main.classifiedFragment;
        ViewPager pager = holder.getView().findViewById(R.id.classifiedPager);
        // The category pager gets its adapter only once the categories are loaded, so the test
        // waits for it.
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        // Each row is a page title followed by the songs expected on that page.
        String[][] pages = {{"来电铃声", "竹笛悠扬", "八音盒之夜"}, {"短信铃声", "短信叮咚", "雨滴提醒"}, {"提示音", "电子脉冲"}};
        assertEquals(pages.length, pager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i][0], pager.getAdapter().getPageTitle(i));
            pager.setCurrentItem(i);
            View page = holder.getFragments().get(i).getView();
            for (int j = 1; j < pages[i].length; j++) {
                String song = pages[i][j];
                assertTrue(song, waitFor(() -> page != null && find(page, song) != null));
            }
        }
    }

    @Test
    public void songSavedThroughTheRepositoryShowsInProfileAndAsSavedOnTheHomeList() {
        MainActivity main = startMain();
        SongInfo song = song("s02", "接电话啦");
        // Saved after the main screen is up, so the lists must react to the repository's change
        // rather than pick the song up while loading.
        SongRepository.INSTANCE.addSong(song);
        tab(main, "我的");
        View profile = main.homeFragment.getView();
        assertTrue(waitFor(() -> find(profile, "接电话啦") != null));
        // Exactly one row, because the repository was empty when the test began.
        assertEquals(1, ((HomeProfileFragment) main.homeFragment).mQuickAdapter.getData().size());
        SongInfo row = (SongInfo) ((RecommendFragment) main.recommendFragment).mQuickAdapter.getData().get(5).getData();
        assertEquals(song.songUrl, row.songUrl);
        // Row 5 is the first hot song; once saved it must be flagged cached 1 on the home list.
        assertEquals(1, row.cached);
    }

    @Test
    public void recreatedMainScreenShowsItsRestoredTabsAndForgetsTheOldOnes() {
        grant(ALL_PERMISSIONS);
        // The controller is kept so the same activity can be recreated below, as on a
        // configuration change.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> texts(controller.get()).contains("甜蜜来电")));
        // The old profile tab is kept to check that it leaves SongRepository's listeners after the
        // recreate.
        Fragment oldProfile = controller.get().homeFragment;
        controller.recreate();
        MainActivity main = controller.get();
        assertTrue(waitFor(() -> main.fragments != null));
        for (Fragment tab : main.fragments) {
            // Every restored tab must be attached to the new activity.
            assertTrue(tab.getClass().getSimpleName(), tab.isAdded());
        }
        assertFalse(SongRepository.listeners.contains(oldProfile));
        assertTrue(waitFor(() -> texts(main).contains("甜蜜来电")));
    }

    @Test
    public void loadersKeepTheLastPathSegmentBehindThePrefixAndMarkSavedSongs() {
        MainActivity main = startMain();
        SongInfo banner = song("s01", "爱你的铃声");
        SongInfo hot = song("s04", "老婆来电");
        SongInfo category = song("s09", "竹笛悠扬");
        for (SongInfo saved : new SongInfo[]{banner, hot, category}) {
            SongRepository.INSTANCE.addSong(saved);
        }
        BearConfigModel config = new BearConfigModel("http://cdn/i/", "http://cdn/a/");
        RecommendFragment home = (RecommendFragment) main.recommendFragment;
        // run() on the test thread, so the rows are ready on the next line.
        new HomeDataLoader(new BearConfigCallback(new RegisterConfigAction(home)), config).run();
        List<HomeListItem> rows = home.mQuickAdapter.getData();
        HomeBannerItem album = (HomeBannerItem) rows.get(0).getData();
        assertEquals("http://cdn/i/album01.png", album.getImgUrl());
        // s01 is saved, so its album entry carries the saved song's URL and cached 1.
        assertSong(banner.songUrl, 1, album.getSongList().get(0));
        // s10 is not saved: the URL is the audio prefix plus the file name, and cached stays 0.
        assertSong("http://cdn/a/s10.wav", 0, album.getSongList().get(1));
        // s02 is not saved in this test, so the first hot song now has cached 0.
        assertSong("http://cdn/a/s02.wav", 0, (SongInfo) rows.get(5).getData());
        assertSong(hot.songUrl, 1, (SongInfo) rows.get(6).getData());

        ClassifiedListHolder holder = (ClassifiedListHolder) main.classifiedFragment;
        // The task writes into the holder's pages, so they must exist before it runs.
        waitFor(() -> holder.getFragments().size() == 3);
        new ClassifiedLoadTask(new ClassifiedLoaderHost(new ClassifiedLoaderHost.Owner(holder)), config).run();
        // The task hands each category page its songs as the "data" argument; page 0 is 来电铃声.
        ArrayList<SongInfo> calls = holder.getFragments().get(0).getArguments().getParcelableArrayList("data");
        assertSong(category.songUrl, 1, calls.get(0));
        assertSong("http://cdn/a/s07.wav", 0, calls.get(1));
    }

    private static void assertSong(String url, int cached, SongInfo song) {
        assertEquals(url, song.songUrl);
        assertEquals(cached, song.cached);
    }

    /**
     * Only id and name are set, which is all the repository and these checks need.
     */
    static SongInfo song(String id, String name) {
        SongInfo song = new SongInfo();
        song.id = id;
        song.songName = name;
        return song;
    }

    /** Taps the main screen's tab with the given title. */
    static void tab(MainActivity main, String title) {
        ((View) find(main.findViewById(R.id.homeTabLayout), title).getParent()).performClick();
        // The condition holds at once, so this idles the main looper once to let the tab switch
        // settle.
        waitFor(() -> true);
    }
}
