package app.click;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.MainActivity;
import com.luckycharm.ringtone.R;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Moves the pager and the title to the chosen tab index.
 */
public final class MainPagerListener implements OnTabSelectListener {
    public final MainActivity activity;

    public MainPagerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Nothing happens for onTabReselect(i).
     */
    @Override
    public void onTabReselect(int i) {
    }

    @Override
    public void onTabSelect(int i) {
        ViewPager viewPager = (ViewPager) this.activity.findCachedViewById(R.id.viewPager);
        viewPager.setCurrentItem(i);
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.titleView);
        // i must be a valid index into tabTitles, or the lookup throws.
        textView.setText(MainActivity.getTabTitles(this.activity)[i]);
    }
}
