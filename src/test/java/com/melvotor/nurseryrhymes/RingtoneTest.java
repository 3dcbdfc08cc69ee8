/*
 * Drives the ringtone flow on the main screen through Robolectric: save icons are found by their
 * SongInfo tag, dialog rows are clicked by their text, and results are read from toasts, from
 * files in the LCRingtone folder and from the default URIs that RingtoneManager reports. Those
 * URIs are turned back into file paths by querying the in-memory media store provider that setup
 * installs. Some tests call the picker, the type callback, the downloader and the song repository
 * directly. The repository and the picker keep static state, so setup clears it and teardown
 * resets it between tests.
 */
package com.melvotor.nurseryrhymes;

import static android.media.RingtoneManager.TYPE_ALARM;
import static android.media.RingtoneManager.TYPE_NOTIFICATION;
import static android.media.RingtoneManager.TYPE_RINGTONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.luckycharm.ringtone.R;
import com.lzx.starrysky.model.SongInfo;
import com.melvotor.nurseryrhymes.model.HomeBannerItem;
import com.melvotor.nurseryrhymes.model.SongListModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.Predicate;

import app.ringtone.AppUtils;
import app.ringtone.RingtoneDownloader;
import app.ringtone.RingtonePicker;
import app.ringtone.RingtoneTypeCallback;
import app.ringtone.SongChangeListener;
import app.ringtone.SongRepository;

/** Setting a song as ringtone, notification or alarm sound from its save icon, and the rules below. */
public class RingtoneTest extends AppTestBase {
    /**
     * The folder the app is expected to save songs into, under the external storage root.
     */
    private File folder;
    /**
     * Kept so teardown can close the provider's in-memory database.
     */
    private MediaStoreHost mediaStore;

    /**
     * The host's part: the system starts the download library's declared provider, has free space
     * and a media store (Robolectric's fake refuses deletes that match no row; a device does not).
     */
    @Before
    public void ringtoneHost() {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Registering under MediaStore.AUTHORITY sends every resolver call on media URIs,
        // including those RingtoneManager resolves, to MediaStoreHost.
        mediaStore = Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        // StatFs on the external storage root then reports 1000 of 1000 blocks available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        folder = new File(Environment.getExternalStorageDirectory(), "LCRingtone");
        // The repository's songs and listeners are static, so without this, songs and listeners
        // from earlier tests would carry into this one.
        SongRepository.getSongs().clear();
        SongRepository.listeners.clear();
    }

    @After
    public void dropPendingAction() {
        // A test that stops partway through an ad flow would otherwise leave its action for the
        // next test.
        RingtonePicker.pendingAction = null;
        // Each setup creates a fresh database, so closing this one drops all of its rows.
        mediaStore.db.close();
    }

    @Test
    public void choosingATypeDownloadsSavesAndSetsTheSong() {
        MainActivity main = startMain();
        // With no reward ad ready, a chosen type goes straight to download and set, with no ad
        // prompt first.
        MainActivity.setTtRewardVideoAd(main, null);
        saveIcon(main.fragments.get(0).getView(), "接电话啦").performClick();
        assertTrue(click(ShadowDialog.getLatestDialog(), "设置通知铃声"));
        // The download runs asynchronously, so this polls until the success toast appears.
        assertTrue(waitFor(() -> "设置通知铃声成功！".equals(ShadowToast.getTextOfLatestToast())));
        Dialog progress = ShadowDialog.getLatestDialog();
        // A progress dialog titled with "正在下载：" was shown and has closed by the time the toast
        // appears.
        assertTrue(!progress.isShowing() && dialogTexts(progress).startsWith("正在下载："));

        File file = new File(folder, "接电话啦.aac");
        // The saved .aac file is a byte-for-byte copy of the server's s02.wav, named after the
        // song rather than the remote file.
        assertEquals(new File("stubs/server/files/audio/s02.wav").length(), file.length());
        assertEquals(file.getPath(), dataOf(RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_NOTIFICATION)));
        SongInfo saved = SongRepository.getSongs().get(0);
        // The repository records the song with cached set to 1 and its songUrl replaced by the
        // local path.
        assertEquals("s02 1 " + file.getPath(), saved.id + " " + saved.cached + " " + saved.songUrl);
        // The third tab lists saved songs, so the new song appears there once saved.
        assertTrue(waitFor(() -> saveIcon(main.fragments.get(2).getView(), "接电话啦") != null));
    }

    @Test
    public void aSavedSongIsSetWithoutDownload() {
        SongRepository.INSTANCE.addSong(song("s04", "老婆来电"));
        MainActivity main = startMain();
        MainActivity.setTtRewardVideoAd(main, null);
        View icon = saveIcon(main.fragments.get(0).getView(), "老婆来电");
        // A song already in the repository shows cached 1 on its icon's tag.
        assertEquals(1, ((SongInfo) icon.getTag()).cached);
        icon.performClick();
        click(ShadowDialog.getLatestDialog(), "设置闹钟铃声");
        assertEquals("设置闹钟铃声成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(new File(folder, "老婆来电.aac").getPath(), dataOf(RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_ALARM)));
        // The file never exists, so no download ran; the media store row only records the path.
        assertFalse("nothing downloaded", new File(folder, "老婆来电.aac").exists());
    }

    @Test
    public void aReadyRewardAdComesFirstAndCancellingItSetsNothing() {
        MainActivity main = startMain();
        // The reward ad loads asynchronously after the main screen starts.
        assertTrue(waitFor(() -> main.ttRewardVideoAd != null));
        View icon = saveIcon(main.fragments.get(0).getView(), "吉他小调");
        icon.performClick();
        click(ShadowDialog.getLatestDialog(), "设置来电铃声");
        // Cancelling the ad prompt shows a toast and sets nothing, even after the main looper has
        // run its pending work.
        assertTrue(click(ShadowDialog.getLatestDialog(), "取消"));
        assertEquals("无法设置铃声了~", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_RINGTONE));

        icon.performClick();
        click(ShadowDialog.getLatestDialog(), "设置来电铃声");
        assertTrue(click(ShadowDialog.getLatestDialog(), "观看广告"));
        // Choosing to watch consumes the loaded ad, and the ringtone is set only later, after the
        // ad closes.
        assertNull("the ad is shown", main.ttRewardVideoAd);
        assertNull("and the ringtone waits for its close", RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_RINGTONE));
        assertTrue(waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_RINGTONE) != null));
        assertEquals(new File(folder, "吉他小调.aac").getPath(), dataOf(RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_RINGTONE)));
        assertEquals("设置来电铃声成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everySaveIconOpensTheTypeDialogOnceWriteSettingsIsAllowed() {
        SongRepository.INSTANCE.addSong(song("s04", "老婆来电"));
        MainActivity main = startMain();
        // Location permissions are denied to show that they are not needed for the type dialog.
        shadowOf(app).denyPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // With write settings refused, the first click opens the system screen for granting it
        // instead of the type dialog.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        saveIcon(main.fragments.get(0).getView(), "接电话啦").performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        assertOpensDialog(saveIcon(main.fragments.get(0).getView(), "接电话啦"));
        // The category tab fills asynchronously, so this waits until its rows exist.
        assertTrue(waitFor(() -> saveIcon(main.fragments.get(1).getView(), "竹笛悠扬") != null));
        assertOpensDialog(saveIcon(main.fragments.get(1).getView(), "竹笛悠扬"));
        assertOpensDialog(saveIcon(main.fragments.get(2).getView(), "老婆来电"));

        main.findViewById(R.id.searchBtn).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        click(search.getWindow().getDecorView(), "接电话");
        assertTrue(waitFor(() -> saveIcon(search.getWindow().getDecorView(), "接电话啦") != null));
        assertOpensDialog(saveIcon(search.getWindow().getDecorView(), "接电话啦"));

        // A home banner opens the album screen, which lists its songs with the same save icons.
        find(main.fragments.get(0).getView(), v -> v.getTag() instanceof HomeBannerItem).performClick();
        SubdivisionActivity album = next(main, SubdivisionActivity.class);
        assertTrue(waitFor(() -> saveIcon(album.getWindow().getDecorView(), "爱你的铃声") != null));
        assertOpensDialog(saveIcon(album.getWindow().getDecorView(), "爱你的铃声"));
    }

    @Test
    public void dialogPositionsMapToRingtoneNotificationAlarmAndElseRingtone() {
        // With no main activity set, the callback is driven on its own, with no reward ad in the
        // way.
        RingtonePicker.mainActivity = null;
        // Pairs of dialog position and expected type: positions 0, 1 and 2 give ringtone,
        // notification and alarm, and position 5, outside the list, falls back to ringtone.
        int[][] cases = {{0, TYPE_RINGTONE}, {1, TYPE_NOTIFICATION}, {2, TYPE_ALARM}, {5, TYPE_RINGTONE}};
        for (int[] c : cases) {
            SongInfo song = song("p" + c[0], "位置" + c[0]);
            // Marked as cached so the callback sets the given path without downloading it.
            song.cached = 1;
            new RingtoneTypeCallback(app, song).invoke(null, c[0], "");
            assertEquals("position " + c[0], song.songUrl, dataOf(RingtoneManager.getActualDefaultRingtoneUri(app, c[1])));
        }
    }

    @Test
    public void settingAgainRedirectsDefaultsThatPointedAtTheReinsertedRow() {
        RingtonePicker picker = RingtonePicker.INSTANCE;
        // Each call inserts a media store row for the path and makes it the default for the given
        // type.
        assertTrue(picker.setRingtone(TYPE_RINGTONE, "/a.aac", "a"));
        assertNull("unset defaults stay unset", RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_ALARM));
        assertTrue(picker.setRingtone(TYPE_NOTIFICATION, "/b.aac", "b"));
        Uri first = RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_RINGTONE);
        // Setting /a.aac again replaces its row, and the autoincrement key gives the new row a new
        // id. The ringtone default pointed at the old id, so it must be moved to the new row,
        // while the notification default for /b.aac is left alone.
        assertTrue(picker.setRingtone(TYPE_ALARM, "/a.aac", "a"));

        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_ALARM);
        assertNotEquals(first, alarm);
        assertEquals("ringtone follows the row", alarm, RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_RINGTONE));
        assertEquals("/b.aac", dataOf(RingtoneManager.getActualDefaultRingtoneUri(app, TYPE_NOTIFICATION)));
        try (Cursor rows = app.getContentResolver().query(alarm, null, "_data=?", new String[]{"/a.aac"}, null)) {
            // Only one row for /a.aac remains, so the old row was deleted before the new one was
            // inserted.
            assertEquals("one row per file", 1, rows.getCount());
        }
    }

    @Test
    public void downloaderRefusesNamesOutsideItsFolderAndReportsWholePercents() {
        Recorder recorder = new Recorder();
        // The name "../escape" would resolve to a file in the folder's parent.
        SongInfo escaping = song("x", "../escape");
        escaping.songUrl = server.baseUrl() + "/audio/s01.wav";
        RingtoneDownloader.download(escaping, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        // Only a failure is reported, with no start or progress event, and no file is written
        // outside the folder.
        assertEquals("failed ", recorder.events.toString());
        assertFalse(new File(folder.getParentFile(), "escape.aac").exists());

        // 1500 of 4000 bytes is 37.5 percent, which is reported as the whole number 37.
        recorder.progress(new DownloadTask.Builder(escaping.songUrl, folder).build(), 1500, 4000);
        assertEquals("failed 37 ", recorder.events.toString());
    }

    @Test
    public void repositoryPersistsSavedSongsAndTellsEachListenerOnce() {
        Recorder recorder = new Recorder();
        SongRepository.addListener(recorder);
        // The same listener is added twice but is told only once about r1, and nothing after it is
        // removed.
        SongRepository.addListener(recorder);
        SongRepository.INSTANCE.addSong(song("r1", "第一首"));
        SongRepository.removeListener(recorder);
        SongRepository.INSTANCE.addSong(song("r2", "第二首"));
        assertEquals("r1 ", recorder.events.toString());

        // The saved songs are persisted as JSON under the "saved_songs" preference key.
        SongListModel stored = AppUtils.gson.fromJson(SongRepository.preferences.getString("saved_songs", ""), SongListModel.class);
        assertEquals(2, stored.getList().size());
        SongInfo second = stored.getList().get(1);
        // The stored songUrl is the absolute path of the song's file in the folder.
        assertEquals("r2 " + new File(folder, "第二首.aac").getAbsolutePath(), second.id + " " + second.songUrl);
    }

    private static SongInfo song(String id, String name) {
        SongInfo song = new SongInfo();
        song.id = id;
        song.songName = name;
        // The songUrl is the local path the app saves the song to, so tests can compare default
        // URIs against it.
        song.songUrl = new File(Environment.getExternalStorageDirectory(), "LCRingtone/" + name + ".aac").getPath();
        return song;
    }

    private void assertOpensDialog(View icon) {
        icon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lists its title and then the three type rows, each followed by a newline.
        assertTrue(dialog.isShowing() && dialogTexts(dialog).equals("选择类型\n设置来电铃声\n设置通知铃声\n设置闹钟铃声\n"));
        dialog.dismiss();
    }

    private String dataOf(Uri uri) {
        // Resolves a content URI to its file path by selecting the row whose _id is the URI's last
        // segment; this gives null when that row has been deleted.
        try (Cursor row = app.getContentResolver().query(uri, null, "_id=?", new String[]{uri.getLastPathSegment()}, null)) {
            return row.moveToFirst() ? row.getString(row.getColumnIndex("_data")) : null;
        }
    }

    private static String dialogTexts(Dialog dialog) {
        StringBuilder texts = new StringBuilder();
        // The predicate never matches, so find visits the whole tree in order and collects the
        // text of each TextView.
        find(dialog.getWindow().getDecorView(), v -> {
            if (v instanceof TextView) {
                texts.append(((TextView) v).getText()).append('\n');
            }
            return false;
        });
        return texts.toString();
    }

    private static boolean click(Dialog dialog, String text) {
        return click(dialog.getWindow().getDecorView(), text);
    }

    private static boolean click(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        // This is false when no TextView has exactly that text, or when the matching view has no
        // click listener.
        return view != null && view.performClick();
    }

    private static View saveIcon(View root, String songName) {
        // Save icons are matched by their view id and by the song's name on their SongInfo tag.
        return find(root, v -> v.getId() == R.id.saveBtn && v.getTag() instanceof SongInfo
                && songName.equals(((SongInfo) v.getTag()).songName));
    }

    /** The first view that matches, with every list laid out tall enough to hold all its rows. */
    private static View find(View view, Predicate<View> match) {
        if (view instanceof RecyclerView) {
            // Forcing a 480 by 20000 pixel layout makes a RecyclerView create rows that would lie
            // below a real screen; without it, those icons could not be found.
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 20000);
        }
        // The search is depth-first and checks each parent before its children.
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static class Recorder extends RingtoneDownloader.DownloadListener implements SongChangeListener {
        /**
         * Each event is written as a space-terminated token, so a sequence of events can be
         * compared as a single string.
         */
        final StringBuilder events = new StringBuilder();

        public void onFailed() { events.append("failed "); }
        public void onProgress(int progress) { events.append(progress).append(' '); }
        public void onStart() { events.append("start "); }
        public void onSuccess() { events.append("success "); }
        public void onSongChanged(SongInfo song) { events.append(song.id).append(' '); }
    }

    /** The device's media store for an app on SDK 28: audio rows by file path, new ids on insert. */
    public static class MediaStoreHost extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, which is lost when it is closed.
            db = SQLiteDatabase.create(null);
            // AUTOINCREMENT never reuses a deleted id, so a reinserted file always gets a new one.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data, title, mime_type,"
                    + " is_ringtone, is_notification, is_alarm, is_music)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: every query reads the single audio table.
            return db.query("audio", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row's id is appended to the URI; if the insert fails, the appended id is -1.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // This returns the number of rows removed, which is 0 when the selection matches
            // nothing.
            return db.delete("audio", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report no rows changed.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/*";
        }
    }
}
