package app.ringtone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    /**
     * view must be an ImageView, or the cast throws ClassCastException. obj is passed on unchanged
     * as the image source.
     */
    public void displayImage(Context context, Object obj, View view) {
        d.c.a.k<Drawable> builder = d.c.a.c_2.c(context).c();
        builder.a(obj);
        builder.a((ImageView) view);
    }
}
