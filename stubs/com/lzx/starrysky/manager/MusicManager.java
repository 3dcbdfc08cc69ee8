// Stand-in for the music player library (StarrySky): plays a song list through android.media.MediaPlayer.
package com.lzx.starrysky.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.lzx.starrysky.model.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    public static final int STATE_NONE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    public static Context context;

    public static final class Holder {
        public static final MusicManager INSTANCE = new MusicManager();
    }

    public static MusicManager getInstance() {
        return Holder.INSTANCE;
    }

    public final List<PlayerEventListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SongInfo> songs = new ArrayList<>();
    private MediaPlayer player;
    private SongInfo currentSong;
    private int index;
    private int state = STATE_NONE;
    private int playMode;
    private boolean prepared;

    private interface Event {
        void send(PlayerEventListener listener);
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public SongInfo getCurrentSong() {
        return currentSong;
    }

    public void addPlayerEventListener(PlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerEventListener(PlayerEventListener listener) {
        listeners.remove(listener);
    }

    /** 1 repeats the current song. */
    public void setPlayMode(int mode) {
        playMode = mode;
        if (prepared) {
            player.setLooping(mode == 1);
        }
    }

    public void playList(List<SongInfo> list, int index) {
        songs.clear();
        if (list != null) {
            songs.addAll(list);
        }
        if (index >= 0 && index < songs.size()) {
            this.index = index;
            playCurrent();
        }
    }

    private void playCurrent() {
        final SongInfo song = songs.get(index);
        currentSong = song;
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        } else {
            player.reset();
        }
        prepared = false;
        state = STATE_PLAYING;
        dispatch(l -> l.onMusicSwitch(song));
        try {
            player.setDataSource(song.songUrl);
            player.prepareAsync();
        } catch (Exception e) {
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    /**
     * onBuffering is never dispatched here, while the library reports it when its player is
     * buffering.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.setLooping(playMode == 1);
        if (state == STATE_PLAYING) {
            mp.start();
            dispatch(PlayerEventListener::onPlayerStart);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
            if (prepared) {
                player.pause();
            }
            dispatch(PlayerEventListener::onPlayerPause);
        }
    }

    /** Plays on from a pause; a stopped or finished song starts again. */
    public void resume() {
        if (state == STATE_PAUSED) {
            state = STATE_PLAYING;
            if (prepared) {
                player.start();
                dispatch(PlayerEventListener::onPlayerStart);
            }
        } else if (state != STATE_PLAYING && currentSong != null && index < songs.size()) {
            playCurrent();
        }
    }

    public void stop() {
        if (state == STATE_PLAYING || state == STATE_PAUSED) {
            player.reset();
            prepared = false;
            state = STATE_STOPPED;
            dispatch(PlayerEventListener::onPlayerStop);
        }
    }

    public long getPlayingPosition() {
        return prepared ? player.getCurrentPosition() : 0L;
    }

    /** -1 (no duration known, as MediaPlayer gives) while a song is not yet prepared. */
    public long getDuration() {
        return prepared ? player.getDuration() : -1L;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = STATE_STOPPED;
        final SongInfo song = currentSong;
        dispatch(l -> l.onPlayCompletion(song));
        if (index + 1 < songs.size()) {
            index++;
            playCurrent();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        fail(what, "MediaPlayer error " + what + ", " + extra);
        return true;
    }

    private void fail(final int what, final String message) {
        player.reset();
        prepared = false;
        state = STATE_STOPPED;
        dispatch(l -> l.onError(what, message));
    }

    /** Every listener hears the event, on the main thread, over a copy of the list. */
    private void dispatch(final Event event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dispatch(event));
            return;
        }
        for (PlayerEventListener listener : new ArrayList<>(listeners)) {
            event.send(listener);
        }
    }
}
