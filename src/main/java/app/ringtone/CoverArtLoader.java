package app.ringtone;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.luckycharm.ringtone.R;

public class CoverArtLoader implements d.j.a.f.a.e_2 {
    /**
     * Does nothing for a null context, a destroyed or finishing Activity, or an empty f. In those
     * cases the request's callback is never called.
     */
    public void a(d.j.a.f.a.g_2 request) {
        Context context = request.a;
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
            if (!TextUtils.isEmpty(request.f)) {
                // A zero in request.b falls back to R.drawable.default_art. The target is sized by
                // request.c and request.d.
                d.c.a.h.f_2 options = new d.c.a.h.f_2().a(request.b == 0 ? R.drawable.default_art : request.b).a(d.c.a.d.b.r.c);
                d.c.a.m requestManager = d.c.a.c_2.c(context);
                requestManager.a(options);
                d.c.a.k<Bitmap> builder = requestManager.b();
                builder.a(request.f);
                builder.a(new CoverBitmapTarget(this, request.c, request.d, request));
            }
        }
    }
}
