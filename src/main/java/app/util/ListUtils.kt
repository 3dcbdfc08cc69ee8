package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Whether the app may change system settings, which setting a ringtone needs. A null context
 * counts as no.
 */
fun hasPermission(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)
}

/**
 * Opens the system page where the user allows this app to change system settings.
 */
fun requestPermission(context: Context?) {
    if (context == null) {
        return
    }
    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
