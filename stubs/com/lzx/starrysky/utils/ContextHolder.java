// Stand-in for the music player library (StarrySky): the application context it keeps.
package com.lzx.starrysky.utils;

import android.content.Context;

public class ContextHolder {
    public static Context context;
}
