/*
 * Routes a main-screen click to another screen using the kind fixed at construction. Both paths
 * cast target to MainActivity, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.SearchActivity;
import com.melvotor.nurseryrhymes.SettingActivity;

/**
 * Click listener of the main screen: kind 0 opens the settings, kind 1 opens the search.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                // Builds an explicit intent with the activity as its context, whereas kind 0
                // leaves the launch to SettingActivity.start.
                MainActivity mainActivity = (MainActivity)this.target;
                Intent intent = new Intent(mainActivity, SearchActivity.class);
                mainActivity.startActivity(intent);
                return;
            }
            case 0: 
        }
        SettingActivity.start((MainActivity)this.target);
    }

    public MainClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
