package app.ringtone;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzx.starrysky.utils.imageloader.BitmapCallBack;
import com.lzx.starrysky.utils.imageloader.LoaderOptions;

public class CoverBitmapTarget extends SimpleTarget<Bitmap> {
    public final LoaderOptions request;

    public CoverBitmapTarget(CoverArtLoader loader, int width, int height, LoaderOptions request) {
        super(width, height);
        this.request = request;
    }

    /**
     * Hands the loaded object, already a Bitmap, to the request's bitmapCallBack callback. With no callback the
     * result is dropped.
     */
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        BitmapCallBack callback = this.request.bitmapCallBack;
        if (callback != null) {
            callback.onBitmapLoaded(resource);
        }
    }
}
