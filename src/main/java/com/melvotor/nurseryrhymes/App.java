/*
 * Sets up process-wide state once when the application process starts. It stores itself in a
 * static field, configures the shared OkGo singleton with this context, a client with a 2000 ms
 * connect timeout and a retry count of 0, and then hands the application context to the music
 * player classes before setting the cover image loader and play mode 1.
 */
package com.melvotor.nurseryrhymes;

import android.app.Application;

import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import com.lzx.starrysky.utils.ContextHolder;
import com.lzx.starrysky.manager.MediaBrowserHelper;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.utils.imageloader.ImageLoaderManager;
import app.ringtone.CoverArtLoader;
import okhttp3.OkHttpClient;
import support.common.sdk.util.SdkUtils;

/**
 * <p>Description  : App.</p>
 */
public final class App extends Application {

    /**
     * Assigned at the start of onCreate and read by both getInstance methods; it is null until the
     * Application has been created.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(2000L, TimeUnit.MILLISECONDS);    // 超时时间
        OkGo okgo = OkGo.Holder.INSTANCE;
        okgo.context = this;
        OkHttpClient client = builder.build();
        // The client is checked before it is stored, so OkGo never receives a null client.
        SdkUtils.checkNotNull(client, "okHttpClient == null");
        okgo.client = client;
        okgo.retryCount = 0;

        MusicManager.context = this;
        // ContextHolder and MediaBrowserHelper copy MusicManager.context, so that assignment has
        // to come first.
        ContextHolder.context = MusicManager.context;
        MediaBrowserHelper.context = MusicManager.context;
        ImageLoaderManager.getInstance().setImageLoader(new CoverArtLoader());
        MusicManager.Holder.INSTANCE.setPlayMode(1);
    }

    public static final App getInstance() {
        return instance;
    }

    public static final class Companion {
        public static final App getInstance() {
            return instance;
        }
    }

}
