package app.click;

import android.view.View;
import android.widget.Toast;

import f.a.b_2;
import f.b.a.a_2;

/**
 * Plays the song stored as the clicked view's tag.
 */
public final class PlaySongAction extends f.b.b.h_2 implements a_2 {
    public final View $v;
    public final SubdivisionItemClickListener owner;

    public PlaySongAction(SubdivisionItemClickListener subdivisionItemClickListener, View view) {
        super(0);
        this.owner = subdivisionItemClickListener;
        this.$v = view;
    }

    @Override // f.b.a.a_2
    public Object a() {
        View view = this.$v;
        Object tag = view.getTag();
        // A tag of any other type, or null, does nothing.
        if (tag instanceof d.j.a.c.d_2) {
            d.j.a.c.d_2 song = (d.j.a.c.d_2) tag;
            d.j.a.b.d_2 instance = d.j.a.b.d_2.a_2.a;
            // The toast is skipped when e() already returns 3.
            if (instance.e() != 3) {
                Toast makeText = Toast.makeText(this.owner.activity, "开始播放", 0);
                makeText.show();
            }
            // The one-song list is passed with index 0 before a(1) is called.
            d.j.a.b.d_2.a_2.a.a(b_2.a(new d.j.a.c.d_2[]{song}), 0);
            d.j.a.b.d_2 instance2 = d.j.a.b.d_2.a_2.a;
            instance2.a(1);
        }
        return f.f_2.a;
    }
}
