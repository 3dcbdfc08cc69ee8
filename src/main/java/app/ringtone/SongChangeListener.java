package app.ringtone;

import com.lzx.starrysky.model.SongInfo;

/**
 * Told by SongRepository after a song was saved locally.
 */
public interface SongChangeListener {
    void onSongChanged(SongInfo songInfo);
}
