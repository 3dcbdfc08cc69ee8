// Stand-in for the music player library (StarrySky): the image loader the app plugs in.
package com.lzx.starrysky.utils.imageloader;

public interface ILoaderStrategy {
    void loadImage(LoaderOptions options);
}
