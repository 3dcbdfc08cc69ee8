// Stand-in for the music player library (StarrySky): one image load request.
package com.lzx.starrysky.utils.imageloader;

import android.content.Context;

public class LoaderOptions {
    public Context context;
    public int placeholderResId;
    public int targetWidth;
    public int targetHeight;
    public BitmapCallBack bitmapCallBack;
    public String url;
}
