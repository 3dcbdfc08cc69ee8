package app.click;

import android.content.Intent;

import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.SplashActivity;

/**
 * Starts MainActivity, then finishes the splash so Back cannot reach it.
 */
public class SplashJumpTask implements Runnable {
    public final SplashActivity activity;

    public SplashJumpTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        SplashActivity splashActivity = this.activity;
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        this.activity.finish();
    }
}
