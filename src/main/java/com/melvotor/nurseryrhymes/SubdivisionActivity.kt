/*
 * Shows one album's song list, passed in as a parcelable intent extra, with a player bar that
 * reflects the shared MusicManager state. onCreate builds the list, reads the album or finishes,
 * then registers a player event listener, a progress timer task and a SongRepository listener.
 * onDestroy releases each of these. Songs already held by SongRepository are merged into the
 * album's list by id and marked cached and playable, and onSongChanged applies the same marking
 * later. Companion helpers forward to instance methods so the listener classes can reach the timer
 * and the permission flows.
 */
package com.melvotor.nurseryrhymes

import android.content.Context
import android.content.Intent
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
import com.melvotor.nurseryrhymes.model.HomeBannerItem
import com.luckycharm.ringtone.R
import com.yanzhenjie.permission.AndPermission

import com.yanzhenjie.permission.Permission
import com.lzx.starrysky.manager.MusicManager
import com.lzx.starrysky.manager.PlayerEventListener
import com.lzx.starrysky.model.SongInfo
import com.lzx.starrysky.utils.PlayTimerTask
import app.click.NoOpDialogClickListener
import app.click.PermissionFallbackCallback
import app.click.PlayPauseClickListener
import app.click.PlaybackProgressUpdater
import app.click.RetryFallbackCallback
import app.click.SubdivisionClickListener
import app.click.SubdivisionCloseListener
import app.click.SubdivisionDialogClickListener
import app.click.SubdivisionItemClickListener
import app.click.SubdivisionPermissionCallback
import app.click.SubdivisionPermissionRequestCallback
import app.click.SubdivisionPlayerListener
import app.ringtone.PermissionRationaleCallback
import app.ringtone.SongChangeListener
import app.ringtone.SongRepository

/**
 * 专辑
 */
class SubdivisionActivity : AppCompatActivity(), SongChangeListener {

    /**
     * Its data is the album's song list, and onSongChanged edits those items in place.
     */
    private lateinit var quickAdapter: QuickAdapter

    /**
     * Public and lateinit so getTimerTask can hand it to the listener classes.
     */
    lateinit var timerTask: PlayTimerTask

    /**
     * Sent as the request code when the permission settings page is opened.
     */
    private val requestCode: Int = 1
    private lateinit var album: HomeBannerItem
    private lateinit var notDataView: View

    /**
     * Kept as a field so onDestroy removes the same instance it registered.
     */
    private lateinit var playerEventListener: PlayerEventListener

    companion object {

        /**
         *@Purpose 启动方法
         */
        @JvmStatic
        fun start(context: Context, bannerItem: HomeBannerItem) {
            // The extra key must match the one read with getParcelableExtra in onCreate.
            val intent = Intent(context, SubdivisionActivity::class.java)
            intent.putExtra("classified_model", bannerItem)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getTimerTask(activity: SubdivisionActivity): PlayTimerTask = activity.timerTask

        @JvmStatic
        fun openPermissionSetting(activity: SubdivisionActivity) = activity.openPermissionSetting()

        @JvmStatic
        fun requestPhoneStatePermission(activity: SubdivisionActivity, granted: () -> Unit, denied: () -> Unit, vararg permissions: String) =
            activity.requestPhoneStatePermission(granted, denied, *permissions)

        @JvmStatic
        fun showPermissionDialog(activity: SubdivisionActivity, context: Context, permissions: List<String>) =
            activity.showPermissionDialog(context, permissions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setContentView(R.layout.activity_subdivision)

        //显示数据
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The parent is passed only for layout params. Because attachToRoot is false, the view is
        // not added to the hierarchy here.
        notDataView = layoutInflater.inflate(R.layout.empty_view, findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup, false)
        notDataView.findViewById<TextView>(R.id.topTextView).text = "未获取到数据 (￣∇￣)"
        notDataView.findViewById<TextView>(R.id.bottomTextView).text = "点击刷新 (^_^)a~"
        quickAdapter = QuickAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = quickAdapter

        // Without an intent or album, onCreate returns before any listener or timer is registered.
        if (intent == null) {
            finish()
            return
        }

        album = intent.getParcelableExtra("classified_model") ?: run {
            finish()
            return
        }
        findViewById<TextView>(R.id.titleView).text = album.name
        findViewById<TextView>(R.id.descriptionView).text = album.desc

        findViewById<ImageView>(R.id.backBtn).setOnClickListener(SubdivisionCloseListener(this))

        quickAdapter.setOnItemClickListener(SubdivisionItemClickListener(this))
        quickAdapter.setOnItemChildClickListener(SubdivisionClickListener(this))

        playerEventListener = SubdivisionPlayerListener(this)

        // MusicManager is a singleton, so this listener keeps a reference to the activity until
        // onDestroy removes it.
        MusicManager.getInstance().addPlayerEventListener(playerEventListener)

        //音乐播放进度定时任务
        timerTask = PlayTimerTask().apply {
            // The updater gets the activity so timer ticks can reach its views.
            progressUpdater = PlaybackProgressUpdater(this@SubdivisionActivity)
        }

        // The bar's range is 0 to 100.
        findViewById<ProgressBar>(R.id.progressBar).max = 100

        findViewById<ImageView>(R.id.playOrPauseBtn).setOnClickListener(
            PlayPauseClickListener.instance
        )
        // The player bar is filled, and the progress timer started, only when a song is playing or
        // paused and currentSong is non-null.
        MusicManager.getInstance().let {
            if (it.isPlaying() || it.isPaused()) {
                val song = it.currentSong
                if (song != null) {
                    findViewById<TextView>(R.id.songNameView).text =
                        song.songName
                    findViewById<TextView>(R.id.introView).text =
                        song.artist
                    timerTask.start()
                }
            }
        }

        // A paused or stopped player shows the play icon. Only an actively playing one shows
        // pause.
        if (MusicManager.getInstance().isPlaying()) {
            findViewById<ImageView>(R.id.playOrPauseBtn).setImageResource(
                R.drawable.playctr_pause_normal
            )
        } else {
            findViewById<ImageView>(R.id.playOrPauseBtn).setImageResource(
                R.drawable.playctr_play_normal
            )
        }

        //添加实时监听
        SongRepository.addListener(this)

        // For each album song, every local song is checked by id. For example, 20 album songs and
        // 5 local ones make 100 comparisons. A null list on either side skips the merge.
        val localSongs = SongRepository.getSongs()
        album.songList?.forEach { current ->
            localSongs?.forEach { item ->
                if (current.id == item.id) {
                    current.songUrl = item.songUrl
                    current.cached = 1
                    current.playable = 1
                }
            }
        }
        // The album's own SongInfo objects, already updated above, become the adapter's data.
        quickAdapter.setNewData(album.songList)
    }

    override fun onDestroy() {
        // The timer is stopped, its executor shut down and the handler queue cleared, so no queued
        // progress update runs after the activity is gone.
        timerTask.stop()
        timerTask.executor.shutdown()
        timerTask.handler.removeCallbacksAndMessages(null)
        MusicManager.getInstance().removePlayerEventListener(playerEventListener)
        //移除SongRepository监听
        SongRepository.removeListener(this)
        super.onDestroy()
    }

    /**
     * Songs are matched by id. notifyDataSetChanged rebinds every row even when nothing matched.
     */
    override fun onSongChanged(songInfo: SongInfo) {
        quickAdapter.data.forEach { current ->
            if (current.id == songInfo.id) {
                current.songUrl = songInfo.songUrl
                current.cached = 1
                current.playable = 1
            }
        }
        quickAdapter.notifyDataSetChanged()
    }

    /**
     * 请求打电话权限
     */
    fun requestPhoneStatePermission(
        granted: () -> Unit,
        denied: () -> Unit,
        vararg permissions: String
    ) {
        // A grant here only runs the granted callback through PermissionFallbackCallback, while
        // the storage request uses RetryFallbackCallback.
        AndPermission.with(this)
            .runtime()
            .permission(*permissions)
            .rationale(PermissionRationaleCallback("来电时候暂停播放需要："))
            .onGranted(PermissionFallbackCallback(granted))
            .onDenied(SubdivisionPermissionRequestCallback(this, denied))
            .start()
    }

    /**
     * 请求权限
     */
    fun requestStoragePermission(
        granted: () -> Unit,
        denied: () -> Unit,
        vararg permissions: String
    ) {
        // Builds the same request as the phone-state one, but with its own rationale text and
        // grant and deny callbacks.
        AndPermission.with(this)
            .runtime()
            .permission(*permissions)
            .rationale(PermissionRationaleCallback("确保下载安全，需要该权限："))
            .onGranted(RetryFallbackCallback(granted))
            .onDenied(SubdivisionPermissionCallback(this, denied))
            .start()
    }

    /**
     * 请求权限失败的dialog
     */
    fun showPermissionDialog(context: Context, permissions: List<String>) {
        // Permission.transformText turns the permission names into readable text for the message.
        val message = "请授予这个权限，否则基础功能无法正常使: " + Permission.transformText(context, permissions)
        // Because it is not cancelable, the dialog can only be closed with one of its two buttons.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle("警告")
            .setMessage(message)
            .setPositiveButton("去授权", SubdivisionDialogClickListener(this))
            .setNegativeButton("拒绝", NoOpDialogClickListener.INSTANCE)
            .show()
    }

    /**
     * 打开权限设置页
     */
    fun openPermissionSetting() {
        // Opens the app's permission settings page with requestCode.
        AndPermission.with(this)
            .runtime()
            .setting()
            .execute(requestCode)
    }

    /**
     * Declared inner so the adapter can reach the enclosing activity. It starts with no data until
     * setNewData is called.
     */
    inner class QuickAdapter :
        BaseQuickAdapter<SongInfo, BaseViewHolder>(
            R.layout.item_ringtone, null
        ) {
        override fun convert(helper: BaseViewHolder, item: SongInfo) {
            // The row carries its SongInfo as a tag, so click handlers can read the song straight
            // from the view.
            helper.itemView.tag = item
            // adapterPosition is zero-based, so the first row shows 1.
            helper.setText(R.id.countView, "${helper.adapterPosition + 1}")
            helper.setText(R.id.nameView, item.songName)
            helper.setText(R.id.introductionView, item.introduction)
            helper.setText(R.id.artistView, item.artist)
            // Bytes are converted to megabytes. For example, 3145728 bytes becomes 3.00mb. The
            // format uses the default locale, so the decimal separator can differ.
            helper.setText(
                R.id.sizeView,
                String.format("%.2fmb", item.size.toFloat() / 1024 / 1024)
            )
            helper.setText(R.id.timeView, "${item.duration}s")

            // The tag and addOnClickListener send save taps to the item child click listener,
            // SubdivisionClickListener, along with the song.
            helper.getView<ImageView>(R.id.saveBtn).tag = item
            helper.addOnClickListener(R.id.saveBtn)
        }
    }
}
