/*
 * Runnable that opens MainActivity and finishes the splash activity.
 */
package app.click;

import android.content.Intent;

import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.SplashActivity;

public class SplashJumpTask implements Runnable {
    public final SplashActivity activity;

    public SplashJumpTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing after starting removes the splash screen from the back stack, so Back does not
        // return to it.
        this.activity.finish();
    }
}
