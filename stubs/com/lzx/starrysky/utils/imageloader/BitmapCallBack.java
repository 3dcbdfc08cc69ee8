// Stand-in for the music player library (StarrySky): receives a loaded cover image.
package com.lzx.starrysky.utils.imageloader;

import android.graphics.Bitmap;

public interface BitmapCallBack {
    void onBitmapLoaded(Bitmap bitmap);
}
