package app.ringtone;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzx.starrysky.utils.imageloader.BitmapCallBack;
import com.lzx.starrysky.utils.imageloader.LoaderOptions;

public class CoverBitmapTarget extends SimpleTarget<Bitmap> {
    public final LoaderOptions request;

    public CoverBitmapTarget(CoverArtLoader coverArtLoader, int i, int i2, LoaderOptions request) {
        super(i, i2);
        this.request = request;
    }

    /**
     * Hands the loaded object, cast to Bitmap, to the request's bitmapCallBack callback. With no callback the
     * result is dropped.
     */
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        BitmapCallBack callback = this.request.bitmapCallBack;
        if (callback != null) {
            callback.onBitmapLoaded((Bitmap) obj);
        }
    }
}
