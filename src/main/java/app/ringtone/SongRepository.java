/*
 * Keeps the app's saved song list in memory and in SharedPreferences, and tells registered
 * listeners about additions. The static initializer loads the JSON stored under "saved_songs" into
 * songListModel the first time the class is used, so the App instance must already exist by then.
 * addSong gives the song a file path, appends it, saves the whole model and only then notifies
 * listeners.
 */
package app.ringtone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.lzx.starrysky.model.SongInfo;
import com.melvotor.nurseryrhymes.App;
import com.melvotor.nurseryrhymes.model.SongListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SongRepository
{
    public static final SongRepository INSTANCE = new SongRepository();

    /**
     * Each listener is kept once, and listeners are called in the order they were added.
     */
    public static final ArrayList<SongChangeListener> listeners = new ArrayList();

    public static final SharedPreferences preferences;

    public static SongListModel songListModel;

    /**
     * Returns the model's list itself, the same list that addSong appends to.
     */
    public static final List<SongInfo> getSongs() {
        return songListModel.getList();
    }

    public static final void removeListener(SongChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public final void addSong(SongInfo songInfo) {
        // Example: a song named abc gets the path <external storage>/LCRingtone/abc.aac, replacing
        // whatever songUrl it had.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                          + "/LCRingtone");
        if (!dir.exists()) {
            dir.mkdir();
        }
        songInfo.songUrl = dir.getAbsolutePath() + "/" + songInfo.songName + ".aac";

        List list = songListModel.getList();
        if (list != null) {
            list.add(songInfo);
        }
        // commit writes synchronously and reports whether the save worked; when it returns false,
        // the song stays in memory but listeners are not told.
        if (preferences.edit().putString("saved_songs", AppUtils.gson.toJson(songListModel)).commit())
        {
            Iterator iterator = listeners.iterator();
            // A listener must not add or remove listeners from inside onSongChanged, because the
            // ArrayList iterator would then throw ConcurrentModificationException.
            while (iterator.hasNext())
            {
                SongChangeListener listener = (SongChangeListener)iterator.next();
                listener.onSongChanged(songInfo);
            }
        }
    }

    public static final void addListener(SongChangeListener listener) {
        if ((listener != null) && (!listeners.contains(listener)))
        {
            listeners.add(listener);
        }
    }

    static
    {
        ArrayList<SongInfo> songs = new ArrayList();
        songListModel = new SongListModel(songs);
        preferences = App.Companion.getInstance().getSharedPreferences(
                "song", Context.MODE_PRIVATE);
        String content = preferences.getString("saved_songs", "");
        // An empty or missing saved value leaves the list empty; saved songs are copied into the
        // fresh model rather than replacing it.
        if(!TextUtils.isEmpty(content)) {
            SongListModel model = AppUtils.gson.fromJson(content, SongListModel.class);

            if (model != null) {
                List savedSongList = model.getList();

                if (savedSongList != null) {
                    List list = songListModel.getList();

                    if (list != null) {
                        list.addAll(savedSongList);
                    }
                }
            }
        }
    }
}
