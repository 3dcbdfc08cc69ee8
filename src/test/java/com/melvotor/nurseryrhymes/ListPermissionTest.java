/*
 * Checks what tapping a song does on four lists: the recommend list, the first category page, the
 * profile tab and an album page. The @Before saves one song in SongRepository so the profile list
 * has a row, and waits for the three category pages; @After stops the music and clears the
 * repository, since MusicManager and SongRepository are shared across tests. With the phone
 * permission granted by startMain every tap must play; with it denied, each tap opens the
 * library's PermissionActivity, which refuse() answers with a denial. The third test calls each
 * refusal handler directly and checks that it runs its action once and offers settings only for a
 * permanent refusal.
 */
package com.melvotor.nurseryrhymes;

import static com.melvotor.nurseryrhymes.ListsTest.song;
import static com.melvotor.nurseryrhymes.ListsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.luckycharm.ringtone.R;
import com.lzx.starrysky.manager.MusicManager;
import com.melvotor.nurseryrhymes.home.ClassifiedFragment;
import com.melvotor.nurseryrhymes.home.HomeProfileFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.classified.loader.ClassifiedListHolder;
import app.classified.loader.ClassifiedPermissionCallback;
import app.classified.loader.ClassifiedRationaleCallback;
import app.classified.loader.DownloadPermissionCallback;
import app.classified.loader.HomePermissionCallback;
import app.classified.loader.MusicPermissionCallback;
import app.classified.loader.RecommendFragment;
import app.click.SubdivisionPermissionCallback;
import app.click.SubdivisionPermissionRequestCallback;
import app.ringtone.SongRepository;
import app.ringtone.core.listener.PermissionDeniedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** READ_PHONE_STATE when a song is tapped on the home, category, profile and album lists. */
@Config(qualifiers = "h1200dp")
public class ListPermissionTest extends AppTestBase {
    /**
     * The only permission these tests deny and whose rationale flag they set.
     */
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private MainActivity main;
    private SubdivisionActivity album;

    /** The main screen with a saved song on the profile tab and the categories loaded. */
    @Before
    public void openLists() {
        // Cleared first so the profile list holds exactly this one song, whatever an earlier test
        // saved.
        SongRepository.getSongs().clear();
        SongRepository.INSTANCE.addSong(song("s03", "短信叮咚"));
        main = startMain();
        // category() reads the holder's first page, so the three category pages must exist before
        // any test uses it.
        assertTrue(waitFor(() -> ((ClassifiedListHolder) main.classifiedFragment).getFragments().size() == 3));
    }

    @After
    public void stopAndForget() {
        // The manager outlives the test, so a playing song would otherwise carry into the next
        // one.
        MusicManager.getInstance().stop();
        SongRepository.getSongs().clear();
    }

    @Test
    public void grantedSongTapsPlayOnEveryList() {
        tap(main.recommendFragment.getView(), "接电话啦");
        assertPlaying(main, "接电话啦");
        tab(main, "分类");
        tap(category().getView(), "竹笛悠扬");
        assertPlaying(main, "竹笛悠扬");
        tab(main, "我的");
        tap(main.homeFragment.getView(), "短信叮咚");
        assertPlaying(main, "短信叮咚");
        openAlbum();
        tap(album.findViewById(R.id.recyclerView), "轻声爱你");
        // assertPlaying reads the album screen's own player bar, not the main screen's.
        assertPlaying(album, "轻声爱你");
    }

    @Test
    public void refusedSongTapsToastAndOfferSettingsOnEveryList() {
        // startMain granted every permission, so only this one is withdrawn.
        shadowOf(app).denyPermissions(PHONE);
        // Nothing plays before the taps, so the isPlaying check in each round reflects only that
        // round's tap.
        MusicManager.getInstance().stop();
        openAlbum();
        // Each row holds the screen that starts the permission request, the list's root view and
        // the song to tap; the album row's screen is the album activity because its tap starts the
        // request from there.
        Object[][] lists = {{main, main.recommendFragment.getView(), "接电话啦"}, {main, category().getView(), "竹笛悠扬"},
                {main, main.homeFragment.getView(), "短信叮咚"}, {album, album.findViewById(R.id.recyclerView), "轻声爱你"}};
        // Drops dialogs from start-up so assertRefusalShown sees only those raised by these taps.
        ShadowDialog.reset();
        for (Object[] list : lists) {
            // Reset per round so the 无法播放 toast must come from this round's tap.
            ShadowToast.reset();
            tap((View) list[1], (String) list[2]);
            refuse((Activity) list[0]);
            assertTrue(ShadowToast.showedToast("无法播放"));
            // This test sets no rationale flag, and the refusal is expected to count as permanent,
            // so the 去授权 dialog must show.
            assertRefusalShown(true);
            assertFalse(MusicManager.getInstance().isPlaying());
        }
    }

    @Test
    public void refusalHandlersRunTheActionToastLongAndOfferSettingsOnlyWhenPermanent() {
        openAlbum();
        RecommendFragment home = (RecommendFragment) main.recommendFragment;
        HomeProfileFragment profile = (HomeProfileFragment) main.homeFragment;
        // A one-element array lets the lambda raise the count while staying effectively final.
        int[] runs = {0};
        // Counts its runs and returns Unit.INSTANCE, as Kotlin's Function0 requires.
        Function0<Unit> action = () -> {
            runs[0]++;
            return Unit.INSTANCE;
        };
        List<Action<List<String>>> handlers = List.of(new MusicPermissionCallback(home, action),
                new HomePermissionCallback(home, action), new DownloadPermissionCallback(home, action),
                new ClassifiedPermissionCallback(category(), action), new ClassifiedRationaleCallback(category(), action),
                new PermissionDeniedCallback(profile, action), new SubdivisionPermissionCallback(album, action),
                new SubdivisionPermissionRequestCallback(album, action));
        ShadowDialog.reset();
        // First round: rationale may be shown, so no dialog is expected; second round: rationale
        // is off, the refusal is permanent and the dialog must appear.
        for (boolean permanent : new boolean[]{false, true}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, !permanent);
            for (Action<List<String>> handler : handlers) {
                int before = runs[0];
                handler.onAction(Collections.singletonList(PHONE));
                // The handler's class name is the message, so a failure names the handler that did
                // not run the action exactly once.
                assertEquals(handler.getClass().getSimpleName(), before + 1, runs[0]);
                assertRefusalShown(permanent);
            }
        }
    }

    private ClassifiedFragment category() {
        // The first category page, the one where 竹笛悠扬 is listed.
        return (ClassifiedFragment) ((ClassifiedListHolder) main.classifiedFragment).getFragments().get(0);
    }

    private void openAlbum() {
        tap(main.recommendFragment.getView(), "甜蜜来电");
        // next() requires the album activity to be the next one the main screen started.
        album = next(main, SubdivisionActivity.class);
    }

    /** Refuses the request through the library's PermissionActivity, as the system dialog would. */
    private static void refuse(Activity from) {
        PermissionActivity request = next(from, PermissionActivity.class);
        // Reads back the request code and permissions the request asked for, so the result below
        // answers that exact request.
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Advances the main looper 200 ms so toasts and dialogs the refusal posts, even with a
        // short delay, exist before the caller checks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void assertPlaying(Activity screen, String name) {
        MusicManager music = MusicManager.getInstance();
        assertEquals(3, music.getState());
        assertEquals(name, music.getCurrentSong().songName);
        // The name must also reach the given screen's player bar, so the check covers the screen
        // and not only the manager.
        assertEquals(name, ((TextView) screen.findViewById(R.id.songNameView)).getText().toString());
    }

    /** The long toast 权限请求失败, and the 去授权 dialog only for a permanent refusal. */
    private static void assertRefusalShown(boolean permanent) {
        assertEquals("权限请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing dialog counts as not shown, so the dialog must exist and be showing exactly
        // when the refusal is permanent.
        assertEquals(permanent, dialog != null && dialog.isShowing());
        if (dialog != null) {
            assertEquals("去授权", ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // Dismissed and reset so the next check starts with no latest dialog.
            dialog.dismiss();
        }
        ShadowDialog.reset();
    }
}
