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

    public SearchFilterTask(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.keyword = str;
    }

    @Override
    public final void run() {
        Iterable iterable = AppUtils.songList;
        Iterable iterable2 = iterable;
        Collection arrayList = new ArrayList();
        Iterator it = iterable2.iterator();
        while (true) {
            boolean matches = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            SongInfo song = (SongInfo) next;
            String str = song.songName;
            // A song matches when StringsKt.contains accepts field songName, artist or introduction with the keyword. Null fields
            // are skipped and never match.
            if (str == null || !StringsKt.contains(str, this.keyword, false)) {
                String str2 = song.artist;
                if (str2 == null || !StringsKt.contains(str2, this.keyword, false)) {
                    String str3 = song.introduction;
                    if (str3 == null || !StringsKt.contains(str3, this.keyword, false)) {
                        matches = false;
                    }
                }
            }
            if (matches) {
                arrayList.add(next);
            }
        }
        // Drop duplicate matches while keeping their order
        LinkedHashSet set = new LinkedHashSet(arrayList);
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
