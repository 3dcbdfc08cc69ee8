package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luckycharm.ringtone.R;
import com.melvotor.nurseryrhymes.AppTestBase;
import com.melvotor.nurseryrhymes.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Starts the app as its host would: the server stand-in, the launcher activity in Robolectric, the
 * user's yes to the first-launch agreement and to the permission prompt, then each screen reached
 * until the main screen is printed. Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@Config(qualifiers = "w360dp-h760dp")
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        grant(ALL_PERMISSIONS);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: SplashActivity\n" + onScreen(activity.getWindow().getDecorView()));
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
        waitFor(() -> texts(main).contains("甜蜜来电"));
        System.out.println("Screen: " + main.getClass().getSimpleName() + "\n" + onScreen(main.getWindow().getDecorView()));
    }

    /** The non-empty texts of the views that stand on the screen. */
    private static String onScreen(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(onScreen(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
