/*
 * Builds the home list off the UI thread. It reads the stored songs and the bundled
 * home_data.json, rewrites image and audio urls to the configured prefixes, converts stories into
 * SongInfo entries, and hands the finished item list to HomeDataUpdateTask on the UI thread. Each
 * banner becomes a type 1 item; after all banners come one type 3 header and one type 4 item per
 * top-level story. A song whose id matches a stored song takes over the stored url and is flagged
 * cached. All produced songs are also appended to the shared AppUtils.songList.
 */
package app.classified.loader;

import android.app.Activity;

import com.melvotor.nurseryrhymes.model.BearConfigModel;
import com.melvotor.nurseryrhymes.model.HomeBannerItem;
import com.melvotor.nurseryrhymes.model.HomePageModel;
import com.melvotor.nurseryrhymes.model.StoryModel;

import app.entity.HomeListItem;
import app.ringtone.AppUtils;
import app.ringtone.SongRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.lzx.starrysky.model.SongInfo;

import java.util.ArrayList;
import java.util.List;

public final class HomeDataLoader implements Runnable {
    /**
     * Gives the UI-thread step access to the fragment through parent.owner.fragment.
     */
    public final BearConfigCallback parent;
    /**
     * Supplies imgPrefix and audioPrefix for every rewritten url.
     */
    public final BearConfigModel config;

    @Override
    public final void run() {
        // Stored songs are read once and reused for every id match below; a null result disables
        // the matching and leaves cached unset on every song.
        List songs = SongRepository.INSTANCE.getSongs();
        // When this returns null, all banner and top-level steps are skipped and only the header
        // item remains.
        HomePageModel homePageModel = AppUtils.readAssetJson("home_data.json", HomePageModel.class);
        List homeItems = new ArrayList();
        if (homePageModel != null) {
            List<HomeBannerItem> banner = homePageModel.getBanner();
            if (banner != null) {
                for (HomeBannerItem homeBannerItem : banner) {
                    String value;
                    // Only the file name of each url is kept and prefixed with the configured host path.
                    String imgUrl = homeBannerItem.getImgUrl();
                    List imgUrlParts = imgUrl != null ? StringsKt.split(imgUrl, new String[]{"/"}, false, 0) : null;
                    if (imgUrlParts != null) {
                        value = (String) CollectionsKt.lastOrNull(imgUrlParts);
                        if (value != null) {
                            homeBannerItem.setImgUrl(this.config.getImgPrefix() + value);
                        }
                    }
                    // Story urls are rewritten in place on the model first, using the audio
                    // prefix.
                    List<StoryModel> stories = homeBannerItem.getList();
                    if (stories != null) {
                        for (StoryModel storyModel : stories) {
                            String songUrl = storyModel.getSongUrl();
                            List songUrlParts = songUrl != null ? StringsKt.split(songUrl, new String[]{"/"}, false, 0) : null;
                            if (songUrlParts != null) {
                                value = (String) CollectionsKt.lastOrNull(songUrlParts);
                                if (value != null) {
                                    storyModel.setSongUrl(this.config.getAudioPrefix() + value);
                                }
                            }
                        }
                    }
                    List<SongInfo> storySongs = null;
                    List<StoryModel> bannerStories = homeBannerItem.getList();
                    if (bannerStories != null) {
                        // Converts each story to a SongInfo; the list is sized to the story count
                        // and stays null when the banner has no stories.
                        storySongs = new ArrayList(CollectionsKt.collectionSizeOrDefault(bannerStories, 10));
                        for (StoryModel story : bannerStories) {
                            SongInfo song = new SongInfo();
                            song.id = story.getId();
                            song.songName = story.getTitle();
                            String storySongUrl = story.getSongUrl();
                            // The url read here is the one already rewritten above, so its last
                            // part is split out again before the prefix is added.
                            List songUrlParts = storySongUrl != null ? StringsKt.split(storySongUrl, new String[]{"/"}, false, 0) : null;
                            if (songUrlParts != null) {
                                value = (String) CollectionsKt.lastOrNull(songUrlParts);
                                if (value != null) {
                                    song.songUrl = this.config.getAudioPrefix() + value;
                                }
                            }
                            Long size = story.getSize();
                            // A missing size becomes 0.
                            song.size = size != null ? size.longValue() : 0;
                            song.artist = story.getSinger();
                            value = story.getDuration();
                            // The duration string is parsed as a long; a missing value gives 0,
                            // and a non-numeric one throws NumberFormatException, ending the run
                            // before the UI is updated.
                            song.duration = value != null ? Long.parseLong(value) : 0;
                            song.introduction = story.getIntroduction();
                            storySongs.add(song);
                        }
                    }
                    // Replaces any song list the banner had, possibly with null.
                    homeBannerItem.setSongList(storySongs);
                    List<SongInfo> songList = homeBannerItem.getSongList();
                    if (songList != null) {
                        for (SongInfo bannerSong : songList) {
                            int index;
                            // Every stored song is compared with no early exit, so when ids are
                            // duplicated the last stored match decides the url.
                            if (songs != null) {
                                index = 0;
                                for (Object stored : songs) {
                                    int nextIndex = index + 1;
                                    // The index is only counted for this overflow guard and is not
                                    // otherwise used.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    SongInfo storedSong = (SongInfo) stored;
                                    // A song found in the stored list takes over its url and is marked.
                                    if (Intrinsics.areEqual(bannerSong.id, storedSong.id)) {
                                        bannerSong.songUrl = storedSong.songUrl;
                                        bannerSong.cached = 1;
                                    }
                                    index = nextIndex;
                                }
                            }
                        }
                    }
                    List bannerSongs = homeBannerItem.getSongList();
                    if (bannerSongs != null) {
                        // Banner songs are appended to the shared AppUtils.songList; nothing in
                        // this method clears it first.
                        AppUtils.songList.addAll(bannerSongs);
                    }
                    // Banner items are added in banner order, ahead of the header.
                    homeItems.add(new HomeListItem(1, homeBannerItem));
                }
            }
        }
        // The header item is added unconditionally, so the list handed to the UI always holds at
        // least this entry.
        homeItems.add(new HomeListItem(3, "热门推荐"));
        int index;
        if (homePageModel != null) {
            List<StoryModel> topStories = homePageModel.getList();
            if (topStories != null) {
                // Top-level stories follow the same conversion as banner songs, but the story
                // models themselves are not rewritten.
                for (StoryModel topStory : topStories) {
                    SongInfo topSong = new SongInfo();
                    topSong.id = topStory.getId();
                    topSong.songName = topStory.getTitle();
                    String topSongUrl = topStory.getSongUrl();
                    List songUrlParts = topSongUrl != null ? StringsKt.split(topSongUrl, new String[]{"/"}, false, 0) : null;
                    if (songUrlParts != null) {
                        String fileName = (String) CollectionsKt.lastOrNull(songUrlParts);
                        if (fileName != null) {
                            topSong.songUrl = this.config.getAudioPrefix() + fileName;
                        }
                    }
                    Long topSize = topStory.getSize();
                    topSong.size = topSize != null ? topSize.longValue() : 0;
                    topSong.artist = topStory.getSinger();
                    String duration = topStory.getDuration();
                    topSong.duration = duration != null ? Long.parseLong(duration) : 0;
                    topSong.introduction = topStory.getIntroduction();
                    // Same id match as for banner songs: a stored song overrides the url and sets
                    // cached to 1.
                    if (songs != null) {
                        index = 0;
                        for (Object stored : songs) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SongInfo storedSong = (SongInfo) stored;
                            if (Intrinsics.areEqual(topSong.id, storedSong.id)) {
                                topSong.songUrl = storedSong.songUrl;
                                topSong.cached = 1;
                            }
                            index = nextIndex;
                        }
                    }
                    // Each top-level song is recorded both in the shared list and as a type 4
                    // item.
                    AppUtils.songList.add(topSong);
                    homeItems.add(new HomeListItem(4, topSong));
                }
            }
        }
        // The fragment may have lost its activity while loading; the built list is then dropped
        // and the adapter is left unchanged.
        Activity activity = this.parent.owner.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new HomeDataUpdateTask(this, homeItems));
        }
    }

    public HomeDataLoader(BearConfigCallback parent, BearConfigModel config) {
        this.parent = parent;
        this.config = config;
    }
}
