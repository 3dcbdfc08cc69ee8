// Stand-in for the music player library (StarrySky): the media browser service the app connects to.
package com.lzx.starrysky.manager;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

public class MusicService extends MediaBrowserServiceCompat {
    private MediaSessionCompat session;

    @Override
    public void onCreate() {
        super.onCreate();
        // The session gets no callback and is never set active, so controller commands do nothing
        // here, unlike the library's service.
        session = new MediaSessionCompat(this, "MusicService");
        setSessionToken(session.getSessionToken());
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }

    @Override
    public void onDestroy() {
        session.release();
        super.onDestroy();
    }
}
