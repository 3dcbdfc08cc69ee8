/*
 * Static helpers shared by the ringtone and ad code for JSON, package info, assets, screen units
 * and the soft keyboard. Several of them reach the application through App.getInstance(). The Gson
 * instance is built once in the static block, and the song list is a shared, synchronized store.
 */
package app.ringtone;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzx.starrysky.model.SongInfo;
import com.melvotor.nurseryrhymes.App;
import com.melvotor.nurseryrhymes.model.SongInfoLongAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppUtils {
    /**
     * Registering the adapter for both Long and long sends boxed and primitive long fields alike
     * through SongInfoLongAdapter.
     */
    public static Gson gson;
    /**
     * Single calls on the list are synchronized, but iterating over it still requires holding the
     * list's lock.
     */
    public static List<SongInfo> songList = Collections.synchronizedList(new ArrayList<>());

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Long.class, new SongInfoLongAdapter());
        builder.registerTypeAdapter(Long.TYPE, new SongInfoLongAdapter());
        gson = builder.create();
    }

    /**
     * Prints the stack trace and returns null if the package lookup throws.
     */
    public static synchronized String getPackageName() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a caller cannot tell a failed lookup from a real version code of 0.
     */
    public static synchronized int getVersionCode() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static <T> T readAssetJson(String fileName, Class<T> type) {
        StringBuilder sb = new StringBuilder();
        AssetManager assets = App.getInstance().getAssets();
        // Lines are joined without their line breaks. Try-with-resources closes the reader.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // After a read error the buffer is emptied, so partial text is never handed to Gson.
            sb.delete(0, sb.length());
        }
        return gson.fromJson(sb.toString().trim(), type);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((dp * App.getInstance().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static Uri resourceToUri(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The receiver gets the keyboard state after the hide request; SoftInputResultReceiver
            // handles it.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0, new SoftInputResultReceiver(new Handler(), inputMethodManager));
        }
    }
}
