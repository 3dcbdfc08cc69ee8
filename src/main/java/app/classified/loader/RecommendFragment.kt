/*
 * Shows the recommended song list: onCreateView builds the RecyclerView, its divider, an empty
 * view and the adapter, registers with SongRepository and starts a storage permission request
 * whose outcome loads the list or shows the empty view. Three request methods share one
 * AndPermission chain and differ only in rationale text and denial callback, while the companion
 * exposes the members to the Java callbacks. onSongChanged keeps rows in step with repository
 * updates until onDestroyView unregisters. The adapter must exist before requestStoragePermissions
 * runs, since that method first sets the adapter's loading view.
 */
package app.classified.loader

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ringtone.AppUtils
import app.ringtone.PermissionRationaleCallback
import app.ringtone.SongChangeListener
import app.ringtone.SongRepository
import com.yanzhenjie.permission.Permission
import com.melvotor.nurseryrhymes.base.HomeMultipleAdapter
import com.luckycharm.ringtone.R
import com.lzx.starrysky.model.SongInfo
import com.yanzhenjie.permission.AndPermission
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class RecommendFragment : Fragment(), SongChangeListener {

    private lateinit var recyclerView: RecyclerView
    /**
     * Both are public so the companion accessors can return them to Java callers; they are set
     * only in onCreateView.
     */
    lateinit var mQuickAdapter: HomeMultipleAdapter
    lateinit var notDataView: View
    /**
     * Request code passed with the permission settings screen in openPermissionSetting.
     */
    private val requestCode = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_recommend, container, false)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            setHasFixedSize(true)
            // 设置布局管理器
            layoutManager = LinearLayoutManager(activity)
            // 添加分割线
            HorizontalDividerItemDecoration.Builder(activity)
                    .colorResId(R.color.colorDivider)
                    .size(AppUtils.dpToPx(0.8f))
                    .visibilityProvider(FirstFiveFilter.instance)
                    .margin(AppUtils.dpToPx(44f), AppUtils.dpToPx(25f))
                    .build().let { addItemDecoration(it) }
        }
        // 设置空view
        notDataView = layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false).also {
            it.findViewById<TextView>(R.id.topTextView).text = "未获取到数据 (￣∇￣)"
            it.findViewById<TextView>(R.id.bottomTextView).text = "点击刷新 (^_^)a~"
            // Tapping the empty view reloads the list through HomeFragmentReloadListener.
            it.setOnClickListener(HomeFragmentReloadListener(this))
        }
        // 初始化adapter
        mQuickAdapter = HomeMultipleAdapter(activity!!, null).apply {
            recyclerView.adapter = this
        }.apply {
            // item点击监听
            setOnItemClickListener(HomeItemClickListener(this@RecommendFragment))
            // item子View点击监听
            setOnItemChildClickListener(HomeItemChildClickListener(this@RecommendFragment))
        }

        // Paired with removeListener in onDestroyView so updates stop reaching this view's adapter
        // once it is gone.
        SongRepository.addListener(this)
        // Must run after the adapter is created, since it sets the adapter's empty view; the
        // lateinit would throw otherwise.
        requestStoragePermissions()
        return rootView
    }


    override fun onDestroyView() {
        SongRepository.removeListener(this)
        super.onDestroyView()
    }

    fun openPermissionSetting() {
        // Opens the system permission settings for this app through AndPermission.
        AndPermission.with(this).runtime().setting().execute(requestCode)
    }

    /**
     * Asks for the given permissions with a rationale about pausing playback on incoming calls;
     * allowed runs on grant, and denied is handed with this fragment to MusicPermissionCallback.
     */
    fun requestPermissionsWithCallback(allowed: () -> Unit,
                                       denied: () -> Unit, vararg permissions: String) {
        AndPermission.with(this)
                .runtime()
                .permission(*permissions)
                .rationale(PermissionRationaleCallback("来电时候暂停播放需要："))
                .onGranted(PermissionAllowedCallback(allowed))
                .onDenied(MusicPermissionCallback(this, denied))
                .start()
    }

    /**
     * Same chain as requestPermissionsWithCallback, but the rationale speaks of download safety
     * and denial goes to HomePermissionCallback.
     */
    fun requestSafeDownloadPermissions(allowed: () -> Unit,
                                       denied: () -> Unit, vararg permissions: String) {
        AndPermission.with(this)
                .runtime()
                .permission(*permissions)
                .rationale(PermissionRationaleCallback("确保下载安全，需要该权限："))
                .onGranted(PermissionAllowedCallback(allowed))
                .onDenied(HomePermissionCallback(this, denied))
                .start()
    }

    /**
     * The loading view shows until a callback replaces it: a grant runs RegisterConfigAction, a
     * denial goes through DownloadPermissionCallback with EmptyViewAction.
     */
    fun requestStoragePermissions() {
        // 设置初始缓存状态
        mQuickAdapter.setEmptyView(R.layout.loading_view, recyclerView.parent as ViewGroup)
        // 准备回调事件
        val allowed = RegisterConfigAction(this)
        val denied = EmptyViewAction(this)
        val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // 申请权限
        AndPermission.with(this)
                .runtime()
                .permission(*permissions)
                .rationale(PermissionRationaleCallback("缓存铃声需要："))
                .onGranted(PermissionAllowedCallback(allowed))
                .onDenied(DownloadPermissionCallback(this, denied))
                .start()
    }

    /**
     * Non-cancelable warning listing the denied permissions; the positive button goes to
     * DialogRetryClickListener and the negative one only dismisses.
     */
    fun showPermissionRationale(context: Context, denied: List<String>) {
        with(Permission.transformText(context, denied)) {
            // transformText turns the denied permission strings into names readable by the
            // user.
            val message = "请授予这个权限，否则基础功能无法正常使: $this"
            AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("警告")
                    .setMessage(message)
                    .setPositiveButton("去授权", DialogRetryClickListener(this@RecommendFragment))
                    .setNegativeButton("拒绝", DismissDialogListener.instance).show()
        }
    }

    /**
     * Rows whose data is not a SongInfo are skipped. Every row with an equal id gets songUrl copied and cached
     * and playable set to 1.
     */
    override fun onSongChanged(songInfo: SongInfo) {
        // 更新原有缓存条目
        mQuickAdapter.data.forEach {
            (it.data as? SongInfo)?.apply {
                if (id == songInfo.id) {
                    songUrl = songInfo.songUrl
                    cached = 1
                    playable = 1
                }
            }
        }
        // Redraws the whole list once after the loop, even when no row matched the id.
        mQuickAdapter.notifyDataSetChanged()
    }

    /**
     * Static forms of the members above, for the Java listeners and callbacks of this fragment.
     */
    companion object {
        @JvmStatic
        fun getQuickAdapter(fragment: RecommendFragment) = fragment.mQuickAdapter

        @JvmStatic
        fun getNotDataView(fragment: RecommendFragment) = fragment.notDataView

        @JvmStatic
        fun openPermissionSetting(fragment: RecommendFragment) =
                fragment.openPermissionSetting()

        @JvmStatic
        fun requestStoragePermissions(fragment: RecommendFragment) =
                fragment.requestStoragePermissions()

        @JvmStatic
        fun showPermissionRationale(fragment: RecommendFragment, context: Context, denied: List<String>) =
                fragment.showPermissionRationale(context, denied)

        @JvmStatic
        fun requestPermissionsWithCallback(fragment: RecommendFragment, allowed: () -> Unit, denied: () -> Unit, vararg permissions: String) =
                fragment.requestPermissionsWithCallback(allowed, denied, *permissions)

        @JvmStatic
        fun requestSafeDownloadPermissions(fragment: RecommendFragment, allowed: () -> Unit, denied: () -> Unit, vararg permissions: String) =
                fragment.requestSafeDownloadPermissions(allowed, denied, *permissions)
    }
}
