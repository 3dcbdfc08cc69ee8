// Stand-in for the music player library (StarrySky): holds the image loader the app sets.
package com.lzx.starrysky.utils.imageloader;

public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    private ILoaderStrategy imageLoader;

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ILoaderStrategy imageLoader) {
        this.imageLoader = imageLoader;
    }
}
