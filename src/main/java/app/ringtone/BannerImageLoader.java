package app.ringtone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    /**
     * view must be an ImageView, or the cast throws ClassCastException. path is passed on unchanged
     * as the image source.
     */
    public void displayImage(Context context, Object path, View view) {
        RequestBuilder<Drawable> builder = Glide.with(context).asDrawable();
        builder.load(path);
        builder.into((ImageView) view);
    }
}
