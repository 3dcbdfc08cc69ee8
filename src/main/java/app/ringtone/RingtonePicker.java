/*
 * Applies a song file as the device's call, notification or alarm sound. showRingtoneDialog offers
 * the three choices and hands the picked index to RingtoneTypeCallback, which can end in a call to
 * setRingtone. setRingtone re-registers the file in MediaStore and writes back all three system
 * defaults, keeping the ones it does not change. RingtoneTypeCallback reads the static
 * mainActivity to decide whether an ad dialog comes first.
 */
package app.ringtone;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzx.starrysky.model.SongInfo;
import com.melvotor.nurseryrhymes.App;
import com.melvotor.nurseryrhymes.MainActivity;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.List;

public final class RingtonePicker
{
    public static final RingtonePicker INSTANCE = new RingtonePicker();

    public static Runnable pendingAction;

    public static MainActivity mainActivity;

    public static final void showRingtoneDialog(final Context context, final SongInfo song) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.title(null, "选择类型");
        // The label order must match the index switch in RingtoneTypeCallback: 0 is the call
        // sound, 1 the notification sound and 2 the alarm sound.
        String[] labels = {"设置来电铃声", "设置通知铃声", "设置闹钟铃声"};
        List items = CollectionsKt.listOf(labels);
        RingtoneTypeCallback callback = new RingtoneTypeCallback(context, song);
        dialog.listItemsSingleChoice(items, callback);
        dialog.show();
    }

    /**
     * Returns true only when the MediaStore insert produces a URI; only in that case are the
     * defaults written and a toast shown.
     */
    public final boolean setRingtone(int ringtoneType, String path, String title) {
        boolean result = false;
        Cursor cursor = null;
        Uri newUri = null;
        Application app = App.Companion.getInstance();
        // The current defaults are read before the row is deleted, because a default may point at
        // the very row that is about to be replaced.
        Uri oldRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        Uri oldNotification = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION);
        Uri oldAlarm = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM);
        File sdfile = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        // Whatever ringtoneType is chosen, the new row is flagged for all three sound categories
        // and as music.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
        // Null until a row is found, so an unset default ("") never counts as pointing at it.
        String libID = null;
        try {
            // Any exception from query, delete or insert is printed and leaves newUri null, so the
            // method returns false without touching the defaults.
            cursor = app.getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
            if (cursor.moveToFirst()) {
                libID = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            }
            // Any existing row for the file is removed before the insert, so the file ends up with
            // one fresh row; the old _ID saved above is what lets defaults follow the file to that
            // new row.
            app.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                                           new String[]{sdfile.getAbsolutePath()});
            newUri = app.getContentResolver().insert(uri, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (newUri != null) {
            String oldRingtoneId = "";
            String oldNotificationId = "";
            String oldAlarmId = "";

            // A default's ID is the last path segment of its URI; an unset default keeps the empty
            // string, which never equals a found ID.
            if (oldRingtoneUri != null && oldRingtoneUri.getLastPathSegment() != null) {
                oldRingtoneId = oldRingtoneUri.getLastPathSegment();
            }

            if (oldNotification != null && oldNotification.getLastPathSegment() != null) {
                oldNotificationId = oldNotification.getLastPathSegment();
            }

            if (oldAlarm != null && oldAlarm.getLastPathSegment() != null) {
                oldAlarmId = oldAlarm.getLastPathSegment();
            }

            // Also replace any default that already pointed at the entry which was just re-inserted
            if ((ringtoneType == RingtoneManager.TYPE_RINGTONE) || (oldRingtoneId.equals(libID))) {
                oldRingtoneUri = newUri;
            }

            if ((ringtoneType == RingtoneManager.TYPE_NOTIFICATION) || (oldNotificationId.equals(libID))) {
                oldNotification = newUri;
            }

            if ((ringtoneType == RingtoneManager.TYPE_ALARM) || (oldAlarmId.equals(libID))) {
                oldAlarm = newUri;
            }
            // All three defaults are written back, unchanged ones included, so a redirected
            // default is saved along with the chosen one.
            RingtoneManager.setActualDefaultRingtoneUri(app,
                                                        RingtoneManager.TYPE_RINGTONE,
                                                        oldRingtoneUri);
            RingtoneManager.setActualDefaultRingtoneUri(app,
                                                        RingtoneManager.TYPE_NOTIFICATION,
                                                        oldNotification);
            RingtoneManager.setActualDefaultRingtoneUri(app,
                                                        RingtoneManager.TYPE_ALARM, oldAlarm);

            // A ringtoneType other than the three known constants still returns true but shows no
            // toast.
            switch (ringtoneType) {
                case RingtoneManager.TYPE_RINGTONE:
                    Toast.makeText(app.getApplicationContext(), "设置来电铃声成功！", Toast.LENGTH_SHORT).show();
                    break;

                case RingtoneManager.TYPE_NOTIFICATION:
                    Toast.makeText(app.getApplicationContext(), "设置通知铃声成功！", Toast.LENGTH_SHORT).show();
                    break;

                case RingtoneManager.TYPE_ALARM:
                    Toast.makeText(app.getApplicationContext(), "设置闹钟铃声成功！", Toast.LENGTH_SHORT).show();
                    break;
            }

            result = true;
        }

        return result;
    }
}
