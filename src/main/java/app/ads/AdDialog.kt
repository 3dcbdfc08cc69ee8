/*
 * Keeps one app-wide dialog and main-activity reference, and shows a modal custom dialog that
 * pauses music playback and hands the caller's callback to the confirm and cancel listeners;
 * bindMainActivity swaps the activity and drops the stored dialog.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.lzx.starrysky.manager.MusicManager
import com.melvotor.nurseryrhymes.App
import com.melvotor.nurseryrhymes.MainActivity
import com.luckycharm.ringtone.R

/**
 * The object holds an activity and a dialog in static fields, which lint reports as a leak; this
 * annotation silences that report.
 */
@SuppressLint("StaticFieldLeak")
object AdDialog {

    @JvmField
    var dialog: MaterialDialog? = null
    @JvmField
    var mainActivity: MainActivity? = null
    val sharedPreferences: SharedPreferences = App.instance.getSharedPreferences("award", Context.MODE_PRIVATE)

    var lastClickTime: Long = System.currentTimeMillis()
    fun isClickTooFast() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 500) {
            lastClickTime = currentTimeMillis
        }
    }

    fun bindMainActivity(activity: MainActivity) {
        mainActivity = activity
        dialog = null
    }

    fun setAdVisible(visible: Boolean) {
    }

    fun setAdActive(active: Boolean) {
    }

    /**
     * Throws ClassCastException if context is not an Activity, and returns true whether or not the
     * layout inflated.
     */
    fun showAdDialog(context: Context, callback: (dialog: MaterialDialog) -> Unit): Boolean {
        MusicManager.Holder.INSTANCE.pause()

        val adDialogView: View? = (context as Activity).layoutInflater.inflate(R.layout.ad_dialog, null)
        if (adDialogView != null) {
            // 确定 取消 监听事件
            adDialogView.findViewById<View>(R.id.enterView).setOnClickListener(DialogConfirmListener(context, context, callback))
            adDialogView.findViewById<View>(R.id.cancelView).setOnClickListener(SetRingtoneFailListener(context, context, callback))
            MaterialDialog(context).run {
                customView(null, adDialogView)
                // With both off, neither the back key nor an outside tap closes the dialog; only
                // the confirm and cancel listeners act on it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // Stored before show so other code can reach the open dialog through this field.
                dialog = this
                window?.setBackgroundDrawableResource(R.color.transparent)
                window?.setDimAmount(0.7f)
                show()
            }
        }
        return true
    }
}
