/*
 * Reads the stored songs on whatever thread runs it and posts a ProfileListUpdate with that list
 * to the UI thread; if the fragment has no activity, the result is dropped.
 */
package app.classified.loader;

import android.app.Activity;

import app.ringtone.SongRepository;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

import java.util.List;

import com.lzx.starrysky.model.SongInfo;

public final class HomeProfileUpdater implements Runnable {
    public final HomeProfileFragment fragment;

    @Override
    public final void run() {
        List<SongInfo> songs = SongRepository.INSTANCE.getSongs();
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProfileListUpdate(this, songs));
        }
    }

    public HomeProfileUpdater(HomeProfileFragment fragment) {
        this.fragment = fragment;
    }
}
