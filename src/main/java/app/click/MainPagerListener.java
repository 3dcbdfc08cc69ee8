package app.click;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.MainActivity;

import d.f.a.a.b_2;

/**
 * Moves the pager and the title to the chosen tab index.
 */
public final class MainPagerListener implements b_2 {
    public final MainActivity activity;

    public MainPagerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Nothing happens for a(i).
     */
    @Override
    public void a(int i) {
    }

    @Override
    public void b(int i) {
        ViewPager viewPager = (ViewPager) this.activity._$_findCachedViewById(R_id.viewPager);
        viewPager.setCurrentItem(i);
        TextView textView = (TextView) this.activity._$_findCachedViewById(R_id.titleView);
        // i must be a valid index into tabTitles, or the lookup throws.
        textView.setText(MainActivity.tabTitles(this.activity)[i]);
    }
}
