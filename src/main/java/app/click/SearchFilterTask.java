package app.click;

import com.lzx.starrysky.model.SongInfo;
import com.melvotor.nurseryrhymes.SearchActivity;

import app.ringtone.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Filters AppUtils.songList by keyword off the UI thread, then posts the result back.
 */
public final class SearchFilterTask implements Runnable {
    public final SearchActivity activity;
    public final String keyword;

    public SearchFilterTask(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        Iterable songs = AppUtils.songList;
        Collection matched = new ArrayList();
        Iterator it = songs.iterator();
        while (true) {
            boolean matches = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            SongInfo song = (SongInfo) next;
            String songName = song.songName;
            // A song matches when StringsKt.contains accepts field songName, artist or introduction with the keyword. Null fields
            // are skipped and never match.
            if (songName == null || !StringsKt.contains(songName, this.keyword, false)) {
                String artist = song.artist;
                if (artist == null || !StringsKt.contains(artist, this.keyword, false)) {
                    String introduction = song.introduction;
                    if (introduction == null || !StringsKt.contains(introduction, this.keyword, false)) {
                        matches = false;
                    }
                }
            }
            if (matches) {
                matched.add(next);
            }
        }
        // Drop duplicate matches while keeping their order
        LinkedHashSet set = new LinkedHashSet(matched);
        int size = set.size();
        // No match gives CollectionsKt.emptyList. One match goes to CollectionsKt.listOf as a single element. More matches go
        // as the whole set.
        List result = size != 0
                ? size != 1 ? CollectionsKt.toList(set) : CollectionsKt.listOf(set instanceof List ? ((List) set).get(0) : set.iterator().next())
                : CollectionsKt.emptyList();
        // Adapter and views may only be touched on the UI thread.
        this.activity.runOnUiThread(new SearchResultUpdater(this, result));
    }
}
