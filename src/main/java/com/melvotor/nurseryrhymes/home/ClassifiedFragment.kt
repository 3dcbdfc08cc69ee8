/*
 * Shows a list of `SongInfo` rows passed in through the fragment arguments, or an empty-state view
 * when no list is passed or the list is empty. While its view exists, it listens to
 * `SongRepository` and updates matching rows in place when a song changes. It also wraps
 * AndPermission requests for storage and phone-state permissions and shows a settings dialog. The
 * companion object forwards to these instance methods, including the private ones, so the listener
 * and callback classes that receive the fragment can start them.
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
import android.widget.TextView
import app.ringtone.AppUtils
import app.ringtone.PermissionRationaleCallback
import app.ringtone.SongChangeListener
import app.ringtone.SongRepository
import app.classified.loader.ActionCallback
import app.classified.loader.CancelDialogListener
import app.classified.loader.ClassifiedClickListener
import app.classified.loader.ClassifiedDialogClickListener
import app.classified.loader.ClassifiedItemClickListener
import app.classified.loader.ClassifiedPermissionCallback
import app.classified.loader.ClassifiedRationaleCallback
import app.classified.loader.ListCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luckycharm.ringtone.R
import com.lzx.starrysky.model.SongInfo
import com.yanzhenjie.permission.Permission
import com.yanzhenjie.permission.AndPermission
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ClassifiedFragment : Fragment(), SongChangeListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var quickAdapter: QuickAdapter
    private lateinit var notDataView: View

    /**
     * This request code is passed when the app's permission settings screen is opened.
     */
    private val requestCode: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_classified, container, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        // This tells RecyclerView that changes to the data never resize the list itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(activity).apply {
            colorResId(R.color.colorDivider)
            size(AppUtils.dpToPx(0.8f))
            // The divider is inset 44dp on the left and 25dp on the right, with dp converted to
            // pixels.
            margin(AppUtils.dpToPx(44f), AppUtils.dpToPx(25f))
        }.build())

        // Inflating against the list's parent gives correct layout params without attaching the
        // view. The cast requires the RecyclerView to already have a parent in the inflated
        // layout.
        notDataView = layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        notDataView.findViewById<TextView>(R.id.topTextView).text = "未获取到数据 (￣∇￣)"

        quickAdapter = QuickAdapter()
        recyclerView.adapter = quickAdapter
        quickAdapter.setOnItemClickListener(ClassifiedItemClickListener(this))
        quickAdapter.setOnItemChildClickListener(ClassifiedClickListener(this))

        SongRepository.addListener(this)

        // There are three cases. Missing arguments or a missing list fall through to the `run`
        // block, an empty list sets the empty view, and a non-empty list is added to the adapter.
        arguments?.getParcelableArrayList<SongInfo>("data")?.let {
            if (it.isNotEmpty()) {
                quickAdapter.addData(it)
                // Both return points hand back the same inflated view.
                return view
            } else {
                quickAdapter.emptyView = notDataView
            }
        } ?: run {
            quickAdapter.emptyView = notDataView
        }
        return view
    }

    /**
     * Every row whose id equals the changed song's id gets its songUrl copied and cached and playable set to 1.
     * Several rows may match, so the whole list is redrawn.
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

    override fun onDestroyView() {
        // This removes the registration made in `onCreateView`, so each view lifetime adds and
        // removes exactly one listener.
        SongRepository.removeListener(this)
        super.onDestroyView()
    }


    private fun openPermissionSetting() {
        AndPermission.with(this).runtime().setting().execute(requestCode)
    }

    /**
     * A rationale with the given prefix is shown first. A grant runs `granted` through
     * ListCallback, and a denial goes to ClassifiedPermissionCallback, which also receives this
     * fragment.
     */
    fun requestStoragePermission(granted: () -> Unit, denied: () -> Unit, vararg permission: String) {
        AndPermission.with(this).runtime().permission(*permission)
                .rationale(PermissionRationaleCallback("确保下载安全，需要该权限："))
                .onGranted(ListCallback(granted))
                .onDenied(ClassifiedPermissionCallback(this, denied))
                .start()
    }

    /**
     * This has the same flow as the storage request, but it uses ActionCallback and
     * ClassifiedRationaleCallback, and it can only be reached from outside through the companion.
     */
    private fun requestPhoneStatePermission(granted: () -> Unit, denied: () -> Unit, vararg permission: String) {
        AndPermission.with(this).runtime().permission(*permission)
                .rationale(PermissionRationaleCallback("来电时候暂停播放需要："))
                .onGranted(ActionCallback(granted))
                .onDenied(ClassifiedRationaleCallback(this, denied))
                .start()
    }

    private fun showPermissionDialog(context: Context, permissions: List<String>) {
        // AndPermission turns the raw permission strings into readable names for the message.
        val names = Permission.transformText(context, permissions)
        val message = "请授予这个权限，否则基础功能无法正常使: $names"
        // The dialog cannot be cancelled, so the user must pick a button. The positive button
        // passes control to ClassifiedDialogClickListener with this fragment.
        AlertDialog.Builder(context).setCancelable(false).setTitle("警告").setMessage(message)
                .setPositiveButton("去授权", ClassifiedDialogClickListener(this))
                .setNegativeButton("拒绝", CancelDialogListener.instance)
                .show()
    }

    companion object {
        /**
         * The "data" key must match the key read in `onCreateView`, or the list is never shown.
         */
        fun newInstance(songs: ArrayList<SongInfo>) = ClassifiedFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("data", songs)
            }
        }

        @JvmStatic
        fun openPermissionSetting(fragment: ClassifiedFragment) =
                fragment.openPermissionSetting()

        fun requestStoragePermission(fragment: ClassifiedFragment, granted: () -> Unit, denied: () -> Unit, vararg permission: String) =
                fragment.requestStoragePermission(granted, denied, *permission)

        @JvmStatic
        fun requestPhoneStatePermission(fragment: ClassifiedFragment, granted: () -> Unit, denied: () -> Unit, vararg permission: String) =
                fragment.requestPhoneStatePermission(granted, denied, *permission)

        @JvmStatic
        fun showPermissionDialog(fragment: ClassifiedFragment, context: Context, permissions: List<String>) =
                fragment.showPermissionDialog(context, permissions)
    }


    /**
     * This is a single-layout adapter that starts with no data. Rows come from `addData` in
     * `onCreateView`.
     */
    private inner class QuickAdapter : BaseQuickAdapter<SongInfo, BaseViewHolder>(R.layout.item_ringtone, null) {
        override fun convert(helper: BaseViewHolder, item: SongInfo) {
            helper.itemView.tag = item

            // The count label is 1-based, so the row at position 0 shows "1".
            helper.setText(R.id.countView, (helper.adapterPosition + 1).toString())
            helper.setText(R.id.nameView, item.songName)
            helper.setText(R.id.introductionView, item.introduction)
            helper.setText(R.id.artistView, item.artist)
            helper.setText(R.id.sizeView, "%.2fmb".format(item.size.toFloat() / 1048576))
            helper.setText(R.id.timeView, "${item.duration}s")
            // The save button carries its song as a tag, and its taps go to the
            // ClassifiedClickListener set in `onCreateView`.
            helper.getView<ImageView>(R.id.saveBtn).tag = item
            helper.addOnClickListener(R.id.saveBtn)
        }
    }
}
