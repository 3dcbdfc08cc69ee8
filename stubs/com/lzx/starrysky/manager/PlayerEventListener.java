// Stand-in for the music player library (StarrySky): the player event callbacks.
package com.lzx.starrysky.manager;

import com.lzx.starrysky.model.SongInfo;

public interface PlayerEventListener {
    void onMusicSwitch(SongInfo songInfo);

    void onPlayerStart();

    void onPlayerPause();

    void onPlayerStop();

    void onPlayCompletion(SongInfo songInfo);

    void onBuffering();

    void onError(int errorCode, String errorMsg);
}
