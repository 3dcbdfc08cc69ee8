// Stand-in for youth Banner (com.youth.banner): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Loads one banner image into the ImageView that the Banner creates for it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, View imageView);
}
