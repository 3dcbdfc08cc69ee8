// Stand-in for the music player library (StarrySky): a MediaBrowserCompat connected to MusicService.
package com.lzx.starrysky.manager;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

public class MediaBrowserHelper {
    public static Context context;
    private static MediaBrowserHelper instance;

    public boolean connected;
    public MediaControllerCompat mediaController;
    /**
     * The callback overrides nothing here, so changes in playback state and metadata reach no
     * listener, unlike the library, whose controller callback passes them on.
     */
    public MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
    };
    public MediaBrowserCompat mediaBrowser;

    public static synchronized MediaBrowserHelper getInstance() {
        if (instance == null) {
            instance = new MediaBrowserHelper();
        }
        return instance;
    }

    private MediaBrowserHelper() {
        mediaBrowser = new MediaBrowserCompat(context, new ComponentName(context, MusicService.class),
                new ConnectionCallback(), null);
        mediaBrowser.connect();
    }

    public void release() {
        if (mediaController != null) {
            mediaController.unregisterCallback(controllerCallback);
        }
        mediaBrowser.disconnect();
        connected = false;
    }

    private class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        @Override
        public void onConnected() {
            try {
                mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
                mediaController.registerCallback(controllerCallback);
                connected = true;
            } catch (RemoteException e) {
                connected = false;
            }
        }

        @Override
        public void onConnectionSuspended() {
            connected = false;
        }

        @Override
        public void onConnectionFailed() {
            connected = false;
        }
    }
}
