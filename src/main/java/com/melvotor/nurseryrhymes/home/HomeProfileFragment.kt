/*
 * Shows a list of SongInfo rows under a one-image banner header, and keeps that list current by
 * registering with SongRepository in onCreateView and unregistering in onDestroyView. Each song
 * change calls loadData, which starts HomeProfileUpdater on a new background thread. onCreateView
 * must assign recyclerView and mQuickAdapter before the first loadData call, because loadData
 * reads both lateinit fields. The permission helpers wrap AndPermission: a runtime request, an
 * error dialog whose positive button goes through SettingsClickListener, and the system settings
 * page.
 */
package com.melvotor.nurseryrhymes.home

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luckycharm.ringtone.R
import com.youth.banner.Banner
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import app.ringtone.AppUtils
import app.ringtone.BannerImageLoader
import app.ringtone.PermissionRationaleCallback
import app.ringtone.SongChangeListener
import app.ringtone.SongRepository
import app.classified.loader.CancelDialogListener
import app.classified.loader.HomeProfileClickListener
import app.classified.loader.HomeProfileUpdater
import app.ringtone.core.listener.ItemClickListener
import app.ringtone.core.listener.PermissionDeniedCallback
import app.classified.loader.ActionCallback
import app.ringtone.core.listener.SettingsClickListener
import com.lzx.starrysky.model.SongInfo
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class HomeProfileFragment : Fragment(), SongChangeListener {
    lateinit var recyclerView: RecyclerView
    lateinit var mQuickAdapter: QuickAdapter
    lateinit var notDataView: View
    /**
     * Request code passed to the AndPermission settings screen in openPermissionSetting.
     */
    private val requestCode = 1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home_profile, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Changes to the adapter's contents do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val builder = HorizontalDividerItemDecoration.Builder(activity)
        builder.colorResId(R.color.colorDivider)
        builder.size(AppUtils.dpToPx(0.8F))
        // Insets each divider by 44dp on the left and 25dp on the right.
        builder.margin(AppUtils.dpToPx(44F), AppUtils.dpToPx(25F))
        val divider = builder.build()
        recyclerView.addItemDecoration(divider)
        notDataView = layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        mQuickAdapter = QuickAdapter()
        recyclerView.adapter = mQuickAdapter
        mQuickAdapter.onItemClickListener = ItemClickListener(this)
        mQuickAdapter.onItemChildClickListener = HomeProfileClickListener(this)

        // The !! throws if the fragment is not attached to an activity, so this must run while
        // attached.
        val headView = activity?.layoutInflater?.inflate(R.layout.home_banner, null)!!
        val banner = headView.findViewById<Banner>(R.id.banner)
        banner.setImageLoader(BannerImageLoader())
        val images = listOf(
                AppUtils.resourceToUri(activity, R.drawable.banner_0)
        )
        banner.setImages(images)
        banner.start()

        mQuickAdapter.addHeaderView(headView)
        // Turning off clipping lets the banner draw outside the header's bounds and padding.
        mQuickAdapter.headerLayout.clipChildren = false
        mQuickAdapter.headerLayout.clipToPadding = false

        // Every song info update reloads the list through onSongChanged.
        SongRepository.addListener(this)
        // The first load passes false, so the loading view is shown until data arrives.
        loadData(false)
        return view
    }

    override fun onDestroyView() {
        // Unregistering here stops the repository from calling loadData for a fragment whose view
        // is gone.
        SongRepository.removeListener(this)
        super.onDestroyView()
    }

    /**
     * The SongInfo argument is ignored; any change reloads the whole list as a refresh, without
     * the loading view.
     */
    override fun onSongChanged(songInfo: SongInfo) {
        loadData(true)
    }

    class QuickAdapter : BaseQuickAdapter<SongInfo, BaseViewHolder>(R.layout.item_recommend, null) {

        /**
         * Both the row and the save button carry the SongInfo as their tag, so the click listeners
         * can read the item from the clicked view.
         */
        override fun convert(helper: BaseViewHolder, item: SongInfo) {
            helper.itemView.tag = item
            // adapterPosition counts the header row, so with the one banner header the first song
            // shows "1".
            helper.setText(R.id.countView, helper.adapterPosition.toString())
            helper.setText(R.id.nameView, item.songName)
            helper.setText(R.id.artistView, item.artist)
            // Shows duration with an "s" suffix, for example 30 becomes "30s".
            helper.setText(R.id.aplaycntView, "${item.duration}s")
            helper.getView<ImageView>(R.id.saveBtn).tag = item
            helper.addOnClickListener(R.id.saveBtn)
        }

    }

    /**
     * 加载最新的推荐数据
     *
     * @param isRefresh 是否为刷新
     */
    fun loadData(isRefresh: Boolean) {
        // Only the initial load swaps in the loading view; a refresh keeps the current rows
        // visible.
        if (!isRefresh) {
            mQuickAdapter.setEmptyView(R.layout.loading_view, recyclerView.parent as ViewGroup)
        }
        // Every call starts its own new thread.
        Thread(HomeProfileUpdater(this)).start()
    }

    /**
     * Spreads the vararg into AndPermission and wraps the granted and denied lambdas in the
     * callback types it expects.
     */
    fun requestPermission(granted: () -> Unit, denied: () -> Unit, vararg permissions: String) {
        AndPermission.with(this)
                .runtime()
                .permission(*permissions)
                .rationale(PermissionRationaleCallback("来电时候暂停播放需要："))
                .onGranted(ActionCallback(granted))
                .onDenied(PermissionDeniedCallback(this, denied))
                .start()
    }

    /**
     * Opens the permission settings page.
     */
    fun openPermissionSetting() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .execute(requestCode)
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons;
     * transformText turns the permission names into readable text.
     */
    fun showPermissionDialog(context: Context, permissions: List<String>) {
        val tipString = "请授予这个权限，否则基础功能无法正常使: " + Permission.transformText(context, permissions)
        AlertDialog.Builder(context).setCancelable(false)
                .setTitle("警告").setMessage(tipString)
                .setPositiveButton("去授权", SettingsClickListener(this))
                .setNegativeButton("拒绝", CancelDialogListener.instance)
                .show()
    }
}
