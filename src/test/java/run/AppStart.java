package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luckycharm.ringtone.R;
import com.melvotor.nurseryrhymes.AppTestBase;
import com.melvotor.nurseryrhymes.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as its host would: the server stand-in, the launcher activity in Robolectric, the
 * user's yes to the first-launch agreement and to the permission prompt, then each screen reached
 * until the main screen is printed. Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        grant(ALL_PERMISSIONS);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: SplashActivity\n" + texts(activity));
        activity.findViewById(R.id.agreeBtn).performClick();
        while (!activity.getClass().getSimpleName().equals("MainActivity")) {
            Activity from = activity;
            Intent[] next = new Intent[1];
            if (!waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        }
        Activity main = activity;
        waitFor(() -> texts(main).contains("热门推荐"));
        System.out.println("Screen: " + main.getClass().getSimpleName() + "\n" + texts(main));
    }
}
