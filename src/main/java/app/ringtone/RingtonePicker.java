package app.ringtone;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.melvotor.nurseryrhymes.App;
import com.melvotor.nurseryrhymes.MainActivity;

import d.o.a.d.c$s;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RingtonePicker
{
    public static final RingtonePicker INSTANCE = new RingtonePicker();

    /**
     * Static and unset here, so readers must handle null, as RingtoneTypeCallback does.
     */
    public static Runnable pendingAction;

    public static MainActivity mainActivity;

    public final void showRingtoneDialog(final Context context, final d.j.a.c.d_2 song) {
        d.a.a.b_2 dialog = new d.a.a.b_2(context);
        d.a.a.b_2.a(dialog, null, "选择类型", 1);
        // Label order is the index order that RingtoneTypeCallback maps to ringtone types.
        String[] labels = {"设置来电铃声", "设置通知铃声", "设置闹钟铃声"};
        List items;
        if (labels.length > 0) {
            items = c$s.a(labels);
        } else {
            items = f.a.d_2.a;
        }
        RingtoneTypeCallback callback = new RingtoneTypeCallback(context, song);
        List dialogItems;
        if (items != null) {
            dialogItems = items;
        } else {
            String[] resourceItems = new String[0];
            int length = resourceItems.length;
            if (length != 0) {
                if (length != 1) {
                    dialogItems = new ArrayList<>(new f.a.a_2(resourceItems, false));
                } else {
                    dialogItems = c$s.a((Object) resourceItems[0]);
                }
            } else {
                dialogItems = f.a.d_2.a;
            }
        }
        RecyclerView.Adapter adapter = b.b.c.a.c_2.a(dialog);
        // A dialog that already has a single-choice adapter gets its items and callback replaced
        // in place instead of a second adapter.
        if (adapter instanceof d.a.a.a.b.e_2) {
            // Reuse the existing single choice adapter
            if (dialogItems != null) {
                d.a.a.a.b.e_2 singleChoiceAdapter = (d.a.a.a.b.e_2) adapter;
                singleChoiceAdapter.d_4 = dialogItems;
                singleChoiceAdapter.f_4 = callback;
                singleChoiceAdapter.notifyDataSetChanged();
            }
        } else {
            b.b.c.a.c_2.a("listItemsSingleChoice", items, null);
            b.b.c.a.c_2.a(dialog, d.a.a.j.POSITIVE, false);
            d.a.a.a.b.e_2 singleChoiceAdapter =
                    new d.a.a.a.b.e_2(dialog, dialogItems, null, -1, true, callback);
            // A dialog already set up with a message or input cannot also hold this list.
            if (dialog.f_4 != null || dialog.i_3 != null) {
                throw new IllegalStateException("Your dialog has already been setup with a different type (e.g. with a message, input field, etc.)");
            }
            if (dialog.h == null) {
                // The list view is created once per dialog and inserted as the second child of its
                // container.
                dialog.h = (DialogRecyclerView) b.b.c.a.c_2.a(dialog, d.a.a.g_2.md_dialog_stub_recyclerview, dialog.e);
                dialog.h.a(dialog);
                dialog.h.setLayoutManager(new LinearLayoutManager(dialog.n));
                dialog.e.addView(dialog.h, 1);
            }
            // Only one adapter may be attached; a second setup attempt throws.
            if (dialog.h.getAdapter() != null) {
                throw new IllegalStateException("An adapter has already been set to this dialog.");
            }
            dialog.h.setAdapter(singleChoiceAdapter);
        }
        dialog.show();
    }

    public final boolean setRingtone(int ringtoneType, String path, String title) {
        boolean result = false;
        Cursor cursor = null;
        Uri newUri = null;
        Application app = App.Companion.getInstance();
        // The current defaults are read before the media row is deleted and re-inserted, because
        // defaults pointing at the old row must be redirected afterwards.
        Uri oldRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        Uri oldNotification = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION);
        Uri oldAlarm = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM);
        File sdfile = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        // All four flags are set, so the entry is offered as ringtone, notification, alarm and
        // music.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
        String libID = "";
        try {
            // The existing row's ID is kept so that any default still pointing at it can be
            // recognised below.
            cursor = app.getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
            if (cursor.moveToFirst()) {
                libID = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            }
            // The row for this path is deleted first so the insert leaves one row, not a
            // duplicate.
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
            // All three defaults are written back, including those left unchanged.
            RingtoneManager.setActualDefaultRingtoneUri(app,
                                                        RingtoneManager.TYPE_RINGTONE,
                                                        oldRingtoneUri);
            RingtoneManager.setActualDefaultRingtoneUri(app,
                                                        RingtoneManager.TYPE_NOTIFICATION,
                                                        oldNotification);
            RingtoneManager.setActualDefaultRingtoneUri(app,
                                                        RingtoneManager.TYPE_ALARM, oldAlarm);

            // Types other than the three below get no toast but still return true.
            switch (ringtoneType) {
                case RingtoneManager.TYPE_RINGTONE:
                    Toast.makeText(app.getApplicationContext(), "设置来电铃声成功！", 0).show();
                    break;

                case RingtoneManager.TYPE_NOTIFICATION:
                    Toast.makeText(app.getApplicationContext(), "设置通知铃声成功！", 0).show();
                    break;

                case RingtoneManager.TYPE_ALARM:
                    Toast.makeText(app.getApplicationContext(), "设置闹钟铃声成功！", 0).show();
                    break;
            }

            result = true;
        }

        return result;
    }
}
