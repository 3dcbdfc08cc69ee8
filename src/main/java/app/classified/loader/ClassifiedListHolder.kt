package app.classified.loader

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdHelper
import com.luckycharm.ringtone.R

/**
 * The category tab: one ClassifiedFragment page per category of classified_data.json, titled in a
 * tab strip.
 */
class ClassifiedListHolder : Fragment() {

    /**
     * Set by ClassifiedLoadTask, in category order.
     */
    var titles: Array<String> = arrayOf()
    var fragments: ArrayList<Fragment> = ArrayList()

    private lateinit var viewPager: ViewPager
    private lateinit var emptyView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_classified_list, container, false)
        viewPager = view.findViewById<ViewPager>(R.id.classifiedPager)!!
        emptyView = view.findViewById<TextView>(R.id.classifiedEmptyView)!!
        // The categories are built once the config with the audio prefix arrives.
        AdHelper.fetchStoryConfig(ClassifiedLoaderHost(ClassifiedLoaderHost.Owner(this)))
        return view
    }

    /**
     * Pages follow [fragments]; no category shows the empty text instead.
     */
    fun showPages() {
        viewPager.adapter = PageAdapter(childFragmentManager)
        showEmpty(fragments.isEmpty())
    }

    fun showEmpty(empty: Boolean) {
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private inner class PageAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val pages = ArrayList(fragments)
        private val pageTitles = titles

        override fun getItem(position: Int): Fragment {
            return pages[position]
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return pageTitles[position]
        }
    }
}
