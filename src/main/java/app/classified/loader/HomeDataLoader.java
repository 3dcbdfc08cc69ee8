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

/**
 * Builds the home list off the UI thread from the bundled home_data.json and the fetched config.
 */
public final class HomeDataLoader implements Runnable {
    public final BearConfigCallback parent;
    public final BearConfigModel config;

    @Override
    public final void run() {
        // Read once per run; a null result means no song is marked as cached.
        List songs = SongRepository.INSTANCE.getSongs();
        // With a null model, the list posted holds only the header item.
        HomePageModel homePageModel = (HomePageModel) AppUtils.readAssetJson("home_data.json", HomePageModel.class);
        List arrayList = new ArrayList();
        if (homePageModel != null) {
            List<HomeBannerItem> banner = homePageModel.getBanner();
            if (banner != null) {
                for (HomeBannerItem homeBannerItem : banner) {
                    String str;
                    // Only the file name of each url is kept and prefixed with the configured host path.
                    String imgUrl = homeBannerItem.getImgUrl();
                    List imgUrlParts = imgUrl != null ? StringsKt.split((CharSequence) imgUrl, new String[]{"/"}, false, 0) : null;
                    if (imgUrlParts != null) {
                        str = (String) CollectionsKt.lastOrNull(imgUrlParts);
                        if (str != null) {
                            // For example, "img/home/top.png" with prefix "cdn/" becomes
                            // "cdn/top.png".
                            homeBannerItem.setImgUrl(this.config.getImgPrefix() + str);
                        }
                    }
                    List<StoryModel> list = homeBannerItem.getList();
                    if (list != null) {
                        for (StoryModel storyModel : list) {
                            // Story audio urls get the same file-name rewrite with the audio
                            // prefix, editing the stories in place.
                            String songUrl = storyModel.getSongUrl();
                            List songUrlParts = songUrl != null ? StringsKt.split((CharSequence) songUrl, new String[]{"/"}, false, 0) : null;
                            if (songUrlParts != null) {
                                str = (String) CollectionsKt.lastOrNull(songUrlParts);
                                if (str != null) {
                                    storyModel.setSongUrl(this.config.getAudioPrefix() + str);
                                }
                            }
                        }
                    }
                    List<SongInfo> arrayList2 = null;
                    List<StoryModel> list2 = homeBannerItem.getList();
                    if (list2 != null) {
                        arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                        for (StoryModel storyModel2 : list2) {
                            SongInfo songInfo = new SongInfo();
                            songInfo.id = storyModel2.getId();
                            songInfo.songName = storyModel2.getTitle();
                            // This url was already rewritten above, so prefixing its last part
                            // again gives the same value.
                            String songUrl2 = storyModel2.getSongUrl();
                            List songUrlParts = songUrl2 != null ? StringsKt.split((CharSequence) songUrl2, new String[]{"/"}, false, 0) : null;
                            if (songUrlParts != null) {
                                str = (String) CollectionsKt.lastOrNull(songUrlParts);
                                if (str != null) {
                                    songInfo.songUrl = this.config.getAudioPrefix() + str;
                                }
                            }
                            Long size = storyModel2.getSize();
                            // A missing size becomes 0.
                            songInfo.size = size != null ? size.longValue() : 0;
                            songInfo.artist = storyModel2.getSinger();
                            str = storyModel2.getDuration();
                            // A missing duration becomes 0; a non-numeric one makes Long.parseLong
                            // throw, which ends the run before anything is posted.
                            songInfo.duration = str != null ? Long.parseLong(str) : 0;
                            songInfo.introduction = storyModel2.getIntroduction();
                            arrayList2.add(songInfo);
                        }
                    }
                    // A banner without a story list gets a null song list and skips the matching
                    // and adding below.
                    homeBannerItem.setSongList(arrayList2);
                    List<SongInfo> songList = homeBannerItem.getSongList();
                    if (songList != null) {
                        for (SongInfo songInfo2 : songList) {
                            int i;
                            if (songs != null) {
                                i = 0;
                                // A match does not stop the scan, so the last stored song with the
                                // same id supplies the url.
                                for (Object obj2 : songs) {
                                    int i1 = i + 1;
                                    if (i < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    SongInfo songInfo3 = (SongInfo) obj2;
                                    // A song found in the stored list takes over its url and is marked.
                                    if (Intrinsics.areEqual((Object) songInfo2.id, (Object) songInfo3.id)) {
                                        songInfo2.songUrl = songInfo3.songUrl;
                                        songInfo2.cached = 1;
                                    }
                                    i = i1;
                                }
                            }
                        }
                    }
                    List bannerSongs = homeBannerItem.getSongList();
                    if (bannerSongs != null) {
                        // The shared list is only appended to here; nothing in this run clears it.
                        Boolean.valueOf(AppUtils.songList.addAll(bannerSongs));
                    }
                    // Each banner is added as a type 1 item, even when it has no songs.
                    arrayList.add(new HomeListItem(1, homeBannerItem));
                }
            }
        }
        // This header is always present, so the list posted is never empty.
        arrayList.add(new HomeListItem(3, "热门推荐"));
        int i2;
        if (homePageModel != null) {
            List<StoryModel> list3 = homePageModel.getList();
            if (list3 != null) {
                for (StoryModel storyModel3 : list3) {
                    SongInfo songInfo4 = new SongInfo();
                    songInfo4.id = storyModel3.getId();
                    songInfo4.songName = storyModel3.getTitle();
                    String songUrl3 = storyModel3.getSongUrl();
                    List songUrlParts = songUrl3 != null ? StringsKt.split((CharSequence) songUrl3, new String[]{"/"}, false, 0) : null;
                    if (songUrlParts != null) {
                        String str2 = (String) CollectionsKt.lastOrNull(songUrlParts);
                        if (str2 != null) {
                            songInfo4.songUrl = this.config.getAudioPrefix() + str2;
                        }
                    }
                    Long size2 = storyModel3.getSize();
                    songInfo4.size = size2 != null ? size2.longValue() : 0;
                    songInfo4.artist = storyModel3.getSinger();
                    String duration = storyModel3.getDuration();
                    songInfo4.duration = duration != null ? Long.parseLong(duration) : 0;
                    songInfo4.introduction = storyModel3.getIntroduction();
                    // Same id matching as for banner songs; unmatched songs keep the prefixed url.
                    if (songs != null) {
                        i2 = 0;
                        for (Object next : songs) {
                            int i = i2 + 1;
                            if (i2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SongInfo songInfo5 = (SongInfo) next;
                            if (Intrinsics.areEqual((Object) songInfo4.id, (Object) songInfo5.id)) {
                                songInfo4.songUrl = songInfo5.songUrl;
                                songInfo4.cached = 1;
                            }
                            i2 = i;
                        }
                    }
                    // Top-level songs are appended after all banner songs, in asset order.
                    AppUtils.songList.add(songInfo4);
                    arrayList.add(new HomeListItem(4, songInfo4));
                }
            }
        }
        // The adapter is updated on the UI thread; a detached fragment drops the result.
        Activity activity = this.parent.owner.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new HomeDataUpdateTask(this, arrayList));
        }
    }

    public HomeDataLoader(BearConfigCallback bearConfigCallback, BearConfigModel bearConfigModel) {
        this.parent = bearConfigCallback;
        this.config = bearConfigModel;
    }
}
