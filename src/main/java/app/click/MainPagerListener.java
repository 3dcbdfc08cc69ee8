/*
 * Handles tab taps by moving the ViewPager to the page at the same index and setting the title
 * from the activity's tab titles. Tab index and page index are used as one number, so tab order
 * must match page order.
 */
package app.click;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.MainActivity;
import com.luckycharm.ringtone.R;

import com.flyco.tablayout.listener.OnTabSelectListener;

public final class MainPagerListener implements OnTabSelectListener {
    public final MainActivity activity;

    public MainPagerListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens for onTabReselect(position).
     */
    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        // The pager is looked up on each tap through the activity's cached-view lookup, not kept
        // in a field.
        ViewPager viewPager = (ViewPager) this.activity.findCachedViewById(R.id.viewPager);
        viewPager.setCurrentItem(position);
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.titleView);
        // position must be a valid index into tabTitles, or the lookup throws.
        textView.setText(MainActivity.getTabTitles(this.activity)[position]);
    }
}
