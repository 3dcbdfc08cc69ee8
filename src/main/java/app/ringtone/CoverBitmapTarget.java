package app.ringtone;

import android.graphics.Bitmap;

public class CoverBitmapTarget extends d.c.a.h.a.f_2 {
    public final d.j.a.f.a.g_2 request;

    public CoverBitmapTarget(CoverArtLoader coverArtLoader, int i, int i2, d.j.a.f.a.g_2 request) {
        super(i, i2);
        this.request = request;
    }

    /**
     * Hands the loaded object, cast to Bitmap, to the request's e callback. With no callback the
     * result is dropped.
     */
    public void a(Object obj, d.c.a.h.b.b_2 transition) {
        d.j.a.f.a.b_2 callback = this.request.e;
        if (callback != null) {
            callback.a((Bitmap) obj);
        }
    }
}
