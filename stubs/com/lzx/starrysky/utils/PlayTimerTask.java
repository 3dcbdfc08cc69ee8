// Stand-in for the music player library (StarrySky): runs progressUpdater on the main thread every second while started.
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlayTimerTask {
    public Runnable progressUpdater;
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public Handler handler = new Handler(Looper.getMainLooper());
    private ScheduledFuture<?> future;
    private volatile boolean started;
    private final Runnable tick = () -> {
        if (started && progressUpdater != null) {
            progressUpdater.run();
        }
    };

    public void start() {
        stop();
        if (!executor.isShutdown()) {
            started = true;
            future = executor.scheduleAtFixedRate(() -> handler.post(tick), 0L, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    public void stop() {
        started = false;
        if (future != null) {
            future.cancel(false);
            future = null;
        }
        handler.removeCallbacks(tick);
    }
}
