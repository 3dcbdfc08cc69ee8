/*
 * Covers the first launch: the agreement text on the splash screen, its agree and refuse buttons,
 * the two links in the agreement, and that agreeing is remembered for later launches.
 */
package com.melvotor.nurseryrhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.luckycharm.ringtone.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
    @Test
    public void agreementThenSplashThenMainScreenWithThreeTabs() {
        // All permissions are granted so no prompt stands between the splash screen and the main
        // screen.
        grant(ALL_PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(texts(splash).contains("《用户协议》"));
        splash.findViewById(R.id.agreeBtn).performClick();
        // The main screen is started asynchronously after agreeing, so this polls for it.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(texts(main), waitFor(() -> texts(main).contains("甜蜜来电") && texts(main).contains("主页\n分类\n我的")));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second launch does not show the agreement again.
        assertTrue("agreement is remembered", !texts(again).contains("《用户协议》"));
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.refuseBtn).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheTwoPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView agreement = splash.findViewById(R.id.agreementView);
        // The agreement text has exactly two links: the first opens the user agreement and the
        // second opens the privacy policy.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(agreement);
        assertTrue(texts(next(splash, UserPrivacyActivity.class)).contains("用户协议"));
        links[1].onClick(agreement);
        UserPrivacyActivity privacy = next(splash, UserPrivacyActivity.class);
        assertTrue(texts(privacy).contains("隐私政策"));
        privacy.findViewById(R.id.backBtn).performClick();
        assertTrue(privacy.isFinishing());
    }
}
