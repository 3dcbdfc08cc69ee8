/*
 * Keeps the tab strip and the title in step with the ViewPager. When a page is selected, the tab
 * at the same index becomes current and the title text comes from the activity's tab titles. The
 * scroll callbacks do nothing.
 */
package app.click;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.melvotor.nurseryrhymes.MainActivity;
import com.luckycharm.ringtone.R;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        CommonTabLayout commonTabLayout = (CommonTabLayout) this.activity.findCachedViewById(R.id.homeTabLayout);
        commonTabLayout.setCurrentTab(position);
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.titleView);
        // position indexes getTabTitles, so the pager must not have more pages than there are
        // titles.
        textView.setText(MainActivity.getTabTitles(this.activity)[position]);
    }
}
