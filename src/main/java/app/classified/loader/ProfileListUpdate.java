package app.classified.loader;

import com.lzx.starrysky.model.SongInfo;
import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

import java.util.List;

/**
 * Puts the saved songs into the profile list; must run on the UI thread.
 */
public final class ProfileListUpdate implements Runnable {
    public final HomeProfileUpdater parent;
    public final List<SongInfo> songs;

    @Override
    public final void run() {
        HomeProfileFragment fragment = this.parent.fragment;
        // No saved song shows the no-data view below the banner.
        if (this.songs == null || this.songs.isEmpty()) {
            fragment.getMQuickAdapter().setEmptyView(fragment.getNotDataView());
        }
        fragment.getMQuickAdapter().setNewData(this.songs);
    }

    public ProfileListUpdate(HomeProfileUpdater parent, List<SongInfo> songs) {
        this.parent = parent;
        this.songs = songs;
    }
}
