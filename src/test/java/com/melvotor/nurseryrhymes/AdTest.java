/*
 * Robolectric tests for the ad config paths: the three AdHelper fetches, the reward ad states on
 * MainActivity, and the splash flow that ends on MainActivity. The config source is switched
 * through the "ringtone.server" system property. It can point to the base test server, a local
 * HttpServer serving given json, a closed port, or a server that never answers. restoreServer puts
 * the base server back and clears RingtonePicker.pendingAction after each test, so no state leaks
 * into the next test.
 */
package com.melvotor.nurseryrhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melvotor.nurseryrhymes.model.BearConfigModel;
import com.melvotor.nurseryrhymes.model.RewardVideoAdModel;
import com.melvotor.nurseryrhymes.model.SplashAdModel;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;
import app.ringtone.RingtonePicker;

public class AdTest extends AppTestBase {
    /** Both ads from source 1 (splash: CSJ, reward: GDT), and no story config. */
    private static final String SOURCE_ONE = "{\"splashAd\":{\"source\":1,\"appId\":\"csj-app\",\"adId\":\"csj-splash\"},"
            + "\"rewardVideoAd\":{\"source\":1,\"appId\":\"gdt-app\",\"adId\":\"gdt-reward\"}}";
    /**
     * Set by serveConfig and stopped in restoreServer; it stays null in a test that serves no
     * config of its own.
     */
    private HttpServer config;

    /** Points the app at a server that answers the ad config with json, or never answers when json is null. */
    private void serveConfig(String json) throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        config = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        config.createContext("/api/ad_config", exchange -> {
            // With json null, the handler neither answers nor closes the exchange, so the client
            // keeps waiting; the splash test relies on this to reach its timeout.
            if (json != null) {
                byte[] body = json.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        config.start();
        System.setProperty("ringtone.server", "http://127.0.0.1:" + config.getAddress().getPort());
    }

    private static void serveNothing() throws IOException {
        // try-with-resources closes the socket on exit, so the property names a port where nothing
        // listens and connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ringtone.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    @After
    public void restoreServer() {
        if (config != null) {
            config.stop(0);
        }
        System.setProperty("ringtone.server", server.baseUrl());
        // pendingAction is static, so clearing it stops one test's action from running in another.
        RingtonePicker.pendingAction = null;
    }

    /** What each of the three config callbacks delivered, in order. */
    private static String fetchAll() {
        List<List<Object>> got = new ArrayList<>();
        // i values 0, 1 and 2 drive fetchRewardAd, fetchSplashAd and fetchStoryConfig in that
        // order, each recording into its own list.
        for (int i = 0; i < 3; i++) {
            List<Object> events = new ArrayList<>();
            got.add(events);
            AdHelper.AdCallback callback = new AdHelper.AdCallback() {
                // Every callback records its argument, so each list holds the entries and the
                // result in arrival order.
                public void onResult(boolean success) { events.add(success); }
                public void onRewardAd(RewardVideoAdModel ad) { events.add(ad); }
                public void onSplashAd(SplashAdModel ad) { events.add(ad); }
                public void onStoryConfig(BearConfigModel prefix) { events.add(prefix); }
            };
            if (i == 0) {
                AdHelper.fetchRewardAd(callback);
            } else if (i == 1) {
                AdHelper.fetchSplashAd(callback);
            } else {
                AdHelper.fetchStoryConfig(callback);
            }
        }
        // A Boolean marks onResult, which the assertions show arriving last; the wait ends once
        // all three lists hold one.
        assertTrue(waitFor(() -> got.stream().allMatch(events -> events.stream().anyMatch(e -> e instanceof Boolean))));
        // List.toString renders the nested events, for example "[[false], [false], [false]]" when
        // no server answers.
        return got.toString();
    }

    @Test
    public void configCallbacksDeliverTheEntryThenTrueElseOnlyFalse() throws IOException {
        String base = server.baseUrl();
        // The base server names source 2 for both ads and gives image and audio prefixes under its
        // own base url.
        assertEquals("[[RewardVideoAdModel(source=2, appId=stub-csj-app, adId=stub-csj-reward), true], "
                + "[SplashAdModel(source=2, appId=stub-gdt-app, adId=stub-gdt-splash), true], "
                + "[BearConfigModel(imgPrefix=" + base + "/img/, audioPrefix=" + base + "/audio/), true]]", fetchAll());
        serveConfig(SOURCE_ONE);
        // SOURCE_ONE has no story section, so fetchStoryConfig gets only false and no
        // onStoryConfig call.
        assertEquals("[[RewardVideoAdModel(source=1, appId=gdt-app, adId=gdt-reward), true], "
                + "[SplashAdModel(source=1, appId=csj-app, adId=csj-splash), true], [false]]", fetchAll());
        serveNothing();
        // A refused connection gives each of the three fetches only false.
        assertEquals("[[false], [false], [false]]", fetchAll());
    }

    @Test
    public void mainScreenRewardAdStatesOfBothNetworks() throws IOException {
        MainActivity main = startMain();
        // A one-element array lets the lambda increment a captured counter.
        int[] runs = {0};
        RingtonePicker.pendingAction = () -> runs[0]++;

        // the served config names source 2: a CSJ ad
        assertTrue(waitFor(() -> main.ttRewardVideoAd != null));
        // As asserted throughout, rewardState 2 goes with a CSJ ad, 1 with a GDT ad and 0 with
        // none.
        assertEquals(2, main.rewardState);
        assertTrue(MainActivity.isAdReady(main));
        main.showRewardAd();
        assertNull("the shown ad is dropped", main.ttRewardVideoAd);
        assertTrue("closing runs the pending action; a new ad loads",
                waitFor(() -> runs[0] == 1 && main.ttRewardVideoAd != null && main.rewardState == 2));
        // With the CSJ ad cleared, showRewardAd shows the toast and still runs the pending action,
        // which brings runs to 2.
        MainActivity.setTtRewardVideoAd(main, null);
        main.showRewardAd();
        assertEquals("激励视屏逃走了，(^_^)a", ShadowToast.getTextOfLatestToast());
        assertEquals(2, runs[0]);
        assertTrue(waitFor(() -> main.ttRewardVideoAd != null));

        // source 1: a GDT ad
        serveConfig(SOURCE_ONE);
        // Reloading after serveConfig(SOURCE_ONE) switches the network to GDT, state 1.
        MainActivity.loadRewardAd(main);
        assertTrue(waitFor(() -> main.rewardState == 1 && main.gdtAdLoaded));
        assertTrue(MainActivity.isAdReady(main));
        RewardVideoAD shown = main.gdtRewardAd;
        main.showRewardAd();
        assertTrue(shown.hasShown());
        assertTrue(waitFor(() -> runs[0] == 3 && main.gdtRewardAd != shown && main.gdtAdLoaded));
        // Moving the clock on by 30 minutes makes the loaded GDT ad expire. Showing then gives the
        // longer toast and runs the action instead, which brings runs to 4.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        main.showRewardAd();
        assertFalse("an expired ad is not shown", main.gdtRewardAd.hasShown());
        assertEquals("激励视屏逃走了，(^_^)a\n请继续收听铃声~", ShadowToast.getTextOfLatestToast());
        assertEquals(4, runs[0]);

        // no config: idle, showing does nothing
        assertTrue(waitFor(() -> main.rewardState == 1 && main.gdtAdLoaded));
        // The wait comes first so that a GDT ad is loaded before the reload fails, dropping the
        // state to 0, where showRewardAd leaves runs at 4.
        serveNothing();
        MainActivity.loadRewardAd(main);
        assertTrue(waitFor(() -> main.rewardState == 0));
        main.showRewardAd();
        assertEquals(4, runs[0]);
    }

    private static void assertStartsMain(Activity splash) {
        assertTrue(splash.isFinishing());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // A second null intent proves that the splash started main only once.
        assertNull("main is started once", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashAdsOfBothSourcesAndNoAnswerEndOnMain() throws IOException {
        // commit writes synchronously, so the new activity's onCreate sees agreed = true and goes
        // straight to the splash.
        app.getSharedPreferences("splash", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        // The base config names source 2, so the GDT loader runs and its answer leads to main.
        SplashActivity gdt = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(gdt::isFinishing));
        assertNotNull("source 2 is GDT", gdt.gdtSplashAd);
        assertTrue(gdt.adResponded);
        assertStartsMain(gdt);

        serveConfig(SOURCE_ONE);
        SplashActivity csj = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(csj::isFinishing));
        assertNull("source 1 is CSJ", csj.gdtSplashAd);
        assertTrue(csj.adResponded);
        assertEquals(View.GONE, csj.placeholderView.getVisibility());
        // The CSJ splash view ends up as the container's only child.
        assertEquals(1, csj.splashContainer.getChildCount());
        assertStartsMain(csj);

        // The SOURCE_ONE server is stopped before the field is replaced, since restoreServer stops
        // only the last one.
        config.stop(0);
        serveConfig(null);
        SplashActivity waiting = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2900 ms is just short of SPLASH_TIMEOUT, and the remaining 100 ms runs SplashJumpTask
        // while no ad has answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(waiting.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(waiting.adResponded);
        assertStartsMain(waiting);
    }
}
