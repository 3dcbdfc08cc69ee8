/*
 * Runnable that opens MainActivity and finishes the splash activity, the same steps as
 * SplashJumpTask.
 */
package app.click;

import android.content.Intent;

import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.SplashActivity;

public class SplashNavigateTask implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing removes the splash screen from the back stack.
        this.activity.finish();
    }
}
