/*
 * Runs a song search screen with a set of hot search tags, a result list and a mini player bar
 * that follows the shared MusicManager player. onCreate builds the views, registers a player event
 * listener and this activity as a SongRepository listener, and creates a PlayTimerTask with a
 * progress updater; onDestroy stops and unregisters all of these. A search hides the hot tags,
 * shows a loading view and hands the keyword to SearchFilterTask on a new thread. Permission
 * requests go through AndPermission, each with a rationale text and callbacks that wrap the
 * caller's lambdas. The companion object exposes the timer, adapter, empty view and several
 * actions as static functions that take the activity.
 */
package com.melvotor.nurseryrhymes

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.luckycharm.ringtone.R
import com.yanzhenjie.permission.AndPermission
import com.zhy.view.flowlayout.TagFlowLayout

import com.yanzhenjie.permission.Permission
import com.lzx.starrysky.manager.MusicManager
import com.lzx.starrysky.manager.PlayerEventListener
import com.lzx.starrysky.model.SongInfo
import com.lzx.starrysky.utils.PlayTimerTask
import app.click.DenyFallbackCallback
import app.click.ListResultCallback
import app.click.NoOpClickListener
import app.click.PlayToggleClickListener
import app.click.SearchDialogClickListener
import app.click.SearchEditorActionListener
import app.click.SearchFilterTask
import app.click.SearchClickListener as SearchItemChildClickListener
import app.click.SearchItemClickListener
import app.click.SearchPermissionCallback
import app.click.SearchPermissionRequestCallback
import app.click.SearchPlayerListener
import app.click.SearchProgressUpdater
import app.click.SearchTagAdapter
import app.click.SearchTagClickListener
import app.ringtone.PermissionRationaleCallback
import app.ringtone.SongChangeListener
import app.ringtone.SongRepository
import unnamed.SearchClickListener

class SearchActivity : AppCompatActivity(), SongChangeListener {
    /**
     * Passed to the permission settings page in openPermissionSetting.
     */
    private val requestCode = 0x01
    /**
     * Each of these getters calls findViewById on every access, so they only work after
     * setContentView has run.
     */
    private val flowlayout get() = findViewById<TagFlowLayout>(R.id.flowlayout)
    private val recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)
    private val backBtn get() = findViewById<ImageView>(R.id.backBtn)
    private val searchBtn get() = findViewById<View>(R.id.searchBtn)
    private val titleView get() = findViewById<TextView>(R.id.titleView)
    private val progressBar get() = findViewById<ProgressBar>(R.id.progressBar)
    private val playOrPauseBtn get() = findViewById<ImageView>(R.id.playOrPauseBtn)
    private val songNameView get() = findViewById<TextView>(R.id.songNameView)
    private val introView get() = findViewById<TextView>(R.id.introView)
    private val hotLayout get() = findViewById<View>(R.id.hotLayout)
    private lateinit var playerEventListener: PlayerEventListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setContentView(R.layout.activity_search)
        val tagList = arrayListOf("爱你", "接电话", "短信", "欠费", "纸短情长", "汪苏泷", "徐誉滕", "老婆")
        flowlayout.adapter = SearchTagAdapter(this, tagList, tagList)
        flowlayout.setOnTagClickListener(SearchTagClickListener(this, tagList))
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // 缺省页
        val emptyView = layoutInflater.inflate(
            R.layout.empty_view,
            recyclerView.parent as ViewGroup,
            false
        )
        // Inflated against the list's parent with attachToRoot false, so it gets the parent's
        // layout params without being added to it; it is kept for later use through
        // getNotDataView.
        notDataView = emptyView
        emptyView.findViewById<TextView>(R.id.topTextView).text = "未搜索到相关内容"
        emptyView.findViewById<TextView>(R.id.bottomTextView).text = "请更换搜索词"
        quickAdapter = QuickAdapter()
        recyclerView.adapter = quickAdapter

        // Both buttons use the same listener class, told apart only by the integer argument.
        backBtn.setOnClickListener(SearchClickListener(0, this))
        searchBtn.setOnClickListener(SearchClickListener(1, this))
        titleView.setOnEditorActionListener(SearchEditorActionListener(this))
        quickAdapter.setOnItemClickListener(SearchItemClickListener(this))
        // Child clicks come from the save button that convert registers with addOnClickListener.
        quickAdapter.setOnItemChildClickListener(SearchItemChildClickListener(this))


        // 监听歌曲播放事件
        playerEventListener = SearchPlayerListener(this)
        // MusicManager is a singleton, so this listener has to be removed in onDestroy or the
        // manager keeps a reference to the destroyed activity.
        MusicManager.getInstance().addPlayerEventListener(playerEventListener)
        timerTask = PlayTimerTask()
        timerTask.progressUpdater = SearchProgressUpdater(this)
        // Progress bar values run from 0 to 100.
        progressBar.max = 100

        playOrPauseBtn.setOnClickListener(PlayToggleClickListener.INSTANCE)

        // When the screen opens while a song is playing or paused, it shows that song and starts
        // the timer. The timer starts only if currentSong is non-null.
        if (MusicManager.getInstance().isPlaying || MusicManager.getInstance().isPaused) {
            val songInfo = MusicManager.getInstance().currentSong

            if (songInfo != null) {
                songNameView.text = songInfo.songName
                introView.text = songInfo.artist

                timerTask.start()
            }
        }

        // A paused or idle player shows the play icon; only an active one shows pause.
        if (MusicManager.getInstance().isPlaying) {
            playOrPauseBtn.setImageResource(R.drawable.playctr_pause_normal)
        } else {
            playOrPauseBtn.setImageResource(R.drawable.playctr_play_normal)
        }
        SongRepository.addListener(this)
    }

    override fun onDestroy() {
        // The timer is stopped, its executor shut down and pending handler messages cleared, so no
        // queued progress update reaches the views after destruction.
        timerTask.stop()
        timerTask.executor.shutdown()
        timerTask.handler.removeCallbacksAndMessages(null)
        MusicManager.getInstance().removePlayerEventListener(playerEventListener)
        SongRepository.removeListener(this)
        super.onDestroy()
    }

    /**
     * Asks for the given runtime permissions with a rationale saying they are needed to pause
     * playback on incoming calls. On grant, doStart is wrapped in DenyFallbackCallback; on denial,
     * onDenied goes to SearchPermissionRequestCallback with this activity.
     */
    fun requestPlayPermissions(
        doStart: () -> Unit,
        onDenied: () -> Unit,
        vararg permissions: String
    ) {
        val request = AndPermission.with(this)
            .runtime()
            .permission(* permissions)
        request.rationale(PermissionRationaleCallback("来电时候暂停播放需要："))
            .onGranted(DenyFallbackCallback(doStart))
            .onDenied(SearchPermissionRequestCallback(this, onDenied))
            .start()
    }

    /**
     * Only calls the superclass.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    private lateinit var quickAdapter: QuickAdapter
    private lateinit var notDataView: View
    private lateinit var timerTask: PlayTimerTask

    /**
     * A null or blank keyword does nothing. Otherwise the hot tag area is hidden, and the loading
     * layout replaces the list's empty view until results arrive. Each call starts a fresh thread.
     */
    fun search(keyword: String?) {
        if (keyword.isNullOrBlank()) {
            return
        }
        if (hotLayout.visibility != View.GONE) {
            hotLayout.visibility = View.GONE
        }
        quickAdapter.setEmptyView(
            R.layout.loading_view,
            recyclerView.parent as ViewGroup
        )
        Thread(SearchFilterTask(this, keyword)).start()
    }

    /**
     * Inner class, so it holds a reference to the enclosing activity.
     */
    inner class QuickAdapter :
        BaseQuickAdapter<SongInfo, BaseViewHolder>(R.layout.item_ringtone, null) {
        override fun convert(helper: BaseViewHolder, item: SongInfo) {
            // The row view and the save button both carry the SongInfo as their tag.
            helper.itemView.tag = item

            helper.apply {
                // Row numbers are 1-based: the item at position 0 shows "1".
                setText(R.id.countView, (adapterPosition + 1).toString())
                setText(R.id.nameView, item.songName)
                setText(R.id.introductionView, item.introduction)
                setText(R.id.artistView, item.artist)
                // Size is in bytes, shown in megabytes with two decimals: 3145728 bytes gives
                // 3145728 / 1048576 = "3.00mb".
                setText(R.id.sizeView, "%.2fmb".format(item.size.toFloat() / (1024 * 1024)))
                setText(R.id.timeView, item.duration.toString() + "s")
                getView<ImageView>(R.id.saveBtn).tag = item
                addOnClickListener(R.id.saveBtn)
            }
        }
    }

    /**
     * Same flow as requestPlayPermissions, but the rationale cites download safety. Grant runs
     * doStart through ListResultCallback and denial goes to SearchPermissionCallback.
     */
    fun requestDownloadPermissions(doStart: () -> Unit, onDenied: () -> Unit, vararg permissions: String) {
        val request = AndPermission.with(this)
            .runtime()
            .permission(* permissions)
        request.rationale(PermissionRationaleCallback("确保下载安全，需要该权限："))
            .onGranted(ListResultCallback(doStart))
            .onDenied(SearchPermissionCallback(this, onDenied))
            .start()
    }

    /**
     * Shows a dialog that cannot be cancelled. It names the denied permissions in readable form
     * after a fixed warning text. "去授权" goes to SearchDialogClickListener, and "拒绝" does nothing.
     */
    fun showPermissionRationale(context: Context, permissions: List<String>) {
        val message = StringBuilder().run {
            append("请授予这个权限，否则基础功能无法正常使")
            append(": ")
            append(Permission.transformText(context, permissions))
            toString()
        }
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle("警告")
            .setMessage(message)
            .setPositiveButton("去授权", SearchDialogClickListener(this))
            .setNegativeButton("拒绝", NoOpClickListener.instance)
            .show()
    }

    /**
     * Updates in place every list item whose id matches, so duplicates are all updated. Each gets
     * the new URL and has cached and playable set to 1. The whole list is then redrawn, even when
     * no item matched.
     */
    override fun onSongChanged(songInfo: SongInfo) {
        quickAdapter.data.forEach {
            if (it.id == songInfo.id) {
                it.songUrl = songInfo.songUrl
                it.cached = 1
                it.playable = 1
            }
        }
        quickAdapter.notifyDataSetChanged()
    }

    // Opens the app's permission settings page
    fun openPermissionSetting() {
        // Opens the system settings page for this app's runtime permissions, using requestCode.
        AndPermission.with(this)
            .runtime()
            .setting()
            .execute(requestCode)
    }

    /**
     * Static wrappers that give callers outside the class the activity's private state and
     * actions. Each simply forwards to the instance member.
     */
    companion object {
        @JvmStatic
        fun getTimerTask(activity: SearchActivity): PlayTimerTask = activity.timerTask

        @JvmStatic
        fun getQuickAdapter(activity: SearchActivity): QuickAdapter = activity.quickAdapter

        @JvmStatic
        fun getNotDataView(activity: SearchActivity): View = activity.notDataView

        @JvmStatic
        fun search(activity: SearchActivity, keyword: String?) = activity.search(keyword)

        @JvmStatic
        fun requestPlayPermissions(activity: SearchActivity, doStart: () -> Unit, onDenied: () -> Unit, vararg permissions: String) =
            activity.requestPlayPermissions(doStart, onDenied, *permissions)

        @JvmStatic
        fun openPermissionSetting(activity: SearchActivity) = activity.openPermissionSetting()

        @JvmStatic
        fun showPermissionRationale(activity: SearchActivity, context: Context, permissions: List<String>) =
            activity.showPermissionRationale(context, permissions)
    }

}
