package app.click;

import com.melvotor.nurseryrhymes.SearchActivity;

import app.ringtone.AppUtil;
import d.o.a.d.c$s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Filters AppUtil.songData by keyword off the UI thread, then posts the result back.
 */
public final class SearchFilterTask implements Runnable {
    public final SearchActivity activity;
    public final String keyword;

    public SearchFilterTask(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.keyword = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Iterable iterable = AppUtil.songData;
        Iterable iterable2 = iterable;
        Collection arrayList = new ArrayList();
        Iterator it = iterable2.iterator();
        while (true) {
            boolean matches = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            d.j.a.c.d_2 song = (d.j.a.c.d_2) next;
            String str = song.b;
            // A song matches when f.f.f_2.a accepts field b, o or C with the keyword. Null fields
            // are skipped and never match.
            if (str == null || !f.f.f_2.a(str, this.keyword, false, 2)) {
                String str2 = song.o;
                if (str2 == null || !f.f.f_2.a(str2, this.keyword, false, 2)) {
                    String str3 = song.C;
                    if (str3 == null || !f.f.f_2.a(str3, this.keyword, false, 2)) {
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
        // No match gives f.a.d_2.a. One match goes to c$s.a as a single element. More matches go
        // as the whole set.
        List result = size != 0
                ? size != 1 ? c$s.a(set) : c$s.a(set instanceof List ? ((List) set).get(0) : set.iterator().next())
                : f.a.d_2.a;
        // Adapter and views may only be touched on the UI thread.
        this.activity.runOnUiThread(new SearchResultUpdater(this, result));
    }
}
