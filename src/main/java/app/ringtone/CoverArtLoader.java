package app.ringtone;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luckycharm.ringtone.R;
import com.lzx.starrysky.utils.imageloader.ILoaderStrategy;
import com.lzx.starrysky.utils.imageloader.LoaderOptions;

public class CoverArtLoader implements ILoaderStrategy {
    /**
     * Does nothing for a null context, a destroyed or finishing Activity, or an empty url. In those
     * cases the request's callback is never called.
     */
    public void loadImage(LoaderOptions request) {
        Context context = request.context;
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed()) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
            }
            if (!TextUtils.isEmpty(request.url)) {
                // A zero in request.placeholderResId falls back to R.drawable.default_art. The target is sized by
                // request.targetWidth and request.targetHeight.
                RequestOptions options = new RequestOptions().placeholder(request.placeholderResId == 0 ? R.drawable.default_art : request.placeholderResId).diskCacheStrategy(DiskCacheStrategy.DATA);
                RequestManager requestManager = Glide.with(context);
                requestManager.applyDefaultRequestOptions(options);
                RequestBuilder<Bitmap> builder = requestManager.asBitmap();
                builder.load(request.url);
                builder.into(new CoverBitmapTarget(this, request.targetWidth, request.targetHeight, request));
            }
        }
    }
}
